/*
 * Declares the binding type for the view_competitor_item layout, holding every view that layout
 * gives an id and four bindable variables: a currency string, a competitor item, an offer view
 * model and a list position. Subclasses pass the found views into the constructor and implement
 * the four setters, while the getters here just return the stored fields. The static inflate and
 * bind methods build or attach an instance for that layout, using the default binding component
 * unless a component is passed explicitly.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.model.api.apply.CompetitorItem;
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModel;

public abstract class ViewCompetitorItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView depositOffer;

  @NonNull
  public final TextView yourOfferLabelView;

  @NonNull
  public final AppCompatImageView competitorCatsView;

  @NonNull
  public final AppCompatImageView competitorDogsView;

  @NonNull
  public final AppCompatImageView competitorRoommate2View;

  @NonNull
  public final AppCompatTextView roommatesCountView;

  @NonNull
  public final AppCompatImageView competitorRoommate3View;

  @NonNull
  public final AppCompatTextView roommatesView;

  @NonNull
  public final AppCompatTextView employmentIncomeView;

  @NonNull
  public final View competitorDemandView;

  @NonNull
  public final LinearLayout numberContainerView;

  @NonNull
  public final RelativeLayout itemInnerContainer;

  @NonNull
  public final AppCompatTextView petsView;

  @NonNull
  public final AppCompatImageView triangleView;

  @NonNull
  public final AppCompatTextView rentOffer;

  @NonNull
  public final AppCompatImageView competitorUnicornView;

  @NonNull
  public final View triangleBackgroundView;

  @NonNull
  public final AppCompatTextView numberView;

  @NonNull
  public final AppCompatImageView competitorRoommate1View;

  @NonNull
  public final AppCompatTextView salaryView;

  /**
   * Bindable variables are written only by the abstract setters and read back through the getters
   * below; each may be null.
   */
  @Bindable
  protected String mCurrency;

  @Bindable
  protected CompetitorItem mCompetitor;

  @Bindable
  protected ApplyOfferViewModel mOfferViewModel;

  @Bindable
  protected Integer mPosition;

  /**
   * The subclass passes the views it found by id; the order of parameters is fixed, so a subclass
   * must cast each binding slot to the matching position.
   */
  protected ViewCompetitorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView competitorCatsView, View competitorDemandView,
      AppCompatImageView competitorDogsView, AppCompatImageView competitorRoommate1View,
      AppCompatImageView competitorRoommate2View, AppCompatImageView competitorRoommate3View,
      AppCompatImageView competitorUnicornView, AppCompatTextView depositOffer,
      AppCompatTextView employmentIncomeView, RelativeLayout itemInnerContainer,
      LinearLayout numberContainerView, AppCompatTextView numberView, AppCompatTextView petsView,
      AppCompatTextView rentOffer,
      AppCompatTextView roommatesCountView, AppCompatTextView roommatesView,
      AppCompatTextView salaryView, View triangleBackgroundView, AppCompatImageView triangleView,
      TextView yourOfferLabelView) {
    // The local field count tells the base class how many observable values this binding may watch
    // at once.
    super(_bindingComponent, _root, _localFieldCount);
    this.competitorCatsView = competitorCatsView;
    this.competitorDemandView = competitorDemandView;
    this.competitorDogsView = competitorDogsView;
    this.competitorRoommate1View = competitorRoommate1View;
    this.competitorRoommate2View = competitorRoommate2View;
    this.competitorRoommate3View = competitorRoommate3View;
    this.competitorUnicornView = competitorUnicornView;
    this.depositOffer = depositOffer;
    this.employmentIncomeView = employmentIncomeView;
    this.itemInnerContainer = itemInnerContainer;
    this.numberContainerView = numberContainerView;
    this.numberView = numberView;
    this.petsView = petsView;
    this.rentOffer = rentOffer;
    this.roommatesCountView = roommatesCountView;
    this.roommatesView = roommatesView;
    this.salaryView = salaryView;
    this.triangleBackgroundView = triangleBackgroundView;
    this.triangleView = triangleView;
    this.yourOfferLabelView = yourOfferLabelView;
  }

  /**
   * Each setter is implemented by the subclass, which decides whether a change marks views dirty
   * and requests a rebind.
   */
  public abstract void setCurrency(@Nullable String Currency);

  public abstract void setCompetitor(@Nullable CompetitorItem Competitor);

  public abstract void setOfferViewModel(@Nullable ApplyOfferViewModel OfferViewModel);

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @Nullable
  public CompetitorItem getCompetitor() {
    return mCompetitor;
  }

  @Nullable
  public ApplyOfferViewModel getOfferViewModel() {
    return mOfferViewModel;
  }

  @NonNull
  public static ViewCompetitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a component set through DataBindingUtil is picked up
    // without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCompetitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates view_competitor_item into the given parent and casts the result; the cast holds
    // because the layout id always names this binding type.
    return ((ViewCompetitorItemBinding)inflateInternal(inflater, R.layout.view_competitor_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ViewCompetitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is built detached, so no layout parameters from a parent are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCompetitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attaching, leaving the caller to add the returned root to
    // a view group.
    return ((ViewCompetitorItemBinding)inflateInternal(inflater, R.layout.view_competitor_item, null, false, bindingComponent));
  }

  /**
   * The view must be the root of a view_competitor_item layout, since the cast below depends on
   * that layout id.
   */
  public static ViewCompetitorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCompetitorItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view with an explicit component and casts the result to this type.
    return (ViewCompetitorItemBinding)bind(bindingComponent, view, R.layout.view_competitor_item);
  }
}
