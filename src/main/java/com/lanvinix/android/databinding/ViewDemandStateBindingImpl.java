/*
 * Binds a DemandStateView and two text views to one ApplyDemandState variable. setDemandState,
 * reached directly or through setVariable, stores the state, raises a dirty bit and asks the base
 * class to schedule a rebind; invalidateAll does the same with a separate bit. executeBindings
 * then copies and clears the bits under the lock and pushes the state and its two string resource
 * ids into the views. The constructor ends with invalidateAll, so the first pass runs even if no
 * state is ever set.
 */
package com.lanvinix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinix.android.screens.apply.offer.ApplyDemandState;
import com.lanvinix.android.screens.apply.view.DemandStateView;

public class ViewDemandStateBindingImpl extends ViewDemandStateBinding {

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
    private final DemandStateView mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;

    /**
     * Bit 0x1 marks a new demand state and bit 0x2 a full refresh; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ViewDemandStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout: slot 0 holds the root
        // DemandStateView, and slots 1 and 2 hold the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDemandStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (DemandStateView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // The id matches the one setDemandState passes to notifyPropertyChanged; any other id
        // leaves the binding untouched and returns false, so the caller knows the variable does
        // not belong here.
        if (16 == variableId) {
            setDemandState((ApplyDemandState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDemandState(@Nullable ApplyDemandState DemandState) {
        this.mDemandState = DemandState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        ApplyDemandState demandState = mDemandState;
        int demandStateResText = 0;
        int demandStateApplyResText = 0;

        // Mask 0x3 catches either bit, for example 0x2 after construction or 0x3 after a later
        // setDemandState; with a null state both resource ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (demandState != null) {
                    demandStateResText = demandState.getAppliersResource();
                    demandStateApplyResText = demandState.getDemandResource();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The demand resource goes to the first text view and the appliers resource to the
            // second, not in field order.
            this.mboundView0.setDemandState(demandState);
                this.mboundView1.setText(demandStateApplyResText);
                this.mboundView2.setText(demandStateResText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): demandState
        flag 1 (0x2L): null
    flag mapping end*/
}
