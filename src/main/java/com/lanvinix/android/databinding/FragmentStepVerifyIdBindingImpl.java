/*
 * Concrete binding for the verify-ID step. It takes the scroll root, the LinearLayout holding the
 * included view_verify_phone layout and the two name fields from the mapped slots, then hands the
 * VerifyPhoneViewModel down to the included binding. Setting the model or invalidating sets a
 * dirty bit and requests a rebind. executeBindings copies and clears the bits, passes the model
 * down when bit 0x2 or 0x4 is set, and always runs the child's own bindings. Invalidation,
 * pending-work checks and the lifecycle owner are forwarded to the child as well.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentStepVerifyIdBindingImpl extends FragmentStepVerifyIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the LinearLayout at slot 1 includes view_verify_phone as slot 2, and the two
        // TextFields are found by id at slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_verify_phone"},
            new int[] {2},
            new int[] {com.lanvinix.android.R.layout.view_verify_phone});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvinix.android.R.id.field_first_name, 3);
        sViewsWithIds.put(com.lanvinix.android.R.id.field_last_name, 4);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // runtime flags
    private long mDirtyFlags = -1L;

    public FragmentStepVerifyIdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStepVerifyIdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers slot 0, which onFieldChange routes to
        // onChangeVerifyPhoneView. The arguments follow the superclass order: first name (slot 3),
        // last name (slot 4), phone binding (slot 2).
        super(bindingComponent, root, 1
            , (com.lanvinix.android.widgets.TextField) bindings[3]
            , (com.lanvinix.android.widgets.TextField) bindings[4]
            , (com.lanvinix.android.databinding.ViewVerifyPhoneBinding) bindings[2]
            );
        // The root and the LinearLayout were found by their binding tags, which are cleared once
        // the views are held in fields.
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is kept; the 0x6 mask in executeBindings includes
                // it, so the next pass sends the view model down again.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated before requestRebind so executeBindingsOn finds it dirty in the
        // same pass.
        verifyPhoneView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding's flags are non-zero or the included phone binding has
        // unapplied changes.
        if (verifyPhoneView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted; any other id leaves state unchanged and returns false.
        if (44 == variableId) {
            setVerifyPhoneViewModel((com.lanvinix.android.screens.verify.VerifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyPhoneViewModel(@Nullable com.lanvinix.android.screens.verify.VerifyPhoneViewModel VerifyPhoneViewModel) {
        // Sets bit 0x2, notifies observers under the same id 44 that setVariable uses, then
        // requests a rebind.
        this.mVerifyPhoneViewModel = VerifyPhoneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner so its LiveData expressions follow this
        // fragment's lifecycle.
        verifyPhoneView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyPhoneView((com.lanvinix.android.databinding.ViewVerifyPhoneBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerifyPhoneView(com.lanvinix.android.databinding.ViewVerifyPhoneBinding VerifyPhoneView, int fieldId) {
        // A whole-object change (fieldId 0) sets bit 0x1 and returns true so a rebind is
        // requested; any other field id is ignored.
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
        // The flags are copied and cleared under the lock, so changes made during the pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvinix.android.screens.verify.VerifyPhoneViewModel verifyPhoneViewModel = mVerifyPhoneViewModel;
        // 0x6 is 0x2 (model set) + 0x4 (invalidate all). For example, after
        // setVerifyPhoneViewModel the flags are 0x2, so the model, even a null one, is pushed into
        // the child; a pass whose copy holds only 0x1 skips this call.
        if ((dirtyFlags & 0x6L) != 0) {

            this.verifyPhoneView.setVerifyPhoneViewModel(verifyPhoneViewModel);
        }
        // The child runs its own bindings on every pass, so its pending changes are applied even
        // when this binding had nothing dirty.
        executeBindingsOn(verifyPhoneView);
    }
    /* flag mapping
        flag 0 (0x1L): verifyPhoneView
        flag 1 (0x2L): verifyPhoneViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
