/*
 * Binds a layout whose only dynamic part is an included collapsing-toolbar binding. The layout has
 * no variables or expressions of its own. Invalidation, pending checks and lifecycle ownership are
 * all passed on to the included binding, and executeBindings only runs that binding. A
 * whole-binding change reported by the included binding sets a dirty bit on this one.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AppbarCollapsingBindingImpl extends AppbarCollapsingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two slots: slot 0 is the root app bar layout, and slot 1 is the included
        // toolbar_collapsing binding. No views are looked up by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_collapsing"},
            new int[] {1},
            new int[] {com.lanvinix.android.R.layout.toolbar_collapsing});
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppbarCollapsingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppbarCollapsingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 registers the included binding as observed field 0, which
        // onFieldChange watches.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[0]
            , (com.lanvinix.android.databinding.ToolbarCollapsingBinding) bindings[1]
            );
        this.appbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-dirty bit. Invalidating the included binding as well makes sure
                // the toolbar is refreshed too.
                mDirtyFlags = 0x2L;
        }
        toolbarCollapsing.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the included toolbar binding still has work.
        if (toolbarCollapsing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCollapsing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCollapsing((com.lanvinix.android.databinding.ToolbarCollapsingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCollapsing(com.lanvinix.android.databinding.ToolbarCollapsingBinding ToolbarCollapsing, int fieldId) {
        // fieldId 0 signals a change to the whole included binding, and setting 0x1 records it.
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
        synchronized(this) {
            // The bits are only cleared here, since no expression reads them. The only work left
            // is the included binding's pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarCollapsing);
    }
}
