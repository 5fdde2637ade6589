/*
 * Declares the binding for the toggled container layout, exposing its switch, its title text and a
 * ViewStubProxy. It also holds seven bindable variables: an inner layout id, a Fragment owner,
 * title, description, container type, ApplyInfoViewModel and an enabled-state
 * MutableLiveData<Boolean>. The getters return the stored fields, and the concrete subclass
 * implements each setter. Static inflate and bind factories resolve
 * R.layout.view_apply_toggled_container, routing the overloads without a component through
 * DataBindingUtil's default component.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel;
import com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType;

public abstract class ViewApplyToggledContainerBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * ViewStubProxy holds the stub until it is inflated; after that, the inflated view and any
   * binding for it are reached through the proxy.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  /**
   * Boxed Integer, so the layout id may be null.
   */
  @Bindable
  protected Integer mInnerLayout;

  @Bindable
  protected Fragment mLifecycleOwner;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  @Bindable
  protected ApplyComplementedContainerType mComplementedContainerType;

  @Bindable
  protected ApplyInfoViewModel mViewModel;

  @Bindable
  protected MutableLiveData<Boolean> mIsEnabledListener;

  protected ViewApplyToggledContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat switchButton, AppCompatTextView titleText,
      ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.viewStub = viewStub;
  }

  @Nullable
  public Integer getInnerLayout() {
    return mInnerLayout;
  }

  public abstract void setInnerLayout(@Nullable Integer innerLayout);

  /**
   * Overrides the base getLifecycleOwner with the narrower Fragment return type and reads the
   * bindable field. setLifecycleOwner(Fragment) below is an overload, not an override, of the base
   * setLifecycleOwner(LifecycleOwner), so the two setters take different argument types.
   */
  @Override
  @Nullable
  public Fragment getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public abstract void setLifecycleOwner(@Nullable Fragment lifecycleOwner);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public ApplyComplementedContainerType getComplementedContainerType() {
    return mComplementedContainerType;
  }

  public abstract void setComplementedContainerType(
      @Nullable ApplyComplementedContainerType complementedContainerType);

  @Nullable
  public ApplyInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ApplyInfoViewModel viewModel);

  /**
   * Returns the LiveData holder itself, not its current Boolean value, which may be null.
   */
  @Nullable
  public MutableLiveData<Boolean> getIsEnabledListener() {
    return mIsEnabledListener;
  }

  public abstract void setIsEnabledListener(@Nullable MutableLiveData<Boolean> isEnabledListener);

  @NonNull
  public static ViewApplyToggledContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewApplyToggledContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ViewApplyToggledContainerBinding>inflateInternal(inflater, R.layout.view_apply_toggled_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewApplyToggledContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewApplyToggledContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewApplyToggledContainerBinding>inflateInternal(inflater, R.layout.view_apply_toggled_container, null, false, component);
  }

  public static ViewApplyToggledContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewApplyToggledContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ViewApplyToggledContainerBinding)bind(component, view, R.layout.view_apply_toggled_container);
  }
}
