/*
 * Concrete binding for the loading text view layout: it shows either the button text or the
 * progress bar depending on the in-progress flag, sets the text, and forwards clicks on the root
 * FrameLayout to the supplied listener. Setters store a value, OR one dirty bit and request a
 * rebind; executeBindings snapshots the bits, computes both visibilities from one unboxed flag,
 * and updates only what the bits select. The click listener is wrapped in an OnClickListenerImpl
 * that is created on the first pass that sees a non-null listener and reused after that.
 */
package com.lanvinix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ViewLoadingTextViewBindingImpl extends ViewLoadingTextViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1L;
    public ViewLoadingTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the progress bar and 2 the button text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLoadingTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: all three values are plain fields, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.buttonText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the refresh bit; every mask in executeBindings includes it, so the first pass
            // sets text, visibility and listener even if nothing was set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (43 == variableId) {
            setInProgress((Boolean) variable);
        }
        else if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInProgress(@Nullable Boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean inProgress = mInProgress;
        android.view.View.OnClickListener onClick = mOnClick;
        int inProgressBooleanFalseViewVISIBLEViewGONE = 0;
        java.lang.String text = mText;
        boolean inProgressBooleanFalse = false;
        boolean javaLangBooleanFalse = false;
        OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;
        int inProgressViewGONEViewVISIBLE = 0;

        // Example: inProgress true makes the progress bar VISIBLE and the button text GONE; false
        // or null gives the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x9L) != 0) {

                // read inProgress, null counts as false
                inProgressBooleanFalse = ViewDataBinding.safeUnbox(inProgress);
                // Bits 0x10 to 0x80 are set only on the local copy, which is discarded after this
                // pass, so they never reach mDirtyFlags.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (inProgressBooleanFalse) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read inProgress.booleanFalse ? View.VISIBLE : View.GONE
                inProgressBooleanFalseViewVISIBLEViewGONE = ((inProgressBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !inProgress.booleanFalse
                javaLangBooleanFalse = !inProgressBooleanFalse;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (javaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read !inProgress.booleanFalse ? View.VISIBLE : View.GONE
                inProgressViewGONEViewVISIBLE = ((javaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null listener leaves the local wrapper null, so the root's click listener is
                // cleared while the cached wrapper keeps its earlier delegate.
                if (onClick != null) {
                    // Reusing one wrapper means a new listener only swaps the delegate instead of
                    // allocating a wrapper on every pass.
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        // Mask 0xc combines the text bit 0x4 with the refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.buttonText, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.buttonText.setVisibility(inProgressViewGONEViewVISIBLE);
            this.progressBar.setVisibility(inProgressBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Clicks are delegated to this listener; because setValue returns null for a null value,
         * executeBindings attaches the wrapper to the view only while it holds a non-null
         * delegate.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): inProgress
        flag 1 (0x2L): onClick
        flag 2 (0x4L): text
        flag 3 (0x8L): null
        flag 4 (0x10L): !inProgress ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): !inProgress ? View.VISIBLE : View.GONE == true
        flag 6 (0x40L): inProgress ? View.VISIBLE : View.GONE == false
        flag 7 (0x80L): inProgress ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
