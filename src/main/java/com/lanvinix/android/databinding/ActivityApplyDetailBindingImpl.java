/*
 * Concrete binding for activity_apply_detail that collects the layout's seven bound views into an
 * array and hands them to the abstract base. A three-bit dirty mask records what changed:
 * setNavigation, invalidateAll and changes reported by the included appbar binding each set bits
 * under a lock. executeBindings copies and clears the mask in one step, pushes navigation into
 * detailContainerView when the navigation or invalidate-all bit is set, then runs pending bindings
 * on appbar and, once inflated, on the offer stub's binding.
 */
package com.lanvinix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.screens.apply.details.FileDownloadingNavigation;

public class ActivityApplyDetailBindingImpl extends ActivityApplyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; slot 0 is the root, which includes the appbar_default layout, whose binding
        // is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_default"},
            new int[] {2},
            new int[] {com.lanvinix.android.R.layout.appbar_default});
        // Maps view ids to binding-array indices 3 to 6; index 1, detailContainerView, is found
        // through its binding tag instead, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvinix.android.R.id.topSpace, 3);
        sViewsWithIds.put(com.lanvinix.android.R.id.actionCardView, 4);
        sViewsWithIds.put(com.lanvinix.android.R.id.offerStub, 5);
        sViewsWithIds.put(com.lanvinix.android.R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityApplyDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-element array using the two
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityApplyDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the appbar binding at id 0, which onFieldChange dispatches; the array
        // indices are 4 card, 2 appbar, 6 container, 1 detailContainerView, 5 stub and 3 space.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[4]
            , (com.lanvinix.android.databinding.AppbarDefaultBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.lanvinix.android.screens.apply.view.ApplyDetailContainerView) bindings[1]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (android.widget.Space) bindings[3]
            );
        // Clears the tags used only for locating views during mapping; setRootTag then tags the
        // root with this binding.
        this.detailContainerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub proxy to this binding so a binding created when the stub inflates is tied
        // to it.
        this.offerStub.setContainingBinding(this);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 2 alone already forces every expression to
                // run in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so it also rebinds fully.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, in this binding or in appbar, counts as pending work.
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
        // 12: navigation
        if (12 == variableId) {
            setNavigation((FileDownloadingNavigation) variable);
        }
        else {
            // Unknown variable ids return false, so the caller can tell that the variable was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigation(@Nullable FileDownloadingNavigation Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
            // Sets bit 1 under the same lock executeBindings uses to read and clear the mask, so
            // the mark cannot be lost between the two.
            mDirtyFlags |= 0x2L;
        }
        // 12 is the same navigation id that setVariable accepts; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe against it.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the only local field, the appbar registered in the constructor.
            case 0 :
                return onChangeAppbar((com.lanvinix.android.databinding.AppbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.lanvinix.android.databinding.AppbarDefaultBinding Appbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0; returning true reports the change as relevant, but bit 0 is
            // outside the 0x6 test, so navigation is not reapplied for it.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter called while bindings run marks a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileDownloadingNavigation navigation = mNavigation;

        // Worked cases: after setNavigation the mask is 0x2, and 0x2 & 0x6 is nonzero, so the
        // value is applied; after construction it is 0x4, also applied; after only an appbar
        // change it is 0x1, and 0x1 & 0x6 is 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.detailContainerView.setNavigation(navigation);
        }
        // Runs on every pass, whatever the mask holds.
        executeBindingsOn(appbar);
        // getBinding stays null until the stub is inflated, so this step is skipped before then.
        if ((this.offerStub.getBinding()) != null) {
            executeBindingsOn(this.offerStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): navigation
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
