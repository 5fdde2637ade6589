/*
 * Declares the binding type for the view_demand_state layout, which carries one bindable value: an
 * ApplyDemandState. A subclass implements setDemandState and the getter returns the stored field.
 * The static inflate and bind methods create or attach an instance for that layout, using the
 * default binding component unless a component is passed explicitly.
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
import com.lanvinix.android.screens.apply.offer.ApplyDemandState;

public abstract class ViewDemandStateBinding extends ViewDataBinding {
  @Bindable
  protected ApplyDemandState mDemandState;

  /**
   * Only a local field count is passed on; this layout exposes no views as fields.
   */
  protected ViewDemandStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses decide whether setting the state marks the views dirty and requests a rebind.
   */
  public abstract void setDemandState(@Nullable ApplyDemandState DemandState);

  @Nullable
  public ApplyDemandState getDemandState() {
    return mDemandState;
  }

  @NonNull
  public static ViewDemandStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDemandStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((ViewDemandStateBinding)inflateInternal(inflater, R.layout.view_demand_state, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ViewDemandStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDemandStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ((ViewDemandStateBinding)inflateInternal(inflater, R.layout.view_demand_state, null, false, bindingComponent));
  }

  public static ViewDemandStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDemandStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_demand_state layout for the cast to this type to hold.
    return (ViewDemandStateBinding)bind(bindingComponent, view, R.layout.view_demand_state);
  }
}
