/*
 * Concrete binding for the maintenance layout that finds its views by id, passes them to the
 * abstract parent, and runs the library's dirty-flag rebind cycle. It observes nothing, because
 * onFieldChange marks no flags and executeBindings writes no view values, so a rebind only
 * consumes the flag set by invalidateAll.
 */
package com.lanvinix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

public class FragmentMaintenanceBindingImpl extends FragmentMaintenanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the lookup array is the root LinearLayout, and the ids below place each named
        // view in slots 1 to 7, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doneContainer, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.tvMaintenanceTitle, 3);
        sViewsWithIds.put(R.id.nsvMaintenance, 4);
        sViewsWithIds.put(R.id.descriptionView, 5);
        sViewsWithIds.put(R.id.prioritySpinnerView, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMaintenanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an Object array of length 8 holding
        // the root and the views placed by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMaintenanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, for example slot 7 becomes
        // actionButton and slot 1 becomes doneContainer, and a local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (com.lanvinix.android.widgets.ProgressButton) bindings[7]
            , (android.support.design.widget.FloatingActionButton) bindings[2]
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.view.View) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (android.support.v7.widget.AppCompatSpinner) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker, and setRootTag then stores this
        // binding on root so the library can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes share this object's lock with executeBindings, which reads and clears them
        // under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change that arrives during a rebind sets a
        // fresh flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
