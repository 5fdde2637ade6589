/*
 * Declares the typed binding for the verify-ID step layout: two TextField views, the included
 * phone-verification binding and a bindable VerifyPhoneViewModel. The setter for the view model is
 * abstract and is supplied by a subclass. Every static inflate and bind factory resolves against
 * the fragment_step_verify_id layout. The overloads without a component use DataBindingUtil's
 * default component, and the single-argument inflate creates the views with no parent and does not
 * attach them.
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
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel;
import com.lanvinix.android.widgets.TextField;

public abstract class FragmentStepVerifyIdBinding extends ViewDataBinding {
  @NonNull
  public final TextField fieldFirstName;

  @NonNull
  public final TextField fieldLastName;

  @NonNull
  public final ViewVerifyPhoneBinding verifyPhoneView;

  @Bindable
  protected VerifyPhoneViewModel mVerifyPhoneViewModel;

  /**
   * Only the included phone binding is registered as a child; the two TextFields are kept as plain
   * view references.
   */
  protected FragmentStepVerifyIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextField fieldFirstName, TextField fieldLastName, ViewVerifyPhoneBinding verifyPhoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldFirstName = fieldFirstName;
    this.fieldLastName = fieldLastName;
    this.verifyPhoneView = verifyPhoneView;
    setContainedBinding(this.verifyPhoneView);
  }

  /**
   * FragmentStepVerifyIdBindingImpl stores the model, marks it dirty and requests a rebind; the
   * getter below only returns the stored field.
   */
  public abstract void setVerifyPhoneViewModel(@Nullable VerifyPhoneViewModel verifyPhoneViewModel);

  @Nullable
  public VerifyPhoneViewModel getVerifyPhoneViewModel() {
    return mVerifyPhoneViewModel;
  }

  @NonNull
  public static FragmentStepVerifyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepVerifyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStepVerifyIdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_verify_id, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepVerifyIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepVerifyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentStepVerifyIdBinding)ViewDataBinding.<FragmentStepVerifyIdBinding>inflateInternal(inflater, R.layout.fragment_step_verify_id, null, false, component);
  }

  public static FragmentStepVerifyIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepVerifyIdBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against fragment_step_verify_id and casts the result to this
    // type.
    return (FragmentStepVerifyIdBinding)bind(component, view, R.layout.fragment_step_verify_id);
  }
}
