/*
 * Gives typed access to the views of the view_verify_phone layout and to the VerifyPhoneViewModel
 * variable bound to it. The static inflate and bind methods hand the layout id to ViewDataBinding
 * and cast the result to this type. A concrete subclass then calls the constructor with the views
 * it located, and the constructor stores them in final fields. Three of those fields are bindings
 * of an included labeled edit-text layout rather than plain views, and they are registered as
 * nested bindings. Setting the view model is left to the subclass, and the getter only reads the
 * protected field.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel;

public abstract class ViewVerifyPhoneBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final android.support.constraint.Barrier barrier;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView changePhoneView;
    /**
     * Like phoneValueView and verificationCodeView, this is the binding of an included layout, not
     * a view, so its own views are reached through it.
     */
    @NonNull
    public final com.lanvinix.android.databinding.ViewLabeledEditTextBinding countrySource;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView phoneTitle;
    @NonNull
    public final com.lanvinix.android.databinding.ViewLabeledEditTextBinding phoneValueView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView resendView;
    @NonNull
    public final com.lanvinix.android.widgets.ProgressButton sendCodeButton;
    @NonNull
    public final com.lanvinix.android.databinding.ViewLabeledEditTextBinding verificationCodeView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView verificationPhoneValue;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView verificationSentLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView verifiedImage;
    @NonNull
    public final com.lanvinix.android.widgets.ProgressButton verifyButton;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView whyDoWeNeedView;
    // variables
    @Bindable
    protected VerifyPhoneViewModel mVerifyPhoneViewModel;


    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size the observable
     * fields this binding tracks.
     */
    protected ViewVerifyPhoneBinding(Object bindingComponent, View root, int localFieldCount, android.support.constraint.Barrier barrier, android.support.v7.widget.AppCompatTextView changePhoneView, com.lanvinix.android.databinding.ViewLabeledEditTextBinding countrySource, android.support.v7.widget.AppCompatTextView phoneTitle, com.lanvinix.android.databinding.ViewLabeledEditTextBinding phoneValueView, android.support.v7.widget.AppCompatTextView resendView, com.lanvinix.android.widgets.ProgressButton sendCodeButton, com.lanvinix.android.databinding.ViewLabeledEditTextBinding verificationCodeView, android.support.v7.widget.AppCompatTextView verificationPhoneValue, android.support.v7.widget.AppCompatTextView verificationSentLabel, android.support.v7.widget.AppCompatImageView verifiedImage, com.lanvinix.android.widgets.ProgressButton verifyButton, android.support.v7.widget.AppCompatTextView whyDoWeNeedView) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.changePhoneView = changePhoneView;
        this.countrySource = countrySource;
        // Each included binding is registered with setContainedBinding right after it is stored,
        // so this binding treats it as a nested child.
        setContainedBinding(this.countrySource);
        this.phoneTitle = phoneTitle;
        this.phoneValueView = phoneValueView;
        setContainedBinding(this.phoneValueView);
        this.resendView = resendView;
        this.sendCodeButton = sendCodeButton;
        this.verificationCodeView = verificationCodeView;
        setContainedBinding(this.verificationCodeView);
        this.verificationPhoneValue = verificationPhoneValue;
        this.verificationSentLabel = verificationSentLabel;
        this.verifiedImage = verifiedImage;
        this.verifyButton = verifyButton;
        this.whyDoWeNeedView = whyDoWeNeedView;
    }

    /**
     * A subclass implements this, and null is an accepted value.
     */
    public abstract void setVerifyPhoneViewModel(@Nullable VerifyPhoneViewModel verifyPhoneViewModel);
    @Nullable
    public VerifyPhoneViewModel getVerifyPhoneViewModel() {
        // May be null, as the annotation allows, for example before any model has been set.
        return mVerifyPhoneViewModel;
    }




    @NonNull
    public static ViewVerifyPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default binding component in place of an explicit one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVerifyPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is null and attachToRoot is false, so the returned view has no parent and the
        // caller must add getRoot() to a hierarchy itself.
        return (ViewVerifyPhoneBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_verify_phone, null, false, bindingComponent);
    }
    @NonNull
    public static ViewVerifyPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through with the same meaning as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVerifyPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewVerifyPhoneBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_verify_phone, root, attachToRoot, bindingComponent);
    }
    public static ViewVerifyPhoneBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewVerifyPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout the view came from, and the cast
        // assumes that layout is view_verify_phone.
        return (ViewVerifyPhoneBinding)bind(bindingComponent, view, R.layout.view_verify_phone);
    }
}
