/*
 * Binds a rental-history form row to an ApplyInfoRentalHistoryHolder. The row is an
 * ApplyComplementedContainerItem root holding three labeled edit texts (address, city, price) and
 * a term spinner. setHolder and the LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, reads the holder,
 * re-registers observers and pushes values only into the included bindings whose bits are set.
 * Bits 0x1 to 0x40 each stand for one of seven observed LiveData fields, 0x80 for the holder and
 * 0x100 for a full refresh, so each mask tested is one field bit plus 0x180.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.info.ApplyInfoRentalHistoryHolder;
import com.lanvinix.android.screens.apply.view.ApplyComplementedContainerItem;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;

public class ViewApplyRentalHistoryItemBindingImpl extends ViewApplyRentalHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: slot 0 is the root container, and slots 1 to 4 receive the included
        // layouts (three labeled edit texts, then one term spinner) in the order the arrays list
        // them.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text", "view_apply_term_spinner"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text,
                R.layout.view_labeled_edit_text, R.layout.view_apply_term_spinner});
        // No views other than the includes are looked up by id, so mapBindings gets no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ApplyComplementedContainerItem mboundView01;
    @Nullable
    private final ViewLabeledEditTextBinding mboundView0;
    @Nullable
    private final ViewLabeledEditTextBinding mboundView02;
    @Nullable
    private final ViewLabeledEditTextBinding mboundView03;
    @Nullable
    private final ViewApplyTermSpinnerBinding mboundView04;

    /**
     * Starts with every bit set, so any check made before invalidateAll runs sees pending work;
     * the constructor then narrows it to 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewApplyRentalHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the five-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewApplyRentalHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local LiveData observation slots, matching ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
        );
        // Slot 1 is the first include, which gets the address hint in executeBindings;
        // setContainedBinding attaches each include to this binding.
        this.mboundView0 = (ViewLabeledEditTextBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ApplyComplementedContainerItem) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ViewLabeledEditTextBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ViewLabeledEditTextBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (ViewApplyTermSpinnerBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value and constant
        // input type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone forces a full refresh because every mask tested in executeBindings
                // contains 0x100.
                mDirtyFlags = 0x100L;
        }
        // Each include keeps its own dirty flags, so each one is invalidated separately.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each include; any include with pending work makes
            // the whole row pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 65 is the id of the "holder" variable
        if (65 == variableId) {
            setHolder((ApplyInfoRentalHistoryHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHolder(@Nullable ApplyInfoRentalHistoryHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // 0x80 is in every field mask in executeBindings, so a new holder rereads all seven
            // LiveData fields and the four plain strings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so their LiveData observers follow the same lifecycle as this
        // row.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 city error, 1 price
        // text, 2 price error, 3 city text, 4 address text, 5 address error, 6 term text; each
        // cast expects a MutableLiveData<String> in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeHolderCityErrorMessage((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeHolderPriceTextListener((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeHolderPriceErrorMessage((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeHolderCityTextListener((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeHolderAddressTextListener((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeHolderAddressErrorMessage((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeHolderTermTextListener((MutableLiveData<String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeHolderCityErrorMessage(MutableLiveData<String> HolderCityErrorMessage, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set, and
        // returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderPriceTextListener(MutableLiveData<String> HolderPriceTextListener, int fieldId) {
        // Same pattern as above, with bit 0x2 for the price text listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderPriceErrorMessage(MutableLiveData<String> HolderPriceErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderCityTextListener(MutableLiveData<String> HolderCityTextListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderAddressTextListener(MutableLiveData<String> HolderAddressTextListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderAddressErrorMessage(MutableLiveData<String> HolderAddressErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderTermTextListener(MutableLiveData<String> HolderTermTextListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-binding sets fresh bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null; with a null holder they stay null, observers are dropped and
        // the includes receive nulls.
        ApplyInfoRentalHistoryHolder holder = mHolder;
        MutableLiveData<String> holderCityErrorMessage = null;
        String holderCityErrorMessageValue = null;
        String holderPriceHint = null;
        String holderCurrency = null;
        String holderAddressHint = null;
        String holderCityHint = null;
        MutableLiveData<String> holderPriceTextListener = null;
        String holderPriceTextListenerValue = null;
        MutableLiveData<String> holderPriceErrorMessage = null;
        String holderPriceErrorMessageValue = null;
        MutableLiveData<String> holderCityTextListener = null;
        String holderCityTextListenerValue = null;
        MutableLiveData<String> holderAddressTextListener = null;
        String holderAddressTextListenerValue = null;
        MutableLiveData<String> holderAddressErrorMessage = null;
        String holderAddressErrorMessageValue = null;
        MutableLiveData<String> holderTermTextListener = null;
        String holderTermTextListenerValue = null;

        // 0x1ff covers all nine bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: the city error LiveData changes, onFieldChange sets 0x1, and 0x181 matches;
            // then only this block and the city field's setErrorMessage run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (holder != null) {
                        // read holder.cityErrorMessage
                        holderCityErrorMessage = holder.getCityErrorMessage();
                    }
                    // Registering slot 0 with the current LiveData moves observation to it, or
                    // stops it when null, so slot 0 callbacks always concern this holder's field.
                    updateLiveDataRegistration(0, holderCityErrorMessage);


                    if (holderCityErrorMessage != null) {
                        // read holder.cityErrorMessage.getValue()
                        holderCityErrorMessageValue = holderCityErrorMessage.getValue();
                    }
            }
            // Hints and currency are plain strings with no observer, so they refresh only on a new
            // holder or a full invalidate.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (holder != null) {
                        // read holder.priceHint
                        holderPriceHint = holder.getPriceHint();
                        // read holder.currency
                        holderCurrency = holder.getCurrency();
                        // read holder.addressHint
                        holderAddressHint = holder.getAddressHint();
                        // read holder.cityHint
                        holderCityHint = holder.getCityHint();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (holder != null) {
                        // read holder.priceTextListener
                        holderPriceTextListener = holder.getPriceTextListener();
                    }
                    updateLiveDataRegistration(1, holderPriceTextListener);


                    if (holderPriceTextListener != null) {
                        // read holder.priceTextListener.getValue()
                        holderPriceTextListenerValue = holderPriceTextListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (holder != null) {
                        // read holder.priceErrorMessage
                        holderPriceErrorMessage = holder.getPriceErrorMessage();
                    }
                    updateLiveDataRegistration(2, holderPriceErrorMessage);


                    if (holderPriceErrorMessage != null) {
                        // read holder.priceErrorMessage.getValue()
                        holderPriceErrorMessageValue = holderPriceErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (holder != null) {
                        // read holder.cityTextListener
                        holderCityTextListener = holder.getCityTextListener();
                    }
                    updateLiveDataRegistration(3, holderCityTextListener);


                    if (holderCityTextListener != null) {
                        // read holder.cityTextListener.getValue()
                        holderCityTextListenerValue = holderCityTextListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (holder != null) {
                        // read holder.addressTextListener
                        holderAddressTextListener = holder.getAddressTextListener();
                    }
                    updateLiveDataRegistration(4, holderAddressTextListener);


                    if (holderAddressTextListener != null) {
                        // read holder.addressTextListener.getValue()
                        holderAddressTextListenerValue = holderAddressTextListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (holder != null) {
                        // read holder.addressErrorMessage
                        holderAddressErrorMessage = holder.getAddressErrorMessage();
                    }
                    updateLiveDataRegistration(5, holderAddressErrorMessage);


                    if (holderAddressErrorMessage != null) {
                        // read holder.addressErrorMessage.getValue()
                        holderAddressErrorMessageValue = holderAddressErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (holder != null) {
                        // read holder.termTextListener
                        holderTermTextListener = holder.getTermTextListener();
                    }
                    updateLiveDataRegistration(6, holderTermTextListener);


                    if (holderTermTextListener != null) {
                        // read holder.termTextListener.getValue()
                        holderTermTextListenerValue = holderTermTextListener.getValue();
                    }
            }
        }
        // The address field gets the LiveData object itself as its listener, not its current
        // value.
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView0.setEditTextListener(holderAddressTextListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView0.setErrorMessage(holderAddressErrorMessageValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView0.setHint(holderAddressHint);
            this.mboundView02.setHint(holderCityHint);
            this.mboundView03.setCurrency(holderCurrency);
            this.mboundView03.setHint(holderPriceHint);
        }
        // Input types are constants, so they are set only when the 0x100 full-refresh bit is
        // present.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setInputType(LabeledEditTextInputType.TEXT);
            this.mboundView02.setInputType(LabeledEditTextInputType.TEXT);
            this.mboundView03.setInputType(LabeledEditTextInputType.PRICE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView02.setEditTextListener(holderCityTextListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView02.setErrorMessage(holderCityErrorMessageValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView03.setEditTextListener(holderPriceTextListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView03.setErrorMessage(holderPriceErrorMessageValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The term spinner receives only its LiveData listener, with no hint or error message.
            this.mboundView04.setListener(holderTermTextListener);
        }
        // Runs each include's pending bindings now, so the values just set reach their views in
        // this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
    }
}
