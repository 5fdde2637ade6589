package com.lanvinix.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;

/**
 * Base binding for appbar_default: an AppBarLayout root holding a Toolbar exposed as toolbar.
 */
public abstract class AppbarDefaultBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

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
public static AppbarDefaultBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
public static AppbarDefaultBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // This cast holds only because R.layout.appbar_default maps to this binding type.
    return (AppbarDefaultBinding)
ViewDataBinding.inflateInternal (inflater, R.layout.appbar_default, root, attachToRoot, bindingComponent);
}
/**
 * Inflates the views in the layout.
 *
 * @param inflater The LayoutInflater used to inflate the views.
 * @return The ViewDataBinding corresponding to the inflated views.
 */
@NonNull
public static AppbarDefaultBinding inflate (@NonNull LayoutInflater inflater) {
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
public static AppbarDefaultBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and no attach, the root gets no LayoutParams from a parent, and the
    // caller must add it to a hierarchy.
    return (AppbarDefaultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.appbar_default, null, false, bindingComponent);
}
/**
 * Binds the specified view to a new binding.
 *
 * @param view The view to bind.
 * @return The new binding instance.
 */
public static AppbarDefaultBinding bind (@NonNull View view) {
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
public static AppbarDefaultBinding bind (@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is resolved through the layout id, so the view must be the root of an inflated
    // appbar_default layout.
    return (AppbarDefaultBinding)bind(bindingComponent, view, R.layout.appbar_default);
}

protected AppbarDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.support.v7.widget.Toolbar toolbar
) {
    // _localFieldCount sizes the table of fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
}
}
