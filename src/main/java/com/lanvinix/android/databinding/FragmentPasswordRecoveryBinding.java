/*
 * Typed holder for the fragment_password_recovery layout that exposes the included labeled
 * edit-text binding and the back-to-sign-in text view, and keeps two bindable variables,
 * navigation and viewModel. The setters are abstract: the concrete subclass assigns mNavigation
 * and mViewModel and schedules a rebind, while the getters here only read those fields. The
 * inflate and bind factories route through the data binding library with
 * R.layout.fragment_password_recovery, and the overloads without a component use the default
 * component.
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
import com.lanvinix.android.screens.auth.AuthNavigation;
import com.lanvinix.android.screens.auth.reset.PasswordRecoveryViewModel;

public abstract class FragmentPasswordRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final ViewLabeledEditTextBinding authEditText;

  @NonNull
  public final AppCompatTextView backToSignIn;

  /**
   * The subclass reads this at click time, and while it is null the navigation clicks do nothing.
   */
  @Bindable
  protected AuthNavigation mNavigation;

  @Bindable
  protected PasswordRecoveryViewModel mViewModel;

  /**
   * authEditText is the nested binding of an included layout rather than a plain view.
   */
  protected FragmentPasswordRecoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewLabeledEditTextBinding authEditText,
      AppCompatTextView backToSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authEditText = authEditText;
    // Makes this binding the container of the included one, so the child's rebind requests are
    // routed through this binding.
    setContainedBinding(this.authEditText);
    this.backToSignIn = backToSignIn;
  }

  public abstract void setNavigation(@Nullable AuthNavigation navigation);

  @Nullable
  public AuthNavigation getNavigation() {
    // Returns null until setNavigation has been called with a value.
    return mNavigation;
  }

  public abstract void setViewModel(@Nullable PasswordRecoveryViewModel viewModel);

  @Nullable
  public PasswordRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordRecoveryBinding>inflateInternal(inflater, R.layout.fragment_password_recovery, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordRecoveryBinding>inflateInternal(inflater, R.layout.fragment_password_recovery, null, false, component);
  }

  public static FragmentPasswordRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordRecoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_password_recovery tree, because the cast assumes the
    // library returns that layout's binding.
    return (FragmentPasswordRecoveryBinding)bind(component, view, R.layout.fragment_password_recovery);
  }
}
