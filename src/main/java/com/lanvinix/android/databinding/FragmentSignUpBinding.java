/*
 * Declares the sign-up layout binding: typed view fields, the three bindable variables and the
 * factory methods that create it. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those call inflateInternal with the
 * fragment_sign_up layout, and bind does the same for an existing view. A concrete subclass must
 * supply the three abstract setters, which the getters here read back through the protected
 * fields.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.auth.AuthNavigation;
import com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel;
import com.lanvinix.android.screens.auth.register.SignUpViewModel;

public abstract class FragmentSignUpBinding extends ViewDataBinding {

    /**
     * The protected fields are written by the subclass setters and returned unchanged by the
     * getters.
     */
    @Bindable
    protected AuthNavigation mNavigation;
    @Bindable
    protected SignUpViewModel mSignUpViewModel;
    @Bindable
    protected FacebookLoginViewModel mFacebookViewModel;
    @NonNull
    public final FloatingActionButton closeBtn;
    @NonNull
    public final MaterialButton facebookLoginButton;
    @NonNull
    public final AppCompatTextView privacyAndTermsView;
    @NonNull
    public final View progressView;
    @NonNull
    public final AppCompatTextView signInText;
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * _localFieldCount is handed to the base class as the number of observed slots the subclass
     * will use. The view arguments are stored as the public fields.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton closeBtn, MaterialButton facebookLoginButton,
        AppCompatTextView privacyAndTermsView,
        View progressView, AppCompatTextView signInText,
        AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.facebookLoginButton = facebookLoginButton;
        this.privacyAndTermsView = privacyAndTermsView;
        this.progressView = progressView;
        this.signInText = signInText;
        this.titleView = titleView;
    }
    /**
     * Each setter is abstract, so the concrete binding decides whether a new value marks views
     * dirty and triggers a rebind.
     */
    public abstract void setNavigation(@Nullable AuthNavigation Navigation);
    @Nullable
    public AuthNavigation getNavigation() {
        return mNavigation;
    }
    public abstract void setSignUpViewModel(@Nullable SignUpViewModel SignUpViewModel);
    @Nullable
    public SignUpViewModel getSignUpViewModel() {
        return mSignUpViewModel;
    }
    public abstract void setFacebookViewModel(@Nullable FacebookLoginViewModel FacebookViewModel);
    @Nullable
    public FacebookLoginViewModel getFacebookViewModel() {
        return mFacebookViewModel;
    }
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable
        Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return (FragmentSignUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes that inflateInternal returns a binding for fragment_sign_up. A layout
        // bound to another binding type would fail here with a ClassCastException.
        return (FragmentSignUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, bindingComponent);
    }

    public static FragmentSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of the fragment_sign_up layout instead of inflating a new
        // one.
        return (FragmentSignUpBinding)bind(bindingComponent, view, R.layout.fragment_sign_up);
    }
}
