/*
 * Implements the pet-details binding: each of the three setters stores its String, sets one dirty
 * bit and asks for a rebind. executeBindings then copies only the changed strings into the
 * matching text views. The layout has no includes and no id-mapped views, so the four-slot array
 * from mapBindings holds just the root and the three text views, and no fields are observed.
 */
package com.lanvinix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ViewApplyDetailPetBindingImpl extends ViewApplyDetailPetBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewApplyDetailPetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewApplyDetailPetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no field changes arrive and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        // Clears each mapping tag once the view is captured, then stores this binding on the root
        // view.
        this.descriptionView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeView.setTag(null);
        this.weightView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and is part of every mask in executeBindings, so
                // all three texts are set on the next pass.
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
        // Unknown ids return false; ids 7, 29 and 45 are the same ones the setters pass to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (7 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setWeight((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setWeight(@Nullable java.lang.String Weight) {
        this.mWeight = Weight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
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
            // Copies and clears the flags under the lock, so bits set during the pass carry over
            // to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String type = mType;
        java.lang.String weight = mWeight;
        java.lang.String description = mDescription;

        // 0xc is the description bit 0x4 plus 0x8. For example, after only setDescription the
        // flags are 0x4, so only this step runs and the type and weight views keep their text.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        // 0x9 is the type bit 0x1 plus 0x8, and 0xa below is the weight bit 0x2 plus 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, type);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.weightView, weight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): weight
        flag 2 (0x4L): description
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
