/*
 * Declares the binding for the apply-bet layout: six view references plus eight bindable values.
 * Each value is held in a protected field with a public getter and an abstract setter. Callers set
 * values through the setters or through setVariable in the subclass, which records what changed
 * and later pushes the values into the views and into the ApplyBetView root. Static factories
 * inflate R.layout.view_apply_bet or bind an existing view, all routed through ViewDataBinding
 * with that layout id.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinix.android.R;

public abstract class ViewApplyBetBinding extends ViewDataBinding {

    @NonNull
    public final TextView applyTitle;
    @NonNull
    public final RelativeLayout controlsContainerView;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatTextView highestOfferView;
    @NonNull
    public final AppCompatTextView minusButton;
    @NonNull
    public final AppCompatTextView plusButton;
    /**
     * The getter reads this field directly, so a value set since the last binding pass is visible
     * here before the views show it.
     */
    @Bindable
    protected Integer mWarningValue;

    protected ViewApplyBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView applyTitle, RelativeLayout controlsContainerView, AppCompatEditText editText,
                                  AppCompatTextView highestOfferView, AppCompatTextView minusButton, AppCompatTextView plusButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyTitle = applyTitle;
        this.controlsContainerView = controlsContainerView;
        this.editText = editText;
        this.highestOfferView = highestOfferView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
    }

    /**
     * Implementations store the value and schedule a rebind. Null is allowed and reaches the root
     * view unchanged.
     */
    public abstract void setWarningValue(@Nullable Integer warningValue);

    @Nullable
    public Integer getWarningValue() {
        return mWarningValue;
    }

    /**
     * Boxed so it can be null. During binding a null value unboxes to false, which hides the
     * highest-offer view.
     */
    @Bindable
    protected Boolean mShowHighestOffer;

    public abstract void setShowHighestOffer(@Nullable Boolean showHighestOffer);

    @Nullable
    public Boolean getShowHighestOffer() {
        return mShowHighestOffer;
    }

    /**
     * Shown as-is in the asking price text view on the next binding pass.
     */
    @Bindable
    protected String mAskingPriceText;

    public abstract void setAskingPriceText(@Nullable String askingPriceText);

    @Nullable
    public String getAskingPriceText() {
        return mAskingPriceText;
    }

    /**
     * Used as the format argument of the apply_bet_highest_offer string resource rather than shown
     * directly.
     */
    @Bindable
    protected String mHighestOffer;

    public abstract void setHighestOffer(@Nullable String highestOffer);

    @Nullable
    public String getHighestOffer() {
        return mHighestOffer;
    }

    /**
     * Null unboxes to false before it reaches the root view.
     */
    @Bindable
    protected Boolean mRequired;

    public abstract void setRequired(@Nullable Boolean required);

    @Nullable
    public Boolean getRequired() {
        return mRequired;
    }

    /**
     * Applied as the text of applyTitle.
     */
    @Bindable
    protected String mTitle;

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * The LiveData instance itself is observed. Once set, each change to its value marks the
     * binding dirty, and the instance is passed to the root view on the next pass.
     */
    @Bindable
    protected MutableLiveData<Integer> mListener;

    public abstract void setListener(@Nullable MutableLiveData<Integer> listener);

    @Nullable
    public MutableLiveData<Integer> getListener() {
        return mListener;
    }

    /**
     * Forwarded unchanged to the root ApplyBetView.
     */
    @Bindable
    protected String mCurrency;

    public abstract void setCurrency(@Nullable String currency);

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    @NonNull
    public static ViewApplyBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewApplyBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewApplyBetBinding>inflateInternal(inflater, R.layout.view_apply_bet, root, attachToRoot, component);
    }

    @NonNull
    public static ViewApplyBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewApplyBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller places the returned root
        // view.
        return ViewDataBinding.<ViewApplyBetBinding>inflateInternal(inflater, R.layout.view_apply_bet, null, false, component);
    }

    public static ViewApplyBetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewApplyBetBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base bind builds for the view_apply_bet layout id.
        return (ViewApplyBetBinding) bind(component, view, R.layout.view_apply_bet);
    }
}
