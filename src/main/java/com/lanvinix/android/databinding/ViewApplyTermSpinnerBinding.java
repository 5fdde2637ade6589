/*
 * Declares the binding for the term spinner layout, exposing that layout's AppCompatSpinner and a
 * bindable MutableLiveData<String> listener. Static inflate and bind factories all resolve to
 * R.layout.view_apply_term_spinner. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated Object-typed overloads, which do the work. A concrete
 * subclass supplies setListener.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;

public abstract class ViewApplyTermSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner termSpinnerView;

  @Bindable
  protected MutableLiveData<String> mListener;

  /**
   * The spinner is supplied by the subclass, which takes it from its mapped bindings array.
   */
  protected ViewApplyTermSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner termSpinnerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termSpinnerView = termSpinnerView;
  }

  @Nullable
  public MutableLiveData<String> getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable MutableLiveData<String> listener);

  @NonNull
  public static ViewApplyTermSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewApplyTermSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ViewApplyTermSpinnerBinding>inflateInternal(inflater, R.layout.view_apply_term_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewApplyTermSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewApplyTermSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<ViewApplyTermSpinnerBinding>inflateInternal(inflater, R.layout.view_apply_term_spinner, null, false, component);
  }

  public static ViewApplyTermSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewApplyTermSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ViewApplyTermSpinnerBinding)bind(component, view, R.layout.view_apply_term_spinner);
  }
}
