/*
 * Connects an add-another text view and an ApplyComplementedContainer root to two bindable values,
 * addAnotherText and containerType. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose bits are set. invalidateAll sets a separate bit that makes both views
 * refresh. The lifecycle owner and view model are only stored: they set no bit and reach no view
 * here.
 */
package com.lanvinix.android.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

public class ViewApplyComplementedContainerBindingImpl extends ViewApplyComplementedContainerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.lanvinix.android.screens.apply.view.ApplyComplementedContainer mboundView0;

    public ViewApplyComplementedContainerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects this layout's two views into the array that the private constructor
        // unpacks, with the root at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewApplyComplementedContainerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags used to find views during mapping, then tags the root with this binding
        // and queues a first full bind.
        this.addAnotherView.setTag(null);
        this.mboundView0 = (com.lanvinix.android.screens.apply.view.ApplyComplementedContainer) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with just the full-refresh bit 0x10, which both masks
                // in executeBindings include.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false, so the caller can tell the variable is not part of this
        // layout; a known id given an object of the wrong type fails the cast with
        // ClassCastException.
        if (55 == variableId) {
            setLifecycleOwner((android.support.v4.app.Fragment) variable);
        }
        else if (32 == variableId) {
            setAddAnotherText((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setContainerType((com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.lanvinix.android.screens.apply.info.ApplyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwner(@Nullable android.support.v4.app.Fragment LifecycleOwner) {
        this.mLifecycleOwner = LifecycleOwner;
    }
    public void setAddAnotherText(@Nullable java.lang.String AddAnotherText) {
        this.mAddAnotherText = AddAnotherText;
        synchronized(this) {
            // Bit 0x2 marks the text as stale, and the OR keeps any bits already pending from
            // other setters.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setContainerType(@Nullable com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType ContainerType) {
        this.mContainerType = ContainerType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lanvinix.android.screens.apply.info.ApplyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        // localize variables for thread safety
        java.lang.String addAnotherText = mAddAnotherText;
        com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType containerType = mContainerType;
        // Mask 0x12 is the text bit plus the full-refresh bit. After only setAddAnotherText, flags
        // 0x2 pass this test, but 0x2 & 0x14 is 0, so the container type is not applied again.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.addAnotherView, addAnotherView.getResources().getString(R.string.apply_add_another_choice, addAnotherText));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView0.setContainerType(containerType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwner
        flag 1 (0x2L): addAnotherText
        flag 2 (0x4L): containerType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
