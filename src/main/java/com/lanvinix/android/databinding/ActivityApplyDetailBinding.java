/*
 * Abstract binding for the activity_apply_detail layout, exposing its resolved views as public
 * final fields and one bindable navigation value. Instances come from the static inflate
 * overloads, which inflate R.layout.activity_apply_detail, or from the bind overloads, which wrap
 * a view that is already inflated. Each overload routes through ViewDataBinding helpers, using
 * DataBindingUtil's default component when none is given. A concrete subclass supplies
 * setNavigation and the rebinding, while getNavigation only reads mNavigation.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.details.FileDownloadingNavigation;
import com.lanvinix.android.screens.apply.view.ApplyDetailContainerView;

public abstract class ActivityApplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView actionCardView;

  @NonNull
  public final AppbarDefaultBinding appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ApplyDetailContainerView detailContainerView;

  @NonNull
  public final ViewStubProxy offerStub;

  @NonNull
  public final Space topSpace;

  @Bindable
  protected FileDownloadingNavigation mNavigation;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; every view arrives
   * already located and cast by the subclass.
   */
  protected ActivityApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView actionCardView, AppbarDefaultBinding appbar, FrameLayout container,
      ApplyDetailContainerView detailContainerView, ViewStubProxy offerStub, Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCardView = actionCardView;
    this.appbar = appbar;
    // Registers the included appbar binding as contained in this one, so it is handled as part of
    // this binding.
    setContainedBinding(this.appbar);
    this.container = container;
    this.detailContainerView = detailContainerView;
    // The proxy wraps a ViewStub, so its inner binding stays null until the stub is inflated.
    this.offerStub = offerStub;
    this.topSpace = topSpace;
  }

  public abstract void setNavigation(@Nullable FileDownloadingNavigation navigation);

  @Nullable
  public FileDownloadingNavigation getNavigation() {
    return mNavigation;
  }

  @NonNull
  public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return (ActivityApplyDetailBinding)ViewDataBinding.<ActivityApplyDetailBinding>inflateInternal(inflater, R.layout.activity_apply_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false inflates the layout detached, so the caller must add the root
    // view itself.
    return (ActivityApplyDetailBinding)ViewDataBinding.<ActivityApplyDetailBinding>inflateInternal(inflater, R.layout.activity_apply_detail, null, false, component);
  }

  public static ActivityApplyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the layout id selects which binding class is
    // created for it.
    return (ActivityApplyDetailBinding)bind(component, view, R.layout.activity_apply_detail);
  }
}
