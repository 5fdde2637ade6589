/*
 * Gives typed access to the views and included bindings of the fragment_apply_offer layout, with a
 * single layout variable holding the offer view model. The static inflate overloads create the
 * binding from the layout resource, and bind wraps a view that is already inflated; each falls
 * back to DataBindingUtil's default component. The constructor keeps every view and registers the
 * four included bindings, so executing this binding also runs theirs.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModel;
import com.lanvinix.android.widgets.ProgressButton;

public abstract class FragmentApplyOfferBinding extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final AppbarDefaultBinding appbar;

  @NonNull
  public final RecyclerView competitorsList;

  @NonNull
  public final ProgressBar competitorsProgressBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView emptyStateDescription;

  @NonNull
  public final AppCompatTextView emptyStateTitle;

  @NonNull
  public final TextView listHeaderDepositView;

  @NonNull
  public final TextView listHeaderNumberView;

  @NonNull
  public final TextView listHeaderRentView;

  @NonNull
  public final LinearLayout listTitleCellsView;

  @NonNull
  public final AppCompatTextView listTitleView;

  @NonNull
  public final ViewApplyBetBinding monthlyRateView;

  @NonNull
  public final ViewApplyBetBinding securityDepositView;

  @NonNull
  public final ViewDemandStateBinding stateView;

  @NonNull
  public final ProgressButton submitOfferButton;

  /**
   * Stays null until setViewModel runs, so getViewModel may return null.
   */
  @Bindable
  protected ApplyOfferViewModel mViewModel;

  /**
   * The four binding-typed arguments (appbar, monthlyRateView, securityDepositView and stateView)
   * are passed to setContainedBinding. The other views are only stored.
   */
  protected FragmentApplyOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, AppbarDefaultBinding appbar, RecyclerView competitorsList,
      ProgressBar competitorsProgressBar, View dividerView,
      AppCompatTextView emptyStateDescription, AppCompatTextView emptyStateTitle,
      TextView listHeaderDepositView, TextView listHeaderNumberView, TextView listHeaderRentView,
      LinearLayout listTitleCellsView, AppCompatTextView listTitleView,
      ViewApplyBetBinding monthlyRateView, ViewApplyBetBinding securityDepositView,
      ViewDemandStateBinding stateView, ProgressButton submitOfferButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.appbar = appbar;
    setContainedBinding(this.appbar);
    this.competitorsList = competitorsList;
    this.competitorsProgressBar = competitorsProgressBar;
    this.dividerView = dividerView;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateTitle = emptyStateTitle;
    this.listHeaderDepositView = listHeaderDepositView;
    this.listHeaderNumberView = listHeaderNumberView;
    this.listHeaderRentView = listHeaderRentView;
    this.listTitleCellsView = listTitleCellsView;
    this.listTitleView = listTitleView;
    // monthlyRateView and securityDepositView share the ViewApplyBetBinding type but are separate
    // instances, each registered on its own.
    this.monthlyRateView = monthlyRateView;
    setContainedBinding(this.monthlyRateView);
    this.securityDepositView = securityDepositView;
    setContainedBinding(this.securityDepositView);
    this.stateView = stateView;
    setContainedBinding(this.stateView);
    this.submitOfferButton = submitOfferButton;
  }

  /**
   * The subclass stores the argument in mViewModel; the getter returns that field unchanged.
   */
  public abstract void setViewModel(@Nullable ApplyOfferViewModel viewModel);

  @Nullable
  public ApplyOfferViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated view is added to that parent;
   * otherwise the parent, if any, is only used for layout parameters.
   */
  @NonNull
  public static FragmentApplyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApplyOfferBinding>inflateInternal(inflater, R.layout.fragment_apply_offer, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller places the returned root view.
   */
  @NonNull
  public static FragmentApplyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shares the layout id R.layout.fragment_apply_offer with the other inflate path, so both build
   * the same view tree.
   */
  @Deprecated
  @NonNull
  public static FragmentApplyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApplyOfferBinding>inflateInternal(inflater, R.layout.fragment_apply_offer, null, false, component);
  }

  /**
   * Wraps an existing view using DataBindingUtil's default component.
   */
  public static FragmentApplyOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplyOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the fragment_apply_offer layout named in the call.
    return (FragmentApplyOfferBinding)bind(component, view, R.layout.fragment_apply_offer);
  }
}
