/*
 * Holds the typed view references and bindable variables for the move-in layout, plus static
 * factories that inflate or attach it. Callers get an instance from inflate or bind, then set the
 * view model and date picker helper. The concrete subclass implements both setters and pushes the
 * values into the views.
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
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel;
import com.lanvinix.android.screens.apply.info.DatePickerHelper;

public abstract class ViewApplyMoveInBinding extends ViewDataBinding {
  /**
   * Binding of the included labeled edit text. The constructor passes it to setContainedBinding,
   * which ties its pending bindings and lifecycle to this binding.
   */
  @NonNull
  public final ViewLabeledEditTextBinding moveInDate;

  @NonNull
  public final AppCompatTextView moveInTitle;

  /**
   * Holds the last value passed to setViewModel, which getViewModel returns as-is; the subclass
   * reads it on each rebind.
   */
  @Bindable
  protected ApplyInfoViewModel mViewModel;

  @Bindable
  protected DatePickerHelper mDatePickerHelper;

  protected ViewApplyMoveInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewLabeledEditTextBinding moveInDate, AppCompatTextView moveInTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moveInDate = moveInDate;
    setContainedBinding(this.moveInDate);
    this.moveInTitle = moveInTitle;
  }

  public abstract void setViewModel(@Nullable ApplyInfoViewModel viewModel);

  @Nullable
  public ApplyInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDatePickerHelper(@Nullable DatePickerHelper datePickerHelper);

  @Nullable
  public DatePickerHelper getDatePickerHelper() {
    return mDatePickerHelper;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static ViewApplyMoveInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyMoveInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewApplyMoveInBinding>inflateInternal(inflater, R.layout.view_apply_move_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static ViewApplyMoveInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyMoveInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewApplyMoveInBinding>inflateInternal(inflater, R.layout.view_apply_move_in, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes the view came from view_apply_move_in.
   */
  public static ViewApplyMoveInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewApplyMoveInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewApplyMoveInBinding)bind(component, view, R.layout.view_apply_move_in);
  }
}
