/*
 * Declares the typed view holder for the fragment_maintenance layout, with seven of its views as
 * final fields and static factories that either inflate the layout or attach to a view tree that
 * is already inflated. Every factory ends in the data binding library's inflateInternal or bind
 * with R.layout.fragment_maintenance, and the library builds the concrete subclass that fills
 * these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanvinix.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.widgets.ProgressButton;

/**
 * The view lookup and rebinding live in a subclass such as FragmentMaintenanceBindingImpl; this
 * type only holds the resolved views and the entry points.
 */
public abstract class FragmentMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton actionButton;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final AppCompatEditText descriptionView;

  @NonNull
  public final View doneContainer;

  @NonNull
  public final NestedScrollView nsvMaintenance;

  @NonNull
  public final AppCompatSpinner prioritySpinnerView;

  @NonNull
  public final AppCompatTextView tvMaintenanceTitle;

  /**
   * Views are stored exactly as passed in, already cast by the subclass, and _localFieldCount
   * sizes the library's table of observed fields.
   */
  protected FragmentMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton actionButton, FloatingActionButton closeButton,
      AppCompatEditText descriptionView, View doneContainer, NestedScrollView nsvMaintenance,
      AppCompatSpinner prioritySpinnerView, AppCompatTextView tvMaintenanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.descriptionView = descriptionView;
    this.doneContainer = doneContainer;
    this.nsvMaintenance = nsvMaintenance;
    this.prioritySpinnerView = prioritySpinnerView;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters and the returned root is
    // not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root gets no container layout parameters.
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, null, false, component);
  }

  public static FragmentMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_maintenance tree, because the cast relies on the
    // library returning the binding for that layout id.
    return (FragmentMaintenanceBinding)bind(component, view, R.layout.fragment_maintenance);
  }
}
