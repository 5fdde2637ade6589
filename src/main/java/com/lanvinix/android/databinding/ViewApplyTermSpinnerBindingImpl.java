/*
 * Concrete binding for the term spinner layout. mapBindings locates the root ApplyTermSpinnerView
 * and, by id, the spinner, and the constructor hands the spinner to the superclass. setVariable
 * accepts only the listener id and stores the LiveData. One LiveData slot exists, and its changes
 * set bit 0x1 through onFieldChange. executeBindings takes and clears the dirty bits, so
 * hasPendingBindings reports false afterwards.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinix.android.screens.apply.view.ApplyTermSpinnerView;

public class ViewApplyTermSpinnerBindingImpl extends ViewApplyTermSpinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The spinner id maps to binding index 1, and index 0 is the root, which gives the 2-slot
        // array used below.
        sViewsWithIds.put(com.lanvinix.android.R.id.term_spinner_view, 1);
    }
    // views
    @NonNull
    private final ApplyTermSpinnerView mboundView0;

    public ViewApplyTermSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewApplyTermSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatSpinner) bindings[1]
            );
        this.mboundView0 = (ApplyTermSpinnerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; the constructor calls this as its last step.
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
        // Any id other than 5 returns false without touching state.
        boolean variableSet = true;
        // 5 is the binding id of the "listener" variable
        if (5 == variableId) {
            setListener((MutableLiveData<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable MutableLiveData<String> Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListener((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListener(MutableLiveData<String> Listener, int fieldId) {
        // Only a whole-value change (fieldId 0) sets 0x1 and asks for a rebind.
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
        // Reads and resets the flags together under the lock, so a change arriving meanwhile sets
        // fresh bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
