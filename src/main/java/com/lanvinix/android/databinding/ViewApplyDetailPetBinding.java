/*
 * Declares the abstract binding for the pet-details layout: three text views and three nullable
 * String variables for type, weight and description. Subclasses implement the setters, and the
 * getters return the stored fields. The static inflate and bind methods create a binding for
 * R.layout.view_apply_detail_pet or attach one to an existing view; the forms without a component
 * use DataBindingUtil's default component.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;

public abstract class ViewApplyDetailPetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final AppCompatTextView typeView;

    @NonNull
    public final AppCompatTextView weightView;

    /**
     * Bindable fields written by the subclass setters and returned by the getters.
     */
    @Bindable
    protected String mType;

    @Bindable
    protected String mWeight;

    @Bindable
    protected String mDescription;

    /**
     * The three text views are captured once here and stay fixed; _localFieldCount is the number
     * of observed fields the subclass tracks.
     */
    protected ViewApplyDetailPetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView descriptionView, AppCompatTextView typeView, AppCompatTextView weightView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.typeView = typeView;
        this.weightView = weightView;
    }

    public abstract void setType(@Nullable String Type);

    @Nullable
    public String getType() {
        return mType;
    }

    public abstract void setWeight(@Nullable String Weight);

    @Nullable
    public String getWeight() {
        return mWeight;
    }

    public abstract void setDescription(@Nullable String Description);

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    @NonNull
    public static ViewApplyDetailPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewApplyDetailPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // expects that binding to be of this type.
        return (ViewApplyDetailPetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_detail_pet, root, attachToRoot, component);
    }

    @NonNull
    public static ViewApplyDetailPetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewApplyDetailPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with no parent, so the inflated view is returned without being attached to
        // anything.
        return (ViewApplyDetailPetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_detail_pet, null, false, component);
    }

    public static ViewApplyDetailPetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewApplyDetailPetBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view of this layout that is already inflated, instead of
        // inflating a new one.
        return (ViewApplyDetailPetBinding)bind(component, view, com.lanvinix.android.R.layout.view_apply_detail_pet);
    }
}
