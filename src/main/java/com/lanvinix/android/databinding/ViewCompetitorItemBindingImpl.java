/*
 * Keeps a CompetitorItemView row in step with its binding variables: setters store a value, set a
 * bit in mDirtyFlags and request a rebind, and executeBindings takes those bits to decide which
 * views to update. Position fills numberView through a formatted string resource, competitor is
 * passed to the root view, and the offer view model's monthly rate LiveData is observed through
 * slot 0 so each new value is handed to the root as the current user's bet. Currency is only
 * stored and is not read when bindings run.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.model.api.apply.CompetitorItem;
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModel;
import com.lanvinix.android.screens.apply.view.CompetitorItemView;

public class ViewCompetitorItemBindingImpl extends ViewCompetitorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views with ids to binding slots 2 to 20; slot 0 is the root and slot 1 is
     * numberView, which has no entry here, giving 21 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.yourOfferLabelView, 2);
        sViewsWithIds.put(R.id.triangleBackgroundView, 3);
        sViewsWithIds.put(R.id.triangleView, 4);
        sViewsWithIds.put(R.id.numberContainerView, 5);
        sViewsWithIds.put(R.id.depositOffer, 6);
        sViewsWithIds.put(R.id.rentOffer, 7);
        sViewsWithIds.put(R.id.itemInnerContainer, 8);
        sViewsWithIds.put(R.id.salaryView, 9);
        sViewsWithIds.put(R.id.employmentIncomeView, 10);
        sViewsWithIds.put(R.id.roommatesView, 11);
        sViewsWithIds.put(R.id.competitorRoommate1View, 12);
        sViewsWithIds.put(R.id.competitorRoommate2View, 13);
        sViewsWithIds.put(R.id.competitorRoommate3View, 14);
        sViewsWithIds.put(R.id.roommatesCountView, 15);
        sViewsWithIds.put(R.id.petsView, 16);
        sViewsWithIds.put(R.id.competitorCatsView, 17);
        sViewsWithIds.put(R.id.competitorDogsView, 18);
        sViewsWithIds.put(R.id.competitorUnicornView, 19);
        sViewsWithIds.put(R.id.competitorDemandView, 20);
    }

    // views
    @NonNull
    private final CompetitorItemView mboundView0;
    // flag mapping
    //         flag 0 (0x1L): offerViewModel.monthlyRateValue
    //         flag 1 (0x2L): position
    //         flag 2 (0x4L): competitor
    //         flag 4 (0x10L): offerViewModel
    //         flag 5 (0x20L): null
    // end
    private long mDirtyFlags = -1L;

    public ViewCompetitorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ViewCompetitorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the monthly rate LiveData; each cast must agree with
        // the slot numbers above, and slot 1 is numberView.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[17]
                , (View) bindings[20]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[19]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (RelativeLayout) bindings[8]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (View) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (CompetitorItemView) bindings[0];
        // The root and numberView are the only views with binding expressions, so only their tags
        // are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.numberView.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so the first pass fills the number, the competitor and the rate
        // even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the catch-all bit and is part of every mask used in executeBindings (0x22,
            // 0x24, 0x31).
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter, with the same ids reused in notifyPropertyChanged;
        // an id not listed returns false.
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (53 == variableId) {
            setCompetitor((CompetitorItem) variable);
        } else if (56 == variableId) {
            setCurrency((java.lang.String) variable);
        } else if (48 == variableId) {
            setOfferViewModel((ApplyOfferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setCompetitor(@Nullable CompetitorItem Competitor) {
        this.mCompetitor = Competitor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        // Only stores the value, with no dirty bit or rebind, so changing the currency alone
        // leaves the views as they are.
        this.mCurrency = Currency;
    }

    @Override
    public void setOfferViewModel(@Nullable ApplyOfferViewModel OfferViewModel) {
        // Setting a new view model marks 0x10, and executeBindings then moves the LiveData
        // observer onto its monthly rate.
        this.mOfferViewModel = OfferViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the monthly rate LiveData, is watched; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeOfferViewModelMonthlyRateValue((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOfferViewModelMonthlyRateValue(MutableLiveData<java.lang.Integer> OfferViewModelMonthlyRateValue, int fieldId) {
        // Only fieldId 0 marks the rate dirty; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock so changes made while bindings execute
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        CompetitorItem competitor = mCompetitor;
        ApplyOfferViewModel offerViewModel = mOfferViewModel;
        java.lang.String numberViewAndroidStringCompetitorListNumberPosition = null;
        MutableLiveData<java.lang.Integer> offerViewModelMonthlyRateValue = null;
        java.lang.Integer offerViewModelMonthlyRateValueGetValue = null;
        // Mask 0x22 is position (0x2) or all (0x20); the string is built only then, so the
        // resource lookup is skipped when just the rate changes.
        if ((dirtyFlags & 0x22L) != 0) {
                    // read numberView.getResources().getString(R.string.competitor_list_number, position)
            numberViewAndroidStringCompetitorListNumberPosition = numberView.getResources().getString(R.string.competitor_list_number, position);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (offerViewModel != null) {
                    // read offerViewModel.monthlyRateValue
                    offerViewModelMonthlyRateValue = offerViewModel.getMonthlyRateValue();
                }
            // Registration runs on every 0x31 pass; passing null when there is no view model drops
            // any earlier observer, so a cleared view model no longer triggers rebinds.
            updateLiveDataRegistration(0, offerViewModelMonthlyRateValue);


                // When the LiveData is absent the value stays null, and null is what the root view
                // receives.
                if (offerViewModelMonthlyRateValue != null) {
                    // read offerViewModel.monthlyRateValue.getValue()
                    offerViewModelMonthlyRateValueGetValue = offerViewModelMonthlyRateValue.getValue();
                }
        }
        // Mask 0x24 is competitor (0x4) or all, so a competitor is pushed to the root only when it
        // was set or everything was invalidated.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView0.setCompetitor(competitor);
        }
        // Example: a new monthly rate value arrives, onFieldChange sets 0x1, and on the next pass
        // 0x1 passes 0x31 but neither 0x22 nor 0x24, so only the bet is updated.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView0.setCurrentUserMonthlyRentBet(offerViewModelMonthlyRateValueGetValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs under the same 0x22 mask as the string lookup above, so the text is never set
            // from a string that was not built.
            TextViewBindingAdapter.setText(this.numberView, numberViewAndroidStringCompetitorListNumberPosition);
        }
    }
}
