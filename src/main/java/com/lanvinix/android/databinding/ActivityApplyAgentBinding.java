/*
 * Declares the typed binding for the apply-agent layout. It exposes the layout's named views as
 * final fields, holds the bound ApplyAgentViewModel and offers static inflate and bind entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_apply_agent. bind goes through the component-aware bind call with the same
 * layout id. ActivityApplyAgentBindingImpl supplies the abstract setViewModel.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.agent.ApplyAgentViewModel;

public abstract class ActivityApplyAgentBinding extends ViewDataBinding {

    @Bindable
    protected ApplyAgentViewModel mViewModel;

    @NonNull
    public final AppCompatTextView agentName;

    @NonNull
    public final FloatingActionButton closeBtn;

    @NonNull
    public final View doneContainer;

    @NonNull
    public final AppCompatTextView formDescription;

    @NonNull
    public final AppCompatTextView messageCounterView;

    @NonNull
    public final AppCompatImageView providerLogo;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Receives views that the subclass has already located in its mapped bindings array. Each view
     * is stored once in a final field and is never replaced for the life of the binding.
     */
    protected ActivityApplyAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView agentName, FloatingActionButton closeBtn, View doneContainer,
        AppCompatTextView formDescription, AppCompatTextView messageCounterView,
        AppCompatImageView providerLogo, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentName = agentName;
        this.closeBtn = closeBtn;
        this.doneContainer = doneContainer;
        this.formDescription = formDescription;
        this.messageCounterView = messageCounterView;
        this.providerLogo = providerLogo;
        this.titleView = titleView;
    }

    /**
     * Abstract so the layout-specific subclass decides which dirty bits to set and how the rebind
     * is scheduled after the reference is stored.
     */
    public abstract void setViewModel(@Nullable ApplyAgentViewModel viewModel);

    @Nullable
    public ApplyAgentViewModel getViewModel() {
        // Returns only the stored reference, which stays null until setViewModel or setVariable
        // supplies a view model.
        return mViewModel;
    }

    @NonNull
    public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root only when attachToRoot is true; the layout id ties the result to
        // activity_apply_agent.
        return ViewDataBinding.<ActivityApplyAgentBinding>inflateInternal(inflater, R.layout.activity_apply_agent, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the returned binding's root belongs
        // to no hierarchy until the caller adds it.
        return ViewDataBinding.<ActivityApplyAgentBinding>inflateInternal(inflater, R.layout.activity_apply_agent, null, false, component);
    }

    public static ActivityApplyAgentBinding bind(@NonNull View view) {
        // Same default-component shortcut as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityApplyAgentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects a view inflated from activity_apply_agent; the generic bind result is cast to
        // this type.
        return (ActivityApplyAgentBinding)bind(component, view, R.layout.activity_apply_agent);
    }
}
