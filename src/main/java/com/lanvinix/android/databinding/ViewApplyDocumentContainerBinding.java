/*
 * Declares the abstract binding for the document-container layout, which exposes one
 * ApplyDocumentsGridView and two variables: an ApplyInfoViewModel and a Fragment used as lifecycle
 * owner. Subclasses implement the setters, and the getters return the stored fields. The static
 * inflate and bind methods create a binding for R.layout.view_apply_document_container or attach
 * one to an existing view.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel;
import com.lanvinix.android.screens.apply.view.ApplyDocumentsGridView;

public abstract class ViewApplyDocumentContainerBinding extends ViewDataBinding {

    @NonNull
    public final ApplyDocumentsGridView documentGrid;

    /**
     * Bindable fields written by the subclass setters and returned by the getters.
     */
    @Bindable
    protected ApplyInfoViewModel mViewModel;

    @Bindable
    protected Fragment mLifecycleOwner;

    protected ViewApplyDocumentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ApplyDocumentsGridView documentGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentGrid = documentGrid;
    }

    public abstract void setViewModel(@Nullable ApplyInfoViewModel ViewModel);

    @Nullable
    public ApplyInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This is an overload, so a call with a Fragment-typed argument resolves here rather than to
     * the inherited setLifecycleOwner.
     */
    public abstract void setLifecycleOwner(@Nullable Fragment LifecycleOwner);

    /**
     * Overrides the inherited getter to return the Fragment variable, so any caller of
     * getLifecycleOwner on this binding receives this field.
     */
    @Override
    @Nullable
    public Fragment getLifecycleOwner() {
        return mLifecycleOwner;
    }

    @NonNull
    public static ViewApplyDocumentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewApplyDocumentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, cast to this type.
        return (ViewApplyDocumentContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_document_container, root, attachToRoot, component);
    }

    @NonNull
    public static ViewApplyDocumentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewApplyDocumentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned without being attached.
        return (ViewApplyDocumentContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_document_container, null, false, component);
    }

    public static ViewApplyDocumentContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewApplyDocumentContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an already inflated view of this layout.
        return (ViewApplyDocumentContainerBinding)bind(component, view, com.lanvinix.android.R.layout.view_apply_document_container);
    }
}
