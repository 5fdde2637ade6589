/*
 * Declares typed access to R.layout.fragment_search_city: a city list, its header, a nearby entry
 * and the scroll root, plus one bindable navigation handler. A concrete subclass implements
 * setNavigation. Instances come from the static inflate and bind methods, which delegate to
 * ViewDataBinding with this layout's id.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.search.place.city.SearchCityNavigation;

public abstract class FragmentSearchCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cities;

  @NonNull
  public final TextView citiesHeader;

  @NonNull
  public final TextView nearby;

  @NonNull
  public final NestedScrollView nsvRoot;

  /**
   * Written by the subclass's setNavigation. It is null until set, and getNavigation returns it
   * unchanged.
   */
  @Bindable
  protected SearchCityNavigation mNavigation;

  /**
   * Stores the four views in field order. The view arguments come from the subclass, which pulls
   * them from its mapped slots.
   */
  protected FragmentSearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cities, TextView citiesHeader, TextView nearby, NestedScrollView nsvRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cities = cities;
    this.citiesHeader = citiesHeader;
    this.nearby = nearby;
    this.nsvRoot = nsvRoot;
  }

  /**
   * The implementation records the change and schedules a rebind. Passing null makes clicks on the
   * nearby view do nothing.
   */
  public abstract void setNavigation(@Nullable SearchCityNavigation navigation);

  @Nullable
  public SearchCityNavigation getNavigation() {
    return mNavigation;
  }

  /**
   * Uses the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchCityBinding>inflateInternal(inflater, R.layout.fragment_search_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent (root null, attachToRoot false), so the result must be attached by
   * the caller.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchCityBinding>inflateInternal(inflater, R.layout.fragment_search_city, null, false, component);
  }

  public static FragmentSearchCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an existing view hierarchy of fragment_search_city. The cast holds only for views
   * from that layout.
   */
  @Deprecated
  public static FragmentSearchCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchCityBinding)bind(component, view, R.layout.fragment_search_city);
  }
}
