/*
 * Declares typed handles to the views of the fragment_apply_submited layout and a bindable address
 * text. Its static factories either inflate that layout or bind an existing view, and return the
 * result as this type. A subclass supplies setAddressText and the binding logic.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;

public abstract class FragmentApplySubmitedBinding extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final AppCompatTextView appliedToView;

  @NonNull
  public final AppCompatTextView applyInfoView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Backing value returned by getAddressText; it is set through the subclass's setAddressText.
   */
  @Bindable
  protected String mAddressText;

  protected FragmentApplySubmitedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, AppCompatTextView appliedToView, AppCompatTextView applyInfoView,
      MaterialButton doneButton, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.appliedToView = appliedToView;
    this.applyInfoView = applyInfoView;
    this.doneButton = doneButton;
    this.titleView = titleView;
  }

  /**
   * Abstract, so the concrete binding decides how the text reaches the views.
   */
  public abstract void setAddressText(@Nullable String addressText);

  @Nullable
  public String getAddressText() {
    return mAddressText;
  }

  @NonNull
  public static FragmentApplySubmitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplySubmitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and bind as this type.
    return ViewDataBinding.<FragmentApplySubmitedBinding>inflateInternal(inflater, R.layout.fragment_apply_submited, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplySubmitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplySubmitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so no parent layout params are applied.
    return ViewDataBinding.<FragmentApplySubmitedBinding>inflateInternal(inflater, R.layout.fragment_apply_submited, null, false, component);
  }

  public static FragmentApplySubmitedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplySubmitedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to create for the view; the result is cast to
    // this type.
    return (FragmentApplySubmitedBinding)bind(component, view, R.layout.fragment_apply_submited);
  }
}
