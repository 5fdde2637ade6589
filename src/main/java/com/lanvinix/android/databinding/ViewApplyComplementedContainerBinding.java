/*
 * Declares the binding for the complemented apply container layout: one view reference,
 * addAnotherView, and four bindable values. The values are kept in protected fields with getters
 * and abstract setters, which the concrete subclass implements. Static factories inflate
 * R.layout.view_apply_complemented_container or bind an existing view through ViewDataBinding with
 * that layout id, using the default binding component when none is given.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel;
import com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType;

public abstract class ViewApplyComplementedContainerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView addAnotherView;
    /**
     * Holds a Fragment rather than a general lifecycle owner. It is this class's own field,
     * separate from any owner that ViewDataBinding keeps.
     */
    @Bindable
    protected Fragment mLifecycleOwner;
    @Bindable
    protected String mAddAnotherText;
    @Bindable
    protected ApplyComplementedContainerType mContainerType;
    @Bindable
    protected ApplyInfoViewModel mViewModel;

    protected ViewApplyComplementedContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    AppCompatTextView addAnotherView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAnotherView = addAnotherView;
    }

    /**
     * Takes a Fragment, so it sits beside ViewDataBinding's setter for a general lifecycle owner
     * as an overload rather than overriding it.
     */
    public abstract void setLifecycleOwner(@Nullable Fragment LifecycleOwner);

    @Nullable
    public String getAddAnotherText() {
        return mAddAnotherText;
    }

    public abstract void setAddAnotherText(@Nullable String addAnotherText);

    @Nullable
    public ApplyComplementedContainerType getContainerType() {
        return mContainerType;
    }

    public abstract void setContainerType(@Nullable ApplyComplementedContainerType containerType);

    @Nullable
    public ApplyInfoViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ApplyInfoViewModel viewModel);

    /**
     * Overrides the base accessor with the narrower Fragment return type and reads this class's
     * field. What it returns therefore depends on what the subclass stores in mLifecycleOwner, not
     * on the base class's own state.
     */
    @Override
    @Nullable
    public Fragment getLifecycleOwner() {
        return mLifecycleOwner;
    }

    @NonNull
    public static ViewApplyComplementedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewApplyComplementedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewApplyComplementedContainerBinding>inflateInternal(inflater, R.layout.view_apply_complemented_container, root, attachToRoot, component);
    }

    @NonNull
    public static ViewApplyComplementedContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewApplyComplementedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller places the returned root
        // view.
        return ViewDataBinding.<ViewApplyComplementedContainerBinding>inflateInternal(inflater, R.layout.view_apply_complemented_container, null, false, component);
    }

    public static ViewApplyComplementedContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewApplyComplementedContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base bind builds for the view_apply_complemented_container
        // layout id.
        return (ViewApplyComplementedContainerBinding) bind(component, view, R.layout.view_apply_complemented_container);
    }
}
