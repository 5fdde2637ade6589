/*
 * Declares the binding for the view_apply_detail_new_offer layout. The layout holds a divider, a
 * make-offer button, two title text views and four included price sections, each with its own
 * ViewApplyNewOfferPriceBinding. Bindable fields carry rent and security prices, the highest and
 * next offer prices, two color values and two Boolean switches. Subclasses supply every setter,
 * and this class supplies the getters. The constructor ties each included binding to this one, and
 * static inflate and bind helpers build or attach the binding, using the default component when
 * none is given.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;

public abstract class ViewApplyDetailNewOfferBinding extends ViewDataBinding {
    /**
     * Null until its setter runs; each getter here returns the last stored value without
     * conversion.
     */
    @Bindable
    protected String mNextOfferPrice;
    /**
     * Boxed, so the value can be null, which is distinct from false, before the switch is set.
     */
    @Bindable
    protected Boolean mShowNextRentOffer;
    @Bindable
    protected Boolean mShowNextDepositOffer;
    @Bindable
    protected String mSecurityPrice;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final ViewApplyNewOfferPriceBinding highestSecurityPrice;
    @Bindable
    protected String mSecurityHighestPrice;
    @NonNull
    public final MaterialButton makeOfferButton;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView monthlyRentTitle;
    @NonNull
    public final ViewApplyNewOfferPriceBinding nextRentPrice;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView securityDepositTitle;
    /**
     * Boxed Integer, so it can be null until setRentPriceColor runs.
     */
    @Bindable
    protected Integer mRentPriceColor;
    @Bindable
    protected Integer mSecurityPriceColor;
    @Bindable
    protected String mRentPrice;
    @NonNull
    public final ViewApplyNewOfferPriceBinding yourRentPrice;
    @NonNull
    public final ViewApplyNewOfferPriceBinding yourSecurityPrice;

    protected ViewApplyDetailNewOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dividerView, ViewApplyNewOfferPriceBinding highestSecurityPrice, MaterialButton makeOfferButton, android.support.v7.widget.AppCompatTextView monthlyRentTitle, ViewApplyNewOfferPriceBinding nextRentPrice, android.support.v7.widget.AppCompatTextView securityDepositTitle, ViewApplyNewOfferPriceBinding yourRentPrice, ViewApplyNewOfferPriceBinding yourSecurityPrice
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.highestSecurityPrice = highestSecurityPrice;
        // setContainedBinding links the included binding to this one so that it is rebound along
        // with it; the same call follows each of the four included price bindings.
        setContainedBinding(this.highestSecurityPrice);
        this.makeOfferButton = makeOfferButton;
        this.monthlyRentTitle = monthlyRentTitle;
        this.nextRentPrice = nextRentPrice;
        setContainedBinding(this.nextRentPrice);
        this.securityDepositTitle = securityDepositTitle;
        this.yourRentPrice = yourRentPrice;
        setContainedBinding(this.yourRentPrice);
        this.yourSecurityPrice = yourSecurityPrice;
        setContainedBinding(this.yourSecurityPrice);
    }
    public abstract void setNextOfferPrice(@Nullable String NextOfferPrice);

    @Nullable
    public String getRentPrice() {
        return mRentPrice;
    }
    @Nullable
    public String getNextOfferPrice() {
        return mNextOfferPrice;
    }
    @Nullable
    public Boolean getShowNextRentOffer() {
        return mShowNextRentOffer;
    }
    public abstract void setRentPrice(@Nullable String RentPrice);

    @Nullable
    public Boolean getShowNextDepositOffer() {
        return mShowNextDepositOffer;
    }
    @Nullable
    public String getSecurityPrice() {
        return mSecurityPrice;
    }
    @Nullable
    public String getSecurityHighestPrice() {
        return mSecurityHighestPrice;
    }
    public abstract void setRentPriceColor(@Nullable Integer RentPriceColor);

    /**
     * The two switches, one for rent and one for deposit, can each be set to null as well as to
     * true or false.
     */
    public abstract void setShowNextRentOffer(@Nullable Boolean ShowNextRentOffer);

    public abstract void setShowNextDepositOffer(@Nullable Boolean ShowNextDepositOffer);

    @Nullable
    public Integer getRentPriceColor() {
        return mRentPriceColor;
    }
    @Nullable
    public Integer getSecurityPriceColor() {
        return mSecurityPriceColor;
    }
    public abstract void setSecurityHighestPrice(@Nullable String SecurityHighestPrice);

    public abstract void setSecurityPrice(@Nullable String SecurityPrice);

    public abstract void setSecurityPriceColor(@Nullable Integer SecurityPriceColor);


    @NonNull
    public static ViewApplyDetailNewOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewApplyDetailNewOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the result of inflating R.layout.view_apply_detail_new_offer; when attachToRoot is
        // false, the caller must add the returned root view itself.
        return (ViewApplyDetailNewOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_detail_new_offer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewApplyDetailNewOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewApplyDetailNewOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewApplyDetailNewOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_detail_new_offer, null, false, bindingComponent);
    }


    public static ViewApplyDetailNewOfferBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewApplyDetailNewOfferBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This deprecated form takes an explicit binding component; the one-argument bind passes
        // DataBindingUtil's default.
        return (ViewApplyDetailNewOfferBinding)bind(bindingComponent, view, R.layout.view_apply_detail_new_offer);
    }
}
