/*
 * Gives typed access to every view and included sub-layout binding of the fragment_apply_info
 * layout, and declares its six layout variables. The static inflate overloads create the binding
 * from that layout resource, and bind attaches to a view that is already inflated; both paths hand
 * a binding component to ViewDataBinding, using DataBindingUtil's default component unless one is
 * given. The constructor stores each view and registers every included binding with this one. The
 * variable setters are abstract, so a subclass writes the protected m-fields that the getters then
 * return.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel;
import com.lanvinix.android.screens.apply.info.DatePickerHelper;
import com.lanvinix.android.screens.profile.own.HideKeyboardScrollView;
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel;
import com.lanvinix.android.widgets.ProgressButton;

public abstract class FragmentApplyInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppbarDefaultBinding appbar;

  @NonNull
  public final ViewApplyToggledContainerBinding applyInfoDocumentsAdding;

  @NonNull
  public final ViewApplyEmploymentInfoBinding applyInfoEmployment;

  @NonNull
  public final ViewApplyToggledContainerBinding applyNotesAdding;

  @NonNull
  public final ViewApplyToggledContainerBinding applyPetsAdding;

  @NonNull
  public final ViewApplyToggledContainerBinding applyReferenceAdding;

  @NonNull
  public final ViewApplyToggledContainerBinding applyRentalHistoryAdding;

  @NonNull
  public final ViewApplyToggledContainerBinding applyRoommateAdding;

  @NonNull
  public final AppCompatTextView birthDateLabel;

  @NonNull
  public final AppCompatTextView birthDateValue;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView emailValue;

  @NonNull
  public final AppCompatTextView fullNameView;

  @NonNull
  public final ViewApplyMoveInBinding moveInView;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView phoneValue;

  @NonNull
  public final View profileBackground;

  @NonNull
  public final HideKeyboardScrollView scrollView;

  @NonNull
  public final ViewVerifyPhoneBinding verifyPhoneView;

  /**
   * Each variable field stays null until its setter runs, which is why every getter below is
   * marked Nullable.
   */
  @Bindable
  protected ApplyInfoViewModel mViewModel;

  @Bindable
  protected VerifyPhoneViewModel mVerifyPhoneViewModel;

  @Bindable
  protected String mPetDepositText;

  @Bindable
  protected Fragment mLifecycleOwner;

  @Bindable
  protected View.OnClickListener mOnNextClickListener;

  @Bindable
  protected DatePickerHelper mDatePickerHelper;

  /**
   * The base constructor runs first, then each final view field is assigned. Exactly the ten
   * binding-typed arguments go through setContainedBinding: appbar, the seven apply containers and
   * employment section, moveInView and verifyPhoneView.
   */
  protected FragmentApplyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarDefaultBinding appbar, ViewApplyToggledContainerBinding applyInfoDocumentsAdding,
      ViewApplyEmploymentInfoBinding applyInfoEmployment,
      ViewApplyToggledContainerBinding applyNotesAdding,
      ViewApplyToggledContainerBinding applyPetsAdding,
      ViewApplyToggledContainerBinding applyReferenceAdding,
      ViewApplyToggledContainerBinding applyRentalHistoryAdding,
      ViewApplyToggledContainerBinding applyRoommateAdding, AppCompatTextView birthDateLabel,
      AppCompatTextView birthDateValue, View dividerView, AppCompatTextView emailText,
      AppCompatTextView emailValue, AppCompatTextView fullNameView,
      ViewApplyMoveInBinding moveInView, ProgressButton nextButton, AppCompatTextView phoneText,
      AppCompatTextView phoneValue, View profileBackground, HideKeyboardScrollView scrollView,
      ViewVerifyPhoneBinding verifyPhoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    // Registering the included binding ties it to this parent, so executing this binding also
    // executes the included layout's bindings.
    setContainedBinding(this.appbar);
    this.applyInfoDocumentsAdding = applyInfoDocumentsAdding;
    setContainedBinding(this.applyInfoDocumentsAdding);
    this.applyInfoEmployment = applyInfoEmployment;
    setContainedBinding(this.applyInfoEmployment);
    this.applyNotesAdding = applyNotesAdding;
    setContainedBinding(this.applyNotesAdding);
    this.applyPetsAdding = applyPetsAdding;
    setContainedBinding(this.applyPetsAdding);
    this.applyReferenceAdding = applyReferenceAdding;
    setContainedBinding(this.applyReferenceAdding);
    this.applyRentalHistoryAdding = applyRentalHistoryAdding;
    setContainedBinding(this.applyRentalHistoryAdding);
    this.applyRoommateAdding = applyRoommateAdding;
    setContainedBinding(this.applyRoommateAdding);
    // Plain views such as these labels, dividers and buttons need no registration, only a field
    // assignment.
    this.birthDateLabel = birthDateLabel;
    this.birthDateValue = birthDateValue;
    this.dividerView = dividerView;
    this.emailText = emailText;
    this.emailValue = emailValue;
    this.fullNameView = fullNameView;
    this.moveInView = moveInView;
    setContainedBinding(this.moveInView);
    this.nextButton = nextButton;
    this.phoneText = phoneText;
    this.phoneValue = phoneValue;
    this.profileBackground = profileBackground;
    this.scrollView = scrollView;
    this.verifyPhoneView = verifyPhoneView;
    setContainedBinding(this.verifyPhoneView);
  }

  /**
   * The subclass implements this setter and stores the value in mViewModel, which the getter reads
   * back without computing anything.
   */
  public abstract void setViewModel(@Nullable ApplyInfoViewModel viewModel);

  @Nullable
  public ApplyInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVerifyPhoneViewModel(@Nullable VerifyPhoneViewModel verifyPhoneViewModel);

  @Nullable
  public VerifyPhoneViewModel getVerifyPhoneViewModel() {
    return mVerifyPhoneViewModel;
  }

  public abstract void setPetDepositText(@Nullable String petDepositText);

  @Nullable
  public String getPetDepositText() {
    return mPetDepositText;
  }

  /**
   * The parameter is typed as Fragment, so only a Fragment can be stored in mLifecycleOwner
   * through this variable.
   */
  public abstract void setLifecycleOwner(@Nullable Fragment lifecycleOwner);

  /**
   * Overrides the base getter with a narrower Fragment return type and returns whatever the setter
   * last stored in mLifecycleOwner, or null before that.
   */
  @Override
  @Nullable
  public Fragment getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public abstract void setOnNextClickListener(@Nullable View.OnClickListener onNextClickListener);

  @Nullable
  public View.OnClickListener getOnNextClickListener() {
    return mOnNextClickListener;
  }

  public abstract void setDatePickerHelper(@Nullable DatePickerHelper datePickerHelper);

  @Nullable
  public DatePickerHelper getDatePickerHelper() {
    return mDatePickerHelper;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, which may be
   * null if none was set.
   */
  @NonNull
  public static FragmentApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument form, both naming
   * R.layout.fragment_apply_info as the layout to inflate.
   */
  @Deprecated
  @NonNull
  public static FragmentApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApplyInfoBinding>inflateInternal(inflater, R.layout.fragment_apply_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentApplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApplyInfoBinding>inflateInternal(inflater, R.layout.fragment_apply_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, for example by a fragment, instead of inflating a new
   * one.
   */
  public static FragmentApplyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the fragment_apply_info layout that is passed
    // alongside it.
    return (FragmentApplyInfoBinding)bind(component, view, R.layout.fragment_apply_info);
  }
}
