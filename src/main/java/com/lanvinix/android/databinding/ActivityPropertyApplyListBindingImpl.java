/*
 * Keeps an activity layout's views in step with eight nullable inputs: two loading flags, current
 * and total counts for an active and an archive list, and two show flags. It also hosts an
 * included app-bar binding. Each setter stores its value, sets one dirty bit under the object
 * lock, notifies observers and requests a rebind. executeBindings then takes and clears the bits,
 * recomputes only the derived booleans whose inputs changed, and writes them to two show-more
 * buttons, a list container, a label and a progress bar. It runs the included binding last.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPropertyApplyListBindingImpl extends ActivityPropertyApplyListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. Slots 0-5 are tagged views of this layout, slot 6 is the included
        // app-bar binding, and slots 7-8 are the two recycler views found by id through
        // sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_default"},
            new int[] {6},
            new int[] {com.lanvinix.android.R.layout.appbar_default});
        // The recycler views are only looked up by id, so they get fields on the base class but no
        // expression ever writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvinix.android.R.id.recycler_active_apply, 7);
        sViewsWithIds.put(com.lanvinix.android.R.id.recycler_archive_apply, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.LinearLayout applyContainer;
    @NonNull
    private final android.widget.TextView applyLabel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPropertyApplyListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a nine-element array, indexed as
        // described for sIncludes, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyApplyListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only one observed field exists: the included app-bar
        // binding at local id 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.lanvinix.android.databinding.AppbarDefaultBinding) bindings[6]
            , (com.lanvinix.android.widgets.ProgressButton) bindings[2]
            , (com.lanvinix.android.widgets.ProgressButton) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.buttonShowMoreActive.setTag(null);
        this.buttonShowMoreArchive.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.applyContainer = (android.widget.LinearLayout) bindings[1];
        this.applyContainer.setTag(null);
        this.applyLabel = (android.widget.TextView) bindings[3];
        this.applyLabel.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the all-dirty bit and is part of every mask in executeBindings, so this
                // forces every derived value and view to be recomputed. This assignment replaces
                // the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated too, so its views are also refreshed on the next
        // pass.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or the included app bar still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are generated variable ids and must match the ids passed to
        // notifyPropertyChanged in each setter. An unknown id returns false. A value of the wrong
        // type throws ClassCastException, and null is accepted.
        if (50 == variableId) {
            setArchiveLoading((Boolean) variable);
        }
        else if (13 == variableId) {
            setActiveLoading((Boolean) variable);
        }
        else if (41 == variableId) {
            setArchiveApplyCurrentCount((Integer) variable);
        }
        else if (11 == variableId) {
            setActiveApplyTotalCount((Integer) variable);
        }
        else if (36 == variableId) {
            setActiveApplyCurrentCount((Integer) variable);
        }
        else if (8 == variableId) {
            setArchiveApplyTotalCount((Integer) variable);
        }
        else if (66 == variableId) {
            setShowActiveApply((Boolean) variable);
        }
        else if (15 == variableId) {
            setShowArchiveApply((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one dirty bit: archiveLoading 0x2, activeLoading 0x4,
     * archiveApplyCurrentCount 0x8, activeApplyTotalCount 0x10, activeApplyCurrentCount 0x20,
     * archiveApplyTotalCount 0x40, showActiveApply 0x80, showArchiveApply 0x100.
     */
    @Override
    public void setArchiveLoading(@Nullable Boolean ArchiveLoading) {
        this.mArchiveLoading = ArchiveLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setActiveLoading(@Nullable Boolean ActiveLoading) {
        this.mActiveLoading = ActiveLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setArchiveApplyCurrentCount(@Nullable Integer ArchiveApplyCurrentCount) {
        this.mArchiveApplyCurrentCount = ArchiveApplyCurrentCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setActiveApplyTotalCount(@Nullable Integer ActiveApplyTotalCount) {
        this.mActiveApplyTotalCount = ActiveApplyTotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setActiveApplyCurrentCount(@Nullable Integer ActiveApplyCurrentCount) {
        this.mActiveApplyCurrentCount = ActiveApplyCurrentCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setArchiveApplyTotalCount(@Nullable Integer ArchiveApplyTotalCount) {
        this.mArchiveApplyTotalCount = ArchiveApplyTotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowActiveApply(@Nullable Boolean ShowActiveApply) {
        this.mShowActiveApply = ShowActiveApply;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setShowArchiveApply(@Nullable Boolean ShowArchiveApply) {
        this.mShowArchiveApply = ShowArchiveApply;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Forwards the owner so that the included binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.lanvinix.android.databinding.AppbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole included binding changed. Returning true tells the base class that
     * the change matters to this binding.
     */
    private boolean onChangeAppbar(com.lanvinix.android.databinding.AppbarDefaultBinding Appbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A setter that runs during this pass sets a
        // fresh bit for the next rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the inputs into locals so the whole pass works from one consistent set of values.
        java.lang.Boolean archiveLoading = mArchiveLoading;
        java.lang.Boolean activeLoading = mActiveLoading;
        java.lang.Integer archiveApplyCurrentCount = mArchiveApplyCurrentCount;
        java.lang.Integer activeApplyTotalCount = mActiveApplyTotalCount;
        java.lang.Integer activeApplyCurrentCount = mActiveApplyCurrentCount;
        java.lang.Integer archiveApplyTotalCount = mArchiveApplyTotalCount;
        java.lang.Boolean showActiveApply = mShowActiveApply;
        java.lang.Boolean showArchiveApply = mShowArchiveApply;
        // Derived values default to false. A value that is not recomputed is never written,
        // because each view's write mask matches the mask its value is computed under.
        boolean archiveLoading1 = false;
        boolean activeloading1 = false;
        boolean archiveHasMore = false;
        boolean archiveNotEmpty = false;
        boolean activeHasMore = false;
        boolean showActiveApply1 = false;
        boolean showArchiveApply1 = false;
        boolean anyLoading = false;
        boolean loadingWithoutActive = false;
        boolean progressVisible = false;
        boolean listsVisible = false;

        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x202L) != 0) {
                // read archiveLoading
                archiveLoading1 = ViewDataBinding.safeUnbox(archiveLoading);
        }
        if ((dirtyFlags & 0x386L) != 0) {
                // read activeLoading
                activeloading1 = ViewDataBinding.safeUnbox(activeLoading);
            // Bits 0x2000 and 0x1000 record which way activeLoading went. Only the false branch,
            // 0x1000, makes the pass read archiveLoading again further down, which mirrors the
            // short-circuit of the || below.
            if((dirtyFlags & 0x386L) != 0) {
                if(activeloading1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Null counts unbox to 0. For example, a total of 25 with a current count of 20 makes
        // archiveHasMore true, while 20 and 20 make it false. If both are null, archiveHasMore and
        // archiveNotEmpty are both false.
        if ((dirtyFlags & 0x248L) != 0) {
                // read archiveApplyCurrentCount
                int archiveApplyCurrentCount1 = ViewDataBinding.safeUnbox(archiveApplyCurrentCount);
                // read archiveApplyTotalCount
                int archiveApplyTotalCount1 = ViewDataBinding.safeUnbox(archiveApplyTotalCount);

                // read archiveApplyTotalCount > archiveApplyCurrentCount
                archiveHasMore = archiveApplyTotalCount1 > archiveApplyCurrentCount1;
                // read archiveApplyTotalCount > 0
                archiveNotEmpty = (dirtyFlags & 0x240L) != 0 && archiveApplyTotalCount1 > 0;
        }
        // For example, a total of 10 with a null current count compares 10 > 0, so the active
        // show-more button is shown.
        if ((dirtyFlags & 0x230L) != 0) {
                // read activeApplyTotalCount > activeApplyCurrentCount
                activeHasMore = ViewDataBinding.safeUnbox(activeApplyTotalCount) > ViewDataBinding.safeUnbox(activeApplyCurrentCount);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                // read showActiveApply
                showActiveApply1 = ViewDataBinding.safeUnbox(showActiveApply);
            // Bits 0x8000 and 0x4000 record which way showActiveApply went. Only 0x8000 leads to
            // reading showArchiveApply for the && that gives listsVisible.
            if((dirtyFlags & 0x380L) != 0) {
                if(showActiveApply1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // archiveLoading is only needed here when activeLoading is false. When activeLoading is
        // true, anyLoading is already true.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read archiveLoading
                archiveLoading1 = ViewDataBinding.safeUnbox(archiveLoading);
        }
        if ((dirtyFlags & 0x386L) != 0) {
            // read activeLoading || archiveLoading
            anyLoading = activeloading1 || archiveLoading1;
            if((dirtyFlags & 0x386L) != 0) {
                // 0x20000 (some list is loading) is what makes the pass read !showActiveApply
                // below. With 0x10000, loadingWithoutActive stays false.
                if(anyLoading) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // read showActiveApply
                showActiveApply1 = ViewDataBinding.safeUnbox(showActiveApply);
            if((dirtyFlags & 0x380L) != 0) {
                if(showActiveApply1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read !showActiveApply
                loadingWithoutActive = !showActiveApply1;
        }
        // loadingWithoutActive is true only while something is loading and showActiveApply is
        // false. In that case 0x800 is set, so showArchiveApply gets read.
        if ((dirtyFlags & 0x386L) != 0) {
            // read (activeLoading || archiveLoading) && !showActiveApply
            loadingWithoutActive = anyLoading && loadingWithoutActive;
            if((dirtyFlags & 0x386L) != 0) {
                if(loadingWithoutActive) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            // When no relevant input changed, the value is forced to false. The progress view is
            // not written in that case either.
            loadingWithoutActive = false;
        }
        // showArchiveApply is read only when needed: under 0x800 for the progress bar or 0x8000
        // for the list container.
        if ((dirtyFlags & 0x8800L) != 0) {
                // read showArchiveApply
                showArchiveApply1 = ViewDataBinding.safeUnbox(showArchiveApply);
            // For example, activeLoading true with both show flags false makes progressVisible
            // true. Setting showArchiveApply to true then hides the progress bar.
            if((dirtyFlags & 0x800L) != 0) {
                // read !showArchiveApply
                progressVisible = !showArchiveApply1;
            }
        }
        // progress is only shown while loading with neither list visible
        if ((dirtyFlags & 0x386L) == 0 || !loadingWithoutActive) {
            progressVisible = false;
        }
        // showArchiveApply1 is false unless it was read above, which happens whenever
        // showActiveApply is true, so the && still gives the real result. The container is visible
        // only when both show flags are true.
        if ((dirtyFlags & 0x380L) != 0) {
                // read showActiveApply && showArchiveApply
                listsVisible = showActiveApply1 && showArchiveApply1;
        }
        // batch finished
        if ((dirtyFlags & 0x204L) != 0) {
            // The active show-more button shows its own progress state while the active list is
            // loading.
            this.buttonShowMoreActive.showProgress(activeloading1);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // The button is shown only while the active total exceeds the active current count.
            com.lanvinix.android.binding.BindingAdaptersKt.setVisibleOrGone(this.buttonShowMoreActive, activeHasMore);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.buttonShowMoreArchive.showProgress(archiveLoading1);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // The archive show-more button follows archiveHasMore, computed from the archive
            // counts.
            com.lanvinix.android.binding.BindingAdaptersKt.setVisibleOrGone(this.buttonShowMoreArchive, archiveHasMore);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            com.lanvinix.android.binding.BindingAdaptersKt.setVisibleOrGone(this.applyContainer, listsVisible);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The label is shown only when the archive total is above zero.
            com.lanvinix.android.binding.BindingAdaptersKt.setVisibleOrGone(this.applyLabel, archiveNotEmpty);
        }
        if ((dirtyFlags & 0x386L) != 0) {
            com.lanvinix.android.binding.BindingAdaptersKt.setVisibleOrGone(this.progress, progressVisible);
        }
        // Runs the included app bar's pending bindings in the same pass, after this binding's own
        // views.
        executeBindingsOn(appbar);
    }
}
