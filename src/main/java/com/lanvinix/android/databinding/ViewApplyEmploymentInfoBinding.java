/*
 * Abstract binding for the view_apply_employment_info layout that exposes three radio buttons, a
 * title text view and five included labeled-edit-text child bindings, and holds an
 * ApplyInfoEmploymentHolder as the view model a subclass binds. The constructor receives the views
 * and child bindings already located, and links each child binding to this one. The static inflate
 * and bind methods end in inflateInternal or bind with that layout id, and the shorter forms use
 * DataBindingUtil's default component.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.info.ApplyInfoEmploymentHolder;

public abstract class ViewApplyEmploymentInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton employedRadio;

  /**
   * Each ViewLabeledEditTextBinding field is the binding of an included layout, not a plain view,
   * so its own views are reached through it.
   */
  @NonNull
  public final ViewLabeledEditTextBinding employerEdit;

  @NonNull
  public final ViewLabeledEditTextBinding incomeEdit;

  @NonNull
  public final ViewLabeledEditTextBinding sourceEdit;

  @NonNull
  public final AppCompatRadioButton studentRadio;

  @NonNull
  public final ViewLabeledEditTextBinding titleEdit;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatRadioButton unemployedRadio;

  @NonNull
  public final ViewLabeledEditTextBinding universityEdit;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected ApplyInfoEmploymentHolder mViewModel;

  protected ViewApplyEmploymentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton employedRadio,
      ViewLabeledEditTextBinding employerEdit, ViewLabeledEditTextBinding incomeEdit,
      ViewLabeledEditTextBinding sourceEdit, AppCompatRadioButton studentRadio,
      ViewLabeledEditTextBinding titleEdit, AppCompatTextView titleView,
      AppCompatRadioButton unemployedRadio, ViewLabeledEditTextBinding universityEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employedRadio = employedRadio;
    this.employerEdit = employerEdit;
    // setContainedBinding makes this binding the container of the child, so the child's rebind
    // requests are routed through this binding. The radio buttons and title view are plain views
    // and need no such call.
    setContainedBinding(this.employerEdit);
    this.incomeEdit = incomeEdit;
    setContainedBinding(this.incomeEdit);
    this.sourceEdit = sourceEdit;
    setContainedBinding(this.sourceEdit);
    this.studentRadio = studentRadio;
    this.titleEdit = titleEdit;
    setContainedBinding(this.titleEdit);
    this.titleView = titleView;
    this.unemployedRadio = unemployedRadio;
    this.universityEdit = universityEdit;
    // All five included bindings are linked the same way, so adding another included field needs
    // the same call.
    setContainedBinding(this.universityEdit);
  }

  public abstract void setViewModel(@Nullable ApplyInfoEmploymentHolder viewModel);

  @Nullable
  public ApplyInfoEmploymentHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewApplyEmploymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyEmploymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewApplyEmploymentInfoBinding>inflateInternal(inflater, R.layout.view_apply_employment_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewApplyEmploymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyEmploymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is unattached and has no parent layout parameters.
    return ViewDataBinding.<ViewApplyEmploymentInfoBinding>inflateInternal(inflater, R.layout.view_apply_employment_info, null, false, component);
  }

  public static ViewApplyEmploymentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewApplyEmploymentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from view_apply_employment_info.
    return (ViewApplyEmploymentInfoBinding)bind(component, view, R.layout.view_apply_employment_info);
  }
}
