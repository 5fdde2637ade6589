package com.lanvinix.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;

/**
 * Base binding for appbar_collapsing: an AppBarLayout root with the toolbar_collapsing layout
 * included and exposed as its own binding.
 */
public abstract class AppbarCollapsingBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final ToolbarCollapsingBinding toolbarCollapsing;

/**
 * Inflates the views in the layout.
 *
 * @param inflater The LayoutInflater used to inflate the views.
 * @param root The view group that these views will be a part of. It determines
 * the LayoutParams of the inflated layout's root view.
 * @param attachToRoot Whether the inflated hierarchy should be attached to root parameter.
 * @return The ViewDataBinding corresponding to the inflated views.
 */
@NonNull
public static AppbarCollapsingBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate (inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent ());
}
/**
 * Inflates the views in the layout.
 *
 * @param inflater The LayoutInflater used to inflate the views.
 * @param root The view group that these views will be a part of. It determines
 * the LayoutParams of the inflated layout's root view.
 * @param attachToRoot Whether the inflated hierarchy should be attached to root parameter.
 * @param bindingComponent The DataBindingComponent to use.
 * @return The ViewDataBinding corresponding to the inflated views.
 */
@Deprecated
@NonNull
public static AppbarCollapsingBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // This cast holds only because R.layout.appbar_collapsing maps to this binding type.
    return (AppbarCollapsingBinding)
ViewDataBinding.inflateInternal (inflater, R.layout.appbar_collapsing, root, attachToRoot, bindingComponent);
}
/**
 * Inflates the views in the layout.
 *
 * @param inflater The LayoutInflater used to inflate the views.
 * @return The ViewDataBinding corresponding to the inflated views.
 */
@NonNull
public static AppbarCollapsingBinding inflate (@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
/**
 * Inflates the views in the layout.
 *
 * @param inflater The LayoutInflater used to inflate the views.
 * @param bindingComponent The DataBindingComponent to use.
 * @return The ViewDataBinding corresponding to the inflated views.
 */
@Deprecated
@NonNull
public static AppbarCollapsingBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and no attach, the root gets no LayoutParams from a parent, and the
    // caller must add it to a hierarchy.
    return (AppbarCollapsingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.appbar_collapsing, null, false, bindingComponent);
}
/**
 * Binds the specified view to a new binding.
 *
 * @param view The view to bind.
 * @return The new binding instance.
 */
public static AppbarCollapsingBinding bind (@NonNull View view) {
    // Delegates using the default component from DataBindingUtil.
    return bind (view, DataBindingUtil.getDefaultComponent ());
}
/**
 * Binds the specified view to a new binding.
 *
 * @param view The view to bind.
 * @param bindingComponent The DataBindingComponent to use.
 * @return The new binding instance.
 */
@Deprecated
public static AppbarCollapsingBinding bind (@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is resolved through the layout id, so the view must be the root of an inflated
    // appbar_collapsing layout.
    return (AppbarCollapsingBinding)bind(bindingComponent, view, R.layout.appbar_collapsing);
}

protected AppbarCollapsingBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.support.design.widget.AppBarLayout appbarLayout
    , com.lanvinix.android.databinding.ToolbarCollapsingBinding toolbarCollapsing
) {
    // _localFieldCount sizes the table of fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.toolbarCollapsing = toolbarCollapsing;
    // Registers the included toolbar binding as contained in this one, so its rebinds are driven
    // from here.
    setContainedBinding(this.toolbarCollapsing);
}
}
