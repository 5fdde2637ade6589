/*
 * Binds the apply-offer fragment layout to an ApplyOfferViewModel, using an 18-slot view array
 * that holds the root layout, an app bar include, a demand-state include, two bet-entry includes
 * and a submit button. Each LiveData on the view model and each included binding owns one bit in
 * mDirtyFlags. onFieldChange sets that bit when the value changes, setViewModel sets bit 16 and
 * invalidateAll sets bit 17. executeBindings then takes and clears the flags and re-reads only the
 * LiveData whose bit, or bit 16 or 17, is set. It re-registers their observers, pushes the values
 * into the included bindings and the submit button, and finally runs the includes' own pending
 * bindings.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.offer.ApplyDemandState;
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModel;
import com.lanvinix.android.widgets.ProgressButton;

/**
 * Concrete binding; the typed view fields and mViewModel it uses are passed to or held by
 * FragmentApplyOfferBinding, while this class adds the view-model wiring and change tracking.
 */
public class FragmentApplyOfferBindingImpl extends FragmentApplyOfferBinding {

    /**
     * Says which layouts are included under which parent slot, indexed into the same 18-entry
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views looked up by id to their slot in the bindings array, slots 7 to
     * 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count: 0 and 1 are the two RelativeLayouts, 2 is the submit button,
        // 3 to 6 are the includes and 7 to 17 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The root view, slot 0, includes the app bar layout, whose binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"appbar_default"},
            new int[] {3},
            new int[] {R.layout.appbar_default});
        // The inner RelativeLayout, slot 1, includes the demand-state view in slot 4 and the same
        // bet layout twice, in slots 5 and 6, giving two independent ViewApplyBetBinding
        // instances.
        sIncludes.setIncludes(1, 
            new String[] {"view_demand_state", "view_apply_bet", "view_apply_bet"},
            new int[] {4, 5, 6},
            new int[] {R.layout.view_demand_state,
                R.layout.view_apply_bet,
                R.layout.view_apply_bet});
        // Slot 2, the submit button, has no entry here; it is still filled by mapBindings and its
        // tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 7);
        sViewsWithIds.put(R.id.anchorView, 8);
        sViewsWithIds.put(R.id.listHeaderMemberNameView, 9);
        sViewsWithIds.put(R.id.listHeaderCreatedAtView, 10);
        sViewsWithIds.put(R.id.listHeaderNumberView, 11);
        sViewsWithIds.put(R.id.listHeaderDepositView, 12);
        sViewsWithIds.put(R.id.listHeaderRentView, 13);
        sViewsWithIds.put(R.id.highestRentView, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.suggestionButton, 16);
        sViewsWithIds.put(R.id.call_to_icon, 17);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    /**
     * mapBindings walks the root view tree once and fills an 18-slot array using the include and
     * id tables above; the private constructor then unpacks that array.
     */
    public FragmentApplyOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentApplyOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable local fields, matching localFieldId 0 to 15 in
        // onFieldChange and bits 0 to 15 of mDirtyFlags.
        super(bindingComponent, root, 16
            , (View) bindings[8]
            , (AppbarDefaultBinding) bindings[3]
            , (RecyclerView) bindings[14]
            , (ProgressBar) bindings[15]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (ViewApplyBetBinding) bindings[5]
            , (ViewApplyBetBinding) bindings[6]
            , (ViewDemandStateBinding) bindings[4]
            , (ProgressButton) bindings[2]
            );
        // Slots 0 and 1 are not passed to the superclass, so they are kept as fields of this
        // class.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Mapping has already consumed these views' tags, so they are reset to null here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.submitOfferButton.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass fills every view, including
        // the constant titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 17 alone is enough because every view-model mask
                // in executeBindings contains 0x20000 (for example 0x20000 & 0x30001 is non-zero),
                // so all reads and the constant title/required block run.
                mDirtyFlags = 0x20000L;
        }
        // Included bindings keep their own flags, so each is invalidated separately before
        // requestRebind schedules the pass.
        appbar.invalidateAll();
        stateView.invalidateAll();
        monthlyRateView.invalidateAll();
        securityDepositView.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of its four included bindings still has work; the own-flag read
     * is locked because the onChange helpers write the flags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (stateView.hasPendingBindings()) {
            return true;
        }
        if (monthlyRateView.hasPendingBindings()) {
            return true;
        }
        if (securityDepositView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38: viewModel variable id
        if (38 == variableId) {
            setViewModel((ApplyOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ApplyOfferViewModel ViewModel) {
        // The flag set under the lock makes the next pass re-read every LiveData, since bit 16
        // (0x10000) is part of every view-model mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Listeners of this binding learn that property 38, viewModel, changed before the rebind
        // is queued.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each include so that any LiveData those bindings observe
        // themselves is tied to the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
        stateView.setLifecycleOwner(lifecycleOwner);
        monthlyRateView.setLifecycleOwner(lifecycleOwner);
        securityDepositView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects a dirty bit of value 1 << localFieldId; for example slot 14,
        // isInProgress, sets 0x4000. Slots 1, 7, 10 and 13 belong to included bindings and the
        // rest to view-model LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSecurityDepositView((ViewApplyBetBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRentHighestOffer((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecurityAskingPrice((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSecurityHighestOffer((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSecurityDepositValue((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelMonthlyRentMinValue((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeAppbar((AppbarDefaultBinding) object, fieldId);
            case 8 :
                return onChangeViewModelApplyDemandState((MutableLiveData<ApplyDemandState>) object, fieldId);
            case 9 :
                return onChangeViewModelMonthlyRateValue((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeMonthlyRateView((ViewApplyBetBinding) object, fieldId);
            case 11 :
                return onChangeViewModelRentAskingPrice((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelSecurityDepositMinValue((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeStateView((ViewDemandStateBinding) object, fieldId);
            case 14 :
                return onChangeViewModelIsInProgress((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelShowHighestOffer((MutableLiveData<Boolean>) object, fieldId);
        }
        // Unknown slots set no bit and report no rebind.
        return false;
    }
    private boolean onChangeViewModelCurrency(MutableLiveData<String> ViewModelCurrency, int fieldId) {
        // fieldId 0 is the data-binding id for a change of the whole observed object, which is
        // what a LiveData update reports; any other field id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeSecurityDepositView(ViewApplyBetBinding SecurityDepositView, int fieldId) {
        // Included bindings report through the same path, but their bits (0x2 here) lie outside
        // the 0x3db7d read mask, so they lead only to the final executeBindingsOn calls.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRentHighestOffer(MutableLiveData<String> ViewModelRentHighestOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecurityAskingPrice(MutableLiveData<String> ViewModelSecurityAskingPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecurityHighestOffer(MutableLiveData<String> ViewModelSecurityHighestOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecurityDepositValue(MutableLiveData<Integer> ViewModelSecurityDepositValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthlyRentMinValue(MutableLiveData<Integer> ViewModelMonthlyRentMinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbar(AppbarDefaultBinding Appbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 is later read by the block that feeds stateView.setDemandState.
     */
    private boolean onChangeViewModelApplyDemandState(MutableLiveData<ApplyDemandState> ViewModelApplyDemandState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthlyRateValue(MutableLiveData<Integer> ViewModelMonthlyRateValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same include handling as bit 0x2, here for monthlyRateView.
     */
    private boolean onChangeMonthlyRateView(ViewApplyBetBinding MonthlyRateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRentAskingPrice(MutableLiveData<String> ViewModelRentAskingPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecurityDepositMinValue(MutableLiveData<Integer> ViewModelSecurityDepositMinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateView(ViewDemandStateBinding StateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 is later read by the block that sets the submit button's progress state.
     */
    private boolean onChangeViewModelIsInProgress(MutableLiveData<Boolean> ViewModelIsInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHighestOffer(MutableLiveData<Boolean> ViewModelShowHighestOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false; with no view model or a null LiveData, the views
        // receive null values and the progress state false.
        String viewModelRentAskingPriceResourcesGetStringApplyBetAskingPriceRentAskingPrice = null;
        Integer viewModelMonthlyRateValueGetValue = null;
        MutableLiveData<Integer> viewModelSecurityDepositValue = null;
        String viewModelSecurityHighestOfferValue = null;
        Integer viewModelSecurityDepositValueGetValue = null;
        boolean viewModelIsInProgressGetValue = false;
        MutableLiveData<String> viewModelSecurityHighestOffer = null;
        MutableLiveData<ApplyDemandState> viewModelApplyDemandState = null;
        // Read once into a local so the whole pass uses a single view model reference.
        ApplyOfferViewModel viewModel = mViewModel;
        Integer viewModelMonthlyRentMinValueGetValue = null;
        MutableLiveData<String> viewModelCurrency = null;
        String viewModelRentHighestOffer = null;
        Boolean viewModelShowHighestOfferGetValue = null;
        ApplyDemandState viewModelApplyDemandStateGetValue = null;
        MutableLiveData<Integer> viewModelSecurityDepositMinValue = null;
        String viewModelCurrencyValue = null;
        Integer viewModelSecurityDepositMinValueGetValue = null;
        MutableLiveData<String> viewModelSecurityAskingPrice = null;
        String viewModelSecurityAskingPriceValue = null;
        MutableLiveData<Integer> viewModelMonthlyRentMinValue = null;
        MutableLiveData<String> viewModelRentAskingPrice = null;
        String viewModelRentAskingPriceValue = null;
        String viewModelSecurityAskingPriceResourcesGetStringApplyBetAskingDepositViewModelSecurityAskingPriceValue = null;
        MutableLiveData<Boolean> viewModelIsInProgress = null;
        MutableLiveData<Boolean> viewModelShowHighestOffer = null;
        MutableLiveData<String> viewModelRentHighestOffer1 = null;
        MutableLiveData<Integer> viewModelMonthlyRateValue = null;

        // 0x3db7d is the union of all view-model read masks (bits 0, 2 to 6, 8, 9, 11, 12 and 14
        // to 17); when only include bits are set, every read is skipped.
        if ((dirtyFlags & 0x3db7dL) != 0) {


            // Each block runs when its own bit, bit 16 (new view model) or bit 17 (invalidateAll)
            // is set; for example a currency change sets 0x1, and 0x1 & 0x30001 selects only this
            // block.
            if ((dirtyFlags & 0x30001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currency
                        viewModelCurrency = viewModel.getCurrency();
                    }
                // Registers an observer on the current LiveData under slot 0, replacing any
                // registration on a previous object; this runs even when viewModel is null, which
                // passes null for the slot.
                updateLiveDataRegistration(0, viewModelCurrency);


                if (viewModelCurrency != null) {
                    // read viewModel.currency.getValue()
                    viewModelCurrencyValue = viewModelCurrency.getValue();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rentHighestOffer
                        viewModelRentHighestOffer1 = viewModel.getRentHighestOffer();
                    }
                // viewModelRentHighestOffer1 holds the LiveData and viewModelRentHighestOffer
                // holds its value.
                updateLiveDataRegistration(2, viewModelRentHighestOffer1);


                if (viewModelRentHighestOffer1 != null) {
                    // read viewModel.rentHighestOffer.getValue()
                    viewModelRentHighestOffer = viewModelRentHighestOffer1.getValue();
                }
            }
            // Besides reading the value, this block formats R.string.apply_bet_asking_deposit with
            // it, so the format argument is null whenever the view model, the LiveData or its
            // value is null.
            if ((dirtyFlags & 0x30008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.securityAskingPrice
                        viewModelSecurityAskingPrice = viewModel.getSecurityAskingPrice();
                    }
                updateLiveDataRegistration(3, viewModelSecurityAskingPrice);


                if (viewModelSecurityAskingPrice != null) {
                    // read viewModel.securityAskingPrice.getValue()
                    viewModelSecurityAskingPriceValue = viewModelSecurityAskingPrice.getValue();
                }


                    // read @string/apply_bet_asking_deposit
                    viewModelSecurityAskingPriceResourcesGetStringApplyBetAskingDepositViewModelSecurityAskingPriceValue = getRoot().getResources().getString(R.string.apply_bet_asking_deposit, viewModelSecurityAskingPriceValue);
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.securityHighestOffer
                        viewModelSecurityHighestOffer = viewModel.getSecurityHighestOffer();
                    }
                updateLiveDataRegistration(4, viewModelSecurityHighestOffer);


                if (viewModelSecurityHighestOffer != null) {
                    // read viewModel.securityHighestOffer.getValue()
                    viewModelSecurityHighestOfferValue = viewModelSecurityHighestOffer.getValue();
                }
            }
            // The LiveData object itself is kept, not only its value, because setListener below
            // receives the object.
            if ((dirtyFlags & 0x30020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.securityDepositValue
                        viewModelSecurityDepositValue = viewModel.getSecurityDepositValue();
                    }
                updateLiveDataRegistration(5, viewModelSecurityDepositValue);


                if (viewModelSecurityDepositValue != null) {
                    // read viewModel.securityDepositValue.getValue()
                    viewModelSecurityDepositValueGetValue = viewModelSecurityDepositValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.monthlyRentMinValue
                        viewModelMonthlyRentMinValue = viewModel.getMonthlyRentMinValue();
                    }
                updateLiveDataRegistration(6, viewModelMonthlyRentMinValue);


                if (viewModelMonthlyRentMinValue != null) {
                    // read viewModel.monthlyRentMinValue.getValue()
                    viewModelMonthlyRentMinValueGetValue = viewModelMonthlyRentMinValue.getValue();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.applyDemandState
                        viewModelApplyDemandState = viewModel.getApplyDemandState();
                    }
                updateLiveDataRegistration(8, viewModelApplyDemandState);


                if (viewModelApplyDemandState != null) {
                    // read viewModel.applyDemandState.getValue()
                    viewModelApplyDemandStateGetValue = viewModelApplyDemandState.getValue();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.monthlyRateValue
                        viewModelMonthlyRateValue = viewModel.getMonthlyRateValue();
                    }
                updateLiveDataRegistration(9, viewModelMonthlyRateValue);


                if (viewModelMonthlyRateValue != null) {
                    // read viewModel.monthlyRateValue.getValue()
                    viewModelMonthlyRateValueGetValue = viewModelMonthlyRateValue.getValue();
                }
            }
            // Formats apply_bet_asking_price with the rent asking value; the resulting text goes
            // to monthlyRateView.
            if ((dirtyFlags & 0x30800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rentAskingPrice
                        viewModelRentAskingPrice = viewModel.getRentAskingPrice();
                    }
                updateLiveDataRegistration(11, viewModelRentAskingPrice);


                if (viewModelRentAskingPrice != null) {
                    // read viewModel.rentAskingPrice.getValue()
                    viewModelRentAskingPriceValue = viewModelRentAskingPrice.getValue();
                }


                    // read @string/apply_bet_asking_price
                    viewModelRentAskingPriceResourcesGetStringApplyBetAskingPriceRentAskingPrice = getRoot().getResources().getString(R.string.apply_bet_asking_price, viewModelRentAskingPriceValue);
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.securityDepositMinValue
                        viewModelSecurityDepositMinValue = viewModel.getSecurityDepositMinValue();
                    }
                updateLiveDataRegistration(12, viewModelSecurityDepositMinValue);


                if (viewModelSecurityDepositMinValue != null) {
                    // read viewModel.securityDepositMinValue.getValue()
                    viewModelSecurityDepositMinValueGetValue = viewModelSecurityDepositMinValue.getValue();
                }
            }
            // safeUnbox turns a null Boolean into false, so the submit button never receives a
            // null progress state.
            if ((dirtyFlags & 0x34000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isInProgress
                        viewModelIsInProgress = viewModel.isInProgress();
                    }
                updateLiveDataRegistration(14, viewModelIsInProgress);


                if (viewModelIsInProgress != null) {
                    // read viewModel.isInProgress.getValue()
                    viewModelIsInProgressGetValue = ViewDataBinding.safeUnbox(viewModelIsInProgress.getValue());
                }
            }
            // Kept as a Boolean, so a null value reaches both bet views unchanged.
            if ((dirtyFlags & 0x38000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showHighestOffer
                        viewModelShowHighestOffer = viewModel.getShowHighestOffer();
                    }
                updateLiveDataRegistration(15, viewModelShowHighestOffer);


                if (viewModelShowHighestOffer != null) {
                    // read viewModel.showHighestOffer.getValue()
                    viewModelShowHighestOfferGetValue = viewModelShowHighestOffer.getValue();
                }
            }
        }
        // Each setter repeats its read block's mask, so a view is updated only when its value was
        // re-read in this pass.
        if ((dirtyFlags & 0x30800L) != 0) {
            this.monthlyRateView.setAskingPriceText(viewModelRentAskingPriceResourcesGetStringApplyBetAskingPriceRentAskingPrice);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // Both bet views share one currency value.
            this.monthlyRateView.setCurrency(viewModelCurrencyValue);
            this.securityDepositView.setCurrency(viewModelCurrencyValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.monthlyRateView.setHighestOffer(viewModelRentHighestOffer);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            // Passes the LiveData object rather than its current value.
            this.monthlyRateView.setListener(viewModelMonthlyRateValue);
        }
        // Only bit 17 reaches this block, so the fixed titles and required markers are set on the
        // first pass and after invalidateAll, not on view-model changes; rent is required and the
        // deposit is not.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.monthlyRateView.setRequired(true);
            this.monthlyRateView.setTitle(getRoot().getResources().getString(R.string.apply_bet_monthly_rent));
            this.securityDepositView.setRequired(false);
            this.securityDepositView.setTitle(getRoot().getResources().getString(R.string.apply_bet_security_deposit));
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // One showHighestOffer value controls both bet views.
            this.monthlyRateView.setShowHighestOffer(viewModelShowHighestOfferGetValue);
            this.securityDepositView.setShowHighestOffer(viewModelShowHighestOfferGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // The monthly rent minimum becomes monthlyRateView's warning value; the deposit
            // minimum goes to securityDepositView further down.
            this.monthlyRateView.setWarningValue(viewModelMonthlyRentMinValueGetValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            this.securityDepositView.setAskingPriceText(viewModelSecurityAskingPriceResourcesGetStringApplyBetAskingDepositViewModelSecurityAskingPriceValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            this.securityDepositView.setHighestOffer(viewModelSecurityHighestOfferValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            this.securityDepositView.setListener(viewModelSecurityDepositValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.securityDepositView.setWarningValue(viewModelSecurityDepositMinValueGetValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.stateView.setDemandState(viewModelApplyDemandStateGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // isInProgress drives the submit button's progress display.
            this.submitOfferButton.showProgress(viewModelIsInProgressGetValue);
        }
        // Included bindings run their pending work last, after this pass has set their inputs, so
        // they render the values just pushed.
        executeBindingsOn(appbar);
        executeBindingsOn(stateView);
        executeBindingsOn(monthlyRateView);
        executeBindingsOn(securityDepositView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currency
        flag 1 (0x2L): securityDepositView
        flag 2 (0x4L): viewModel.rentHighestOffer
        flag 3 (0x8L): viewModel.securityAskingPrice
        flag 4 (0x10L): viewModel.securityHighestOffer
        flag 5 (0x20L): viewModel.securityDepositValue
        flag 6 (0x40L): viewModel.monthlyRentMinValue
        flag 7 (0x80L): appbar
        flag 8 (0x100L): viewModel.applyDemandState
        flag 9 (0x200L): viewModel.monthlyRateValue
        flag 10 (0x400L): monthlyRateView
        flag 11 (0x800L): viewModel.rentAskingPrice
        flag 12 (0x1000L): viewModel.securityDepositMinValue
        flag 13 (0x2000L): stateView
        flag 14 (0x4000L): viewModel.isInProgress
        flag 15 (0x8000L): viewModel.showHighestOffer
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
