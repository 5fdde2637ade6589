/*
 * Declares three bindable values for the new-offer price layout (a title, a price text and a price
 * color) with getters over the stored fields. Static factories inflate or attach the layout. The
 * concrete subclass implements the setters, which store a value and schedule a rebind. No child
 * views or observed fields are exposed.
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

public abstract class ViewApplyNewOfferPriceBinding extends ViewDataBinding {

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mPrice;

  /**
   * Boxed so it can be null; the subclass unboxes a null color to 0 before applying it.
   */
  @Bindable
  protected Integer mPriceColor;

  protected ViewApplyNewOfferPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  public abstract void setPriceColor(@Nullable Integer priceColor);

  @Nullable
  public Integer getPriceColor() {
    return mPriceColor;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static ViewApplyNewOfferPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyNewOfferPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewApplyNewOfferPriceBinding>inflateInternal(inflater, R.layout.view_apply_new_offer_price, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root.
   */
  @NonNull
  public static ViewApplyNewOfferPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyNewOfferPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewApplyNewOfferPriceBinding>inflateInternal(inflater, R.layout.view_apply_new_offer_price, null, false, component);
  }

  public static ViewApplyNewOfferPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from view_apply_new_offer_price.
   */
  @Deprecated
  public static ViewApplyNewOfferPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewApplyNewOfferPriceBinding)bind(component, view, R.layout.view_apply_new_offer_price);
  }
}
