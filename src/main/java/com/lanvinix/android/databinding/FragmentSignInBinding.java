/*
 * Declares typed access to R.layout.fragment_sign_in: the close, sign-in and sign-up controls, the
 * Facebook login button, two included labeled edit-text bindings, the terms and privacy texts, a
 * progress view and a title. It holds three bindable slots for navigation, the sign-in model and
 * the Facebook login model. A concrete subclass implements the setters. Instances are created by
 * the static inflate and bind methods, and the nested username and password bindings are
 * registered as contained in the constructor.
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
import com.lanvinix.android.screens.auth.signin.SignInViewModel;
import com.lanvinix.android.widgets.ProgressButton;

/**
 * Abstract because the setters and all binding behavior come from a concrete subclass. This class
 * only holds the references.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnCloseSignIn;

  @NonNull
  public final ProgressButton btnSignIn;

  @NonNull
  public final AppCompatTextView btnSignUp;

  @NonNull
  public final MaterialButton facebookLoginButton;

  /**
   * Nested binding for the username input. It is registered as contained, so it rebinds together
   * with this binding.
   */
  @NonNull
  public final ViewLabeledEditTextBinding inclUserName;

  /**
   * Nested binding for the password input, registered as contained like inclUserName.
   */
  @NonNull
  public final ViewLabeledEditTextBinding inclUserPassword;

  @NonNull
  public final AppCompatTextView privacyView;

  /**
   * Typed as a plain View, so only generic View methods are available on it here.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final AppCompatTextView termsView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Written by the subclass's setNavigation, null until set. The two view-model fields below
   * follow the same rule with their own setters.
   */
  @Bindable
  protected AuthNavigation mNavigation;

  @Bindable
  protected SignInViewModel mSignInViewModel;

  @Bindable
  protected FacebookLoginViewModel mFacebookViewModel;

  /**
   * The view arguments arrive in field order. _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnCloseSignIn, ProgressButton btnSignIn, AppCompatTextView btnSignUp,
      MaterialButton facebookLoginButton, ViewLabeledEditTextBinding inclUserName,
      ViewLabeledEditTextBinding inclUserPassword, AppCompatTextView privacyView, View progressView,
      AppCompatTextView termsView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseSignIn = btnCloseSignIn;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.facebookLoginButton = facebookLoginButton;
    this.inclUserName = inclUserName;
    // Only the two included bindings are registered as contained. The other eight references are
    // plain views and are just stored.
    setContainedBinding(this.inclUserName);
    this.inclUserPassword = inclUserPassword;
    setContainedBinding(this.inclUserPassword);
    this.privacyView = privacyView;
    this.progressView = progressView;
    this.termsView = termsView;
    this.titleView = titleView;
  }

  /**
   * The implementation stores the handler and schedules a rebind. Null is accepted.
   */
  public abstract void setNavigation(@Nullable AuthNavigation navigation);

  @Nullable
  public AuthNavigation getNavigation() {
    return mNavigation;
  }

  public abstract void setSignInViewModel(@Nullable SignInViewModel signInViewModel);

  @Nullable
  public SignInViewModel getSignInViewModel() {
    return mSignInViewModel;
  }

  public abstract void setFacebookViewModel(@Nullable FacebookLoginViewModel facebookViewModel);

  @Nullable
  public FacebookLoginViewModel getFacebookViewModel() {
    return mFacebookViewModel;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_sign_in into root, attaching the result when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach. The caller adds the returned root to a container.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing hierarchy. The cast holds only for a view inflated from fragment_sign_in.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
