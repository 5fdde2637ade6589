/*
 * Binds the notes layout's root ApplyNotesEditView to two LiveData values, one holding the note
 * text and one the error flag. Each setter re-registers an observer for its LiveData, sets a dirty
 * bit and requests a rebind. When an observed LiveData changes, onFieldChange sets the same bit.
 * executeBindings then passes the text LiveData and the current error value to the root view, but
 * only for the bits that are set.
 */
package com.lanvinix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinix.android.R;

public class ViewApplyNotesAddBindingImpl extends ViewApplyNotesAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the views found by id and slot 0 is the root, giving mapBindings four
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelView, 1);
        sViewsWithIds.put(R.id.notesView, 2);
        sViewsWithIds.put(R.id.textCount, 3);
    }
    // views
    @NonNull
    private final com.lanvinix.android.screens.apply.view.ApplyNotesEditView mboundView0;

    public ViewApplyNotesAddBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewApplyNotesAddBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per LiveData, matching slots 0 and 1 in the setters and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (com.lanvinix.android.screens.apply.view.ApplyNotesEditView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit and sits in both masks of executeBindings, so both
                // values are pushed on the next pass.
                mDirtyFlags = 0x4L;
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
        // 6 and 54 match the ids each setter passes to notifyPropertyChanged; other ids return
        // false.
        if (6 == variableId) {
            setEditTextListener((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (54 == variableId) {
            setIsInErrorState((android.arch.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditTextListener(@Nullable android.arch.lifecycle.MutableLiveData<java.lang.String> EditTextListener) {
        // Registering before storing moves the slot 0 observer from the previous LiveData to this
        // one. A null argument leaves slot 0 with nothing observed.
        updateLiveDataRegistration(0, EditTextListener);
        this.mEditTextListener = EditTextListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsInErrorState(@Nullable android.arch.lifecycle.LiveData<java.lang.Boolean> IsInErrorState) {
        updateLiveDataRegistration(1, IsInErrorState);
        this.mIsInErrorState = IsInErrorState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the text LiveData and slot 1 the error LiveData, as registered by the setters.
        switch (localFieldId) {
            case 0 :
                return onChangeEditTextListener((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsInErrorState((android.arch.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditTextListener(android.arch.lifecycle.MutableLiveData<java.lang.String> EditTextListener, int fieldId) {
        // Any field id other than 0 is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsInErrorState(android.arch.lifecycle.LiveData<java.lang.Boolean> IsInErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any change that arrives during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editTextListenerGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> editTextListener = mEditTextListener;
        java.lang.Boolean isInErrorStateGetValue = null;
        android.arch.lifecycle.LiveData<java.lang.Boolean> isInErrorState = mIsInErrorState;

        if ((dirtyFlags & 0x5L) != 0) {



                if (editTextListener != null) {
                    // read editTextListener.getValue()
                    editTextListenerGetValue = editTextListener.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (isInErrorState != null) {
                    // read isInErrorState.getValue()
                    isInErrorStateGetValue = isInErrorState.getValue();
                }
        }
        // 0x5 is the text bit plus the initial-bind bit, and 0x6 is the error bit plus the
        // initial-bind bit. For example, an error-flag change sets only 0x2, so only
        // setIsInErrorState is called.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setEditTextListener(editTextListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives the Boolean, which is null when no LiveData is set or it holds no value
            // yet.
            this.mboundView0.setIsInErrorState(isInErrorStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: editTextListener
        0x2L: isInErrorState
        0x4L: initial bind
    */
}
