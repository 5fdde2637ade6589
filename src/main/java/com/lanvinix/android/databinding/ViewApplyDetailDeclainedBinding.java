/*
 * Declares the binding for the view_apply_detail_declained layout: a public reasonView field, a
 * bindable reason value whose setter subclasses supply, and static helpers that inflate the layout
 * or attach to an existing view. The non-deprecated inflate and bind forms pass the default
 * binding component to their deprecated overloads.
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

public abstract class ViewApplyDetailDeclainedBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatTextView reasonView;
    /**
     * Null until setReason runs; getReason returns whatever value was last stored.
     */
    @Bindable
    protected String mReason;

    protected ViewApplyDetailDeclainedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.AppCompatTextView reasonView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonView = reasonView;
    }
    public abstract void setReason(@Nullable String Reason);

    @Nullable
    public String getReason() {
        return mReason;
    }


    @NonNull
    public static ViewApplyDetailDeclainedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewApplyDetailDeclainedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewApplyDetailDeclainedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_detail_declained, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewApplyDetailDeclainedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewApplyDetailDeclainedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ViewApplyDetailDeclainedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_detail_declained, null, false, bindingComponent);
    }


    public static ViewApplyDetailDeclainedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewApplyDetailDeclainedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from view_apply_detail_declained instead of inflating a
        // new one.
        return (ViewApplyDetailDeclainedBinding)bind(bindingComponent, view, R.layout.view_apply_detail_declained);
    }
}
