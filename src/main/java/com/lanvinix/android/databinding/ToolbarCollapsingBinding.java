/*
 * Declares the binding for the collapsing toolbar layout. It exposes the layout's three views as
 * final fields and offers static factories that either inflate R.layout.toolbar_collapsing or
 * attach to a view that is already inflated. Every factory path ends in
 * ViewDataBinding.inflateInternal or the base bind with that layout id, and the concrete subclass
 * fills the view fields through the protected constructor.
 */
package com.lanvinix.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lanvinix.android.R;

public abstract class ToolbarCollapsingBinding extends ViewDataBinding {

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ProgressBar progressToolbar;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses pass in the views they have already located in the inflated tree.
     * _localFieldCount tells the base class how many observable slots to track for this binding.
     */
    protected ToolbarCollapsingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CollapsingToolbarLayout collapsingToolbarLayout, ProgressBar progressToolbar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.progressToolbar = progressToolbar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarCollapsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the application's default binding component, so callers can leave it out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarCollapsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarCollapsingBinding>inflateInternal(inflater, R.layout.toolbar_collapsing, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated with a null root and attachToRoot false, so the
        // caller must add the returned root view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarCollapsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarCollapsingBinding>inflateInternal(inflater, R.layout.toolbar_collapsing, null, false, component);
    }
    public static ToolbarCollapsingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarCollapsingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base bind builds for the toolbar_collapsing layout id.
        return (ToolbarCollapsingBinding)bind(component, view, R.layout.toolbar_collapsing);
    }
}
