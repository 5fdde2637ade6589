/*
 * Declares the binding for the rental history item layout. Static inflate and bind methods produce
 * instances from R.layout.view_apply_rental_history_item, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. The
 * holder lives in the protected mHolder field, which subclasses fill through setHolder and
 * getHolder reads back.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.info.ApplyInfoRentalHistoryHolder;

public abstract class ViewApplyRentalHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public static ViewApplyRentalHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewApplyRentalHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewApplyRentalHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_rental_history_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewApplyRentalHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewApplyRentalHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated with a null root and is not attached, so the caller
        // must add it to a hierarchy.
        return (ViewApplyRentalHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_rental_history_item, null, false, component);
    }
    public static ViewApplyRentalHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewApplyRentalHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated to this layout id; the cast assumes the view came
        // from view_apply_rental_history_item.
        return (ViewApplyRentalHistoryItemBinding)bind(component, view, R.layout.view_apply_rental_history_item);
    }

    @Bindable
    protected ApplyInfoRentalHistoryHolder mHolder;

    protected ViewApplyRentalHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHolder(@Nullable ApplyInfoRentalHistoryHolder Holder);
    @Nullable
    public ApplyInfoRentalHistoryHolder getHolder() {
        return mHolder;
    }

}
