/*
 * Shows a decline reason. setReason stores the string, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings formats the apply_detail_declined_reason resource with it into reasonView.
 * invalidateAll sets bit 0x2, which also triggers that update, so the text is drawn once after
 * construction even if no reason was ever set.
 */
package com.lanvinix.android.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

public class ViewApplyDetailDeclainedBindingImpl extends ViewApplyDetailDeclainedBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewApplyDetailDeclainedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds two mapped views: the LinearLayout root at index 0 and the reason text
        // view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewApplyDetailDeclainedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted; any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setReason((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReason(@Nullable java.lang.String Reason) {
        this.mReason = Reason;
        synchronized(this) {
            // Sets the reason bit under the lock, because executeBindings reads and clears the
            // flags under that same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The flags are cleared before the views are updated, so a setter called during this
            // pass sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String reason = mReason;
        // Mask 0x3 covers the reason bit and the full-refresh bit, so either a new reason or
        // invalidateAll rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.reasonView, reasonView.getResources().getString(R.string.apply_detail_declined_reason, reason));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reason
        flag 1 (0x2L): null
    flag mapping end*/
}
