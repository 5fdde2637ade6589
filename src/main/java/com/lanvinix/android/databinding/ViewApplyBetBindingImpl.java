/*
 * Concrete binding for the apply-bet layout. Each setter, called directly or through setVariable,
 * stores its value, sets that value's bit in mDirtyFlags, notifies observers of the property and
 * requests a rebind. The registered LiveData listener sets its bit through onFieldChange whenever
 * its value changes. executeBindings copies and clears the bits under the lock, then updates only
 * the views whose masks overlap that copy. Bit 0x100 from invalidateAll is part of every mask, so
 * a full invalidation refreshes every bound view.
 */
package com.lanvinix.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

public class ViewApplyBetBindingImpl extends ViewApplyBetBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id take slots 4 to 7. Slots 0 to 3 hold the root ApplyBetView, the title,
        // the highest-offer view and the asking price text, which are the views that receive
        // values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.apply_info_container_layout, 4);
        sViewsWithIds.put(R.id.minusButton, 5);
        sViewsWithIds.put(R.id.editText, 6);
        sViewsWithIds.put(R.id.plusButton, 7);
    }

    @NonNull
    private final com.lanvinix.android.screens.apply.view.ApplyBetView mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;

    public ViewApplyBetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each index from 0 to 7 used by sViewsWithIds and the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewApplyBetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which the LiveData listener registration uses.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.support.v7.widget.AppCompatEditText) bindings[6]
                , (android.support.v7.widget.AppCompatTextView) bindings[2]
                , (android.support.v7.widget.AppCompatTextView) bindings[5]
                , (android.support.v7.widget.AppCompatTextView) bindings[7]
        );
        this.applyTitle.setTag(null);
        this.highestOfferView.setTag(null);
        this.mboundView0 = (com.lanvinix.android.screens.apply.view.ApplyBetView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 lies outside the per-variable bits 0x1 to 0x80 but is part of every mask in
            // executeBindings, so the next pass rewrites all bound views whichever variables were
            // set.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids are the generated data binding ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id stores
        // nothing and returns false, and a value of the wrong type fails at the cast with
        // ClassCastException.
        if (67 == variableId) {
            setWarningValue((Integer) variable);
        } else if (31 == variableId) {
            setShowHighestOffer((Boolean) variable);
        } else if (37 == variableId) {
            setAskingPriceText((String) variable);
        } else if (4 == variableId) {
            setHighestOffer((String) variable);
        } else if (10 == variableId) {
            setRequired((Boolean) variable);
        } else if (47 == variableId) {
            setTitle((String) variable);
        } else if (5 == variableId) {
            setListener((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) variable);
        } else if (56 == variableId) {
            setCurrency((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWarningValue(@Nullable Integer WarningValue) {
        this.mWarningValue = WarningValue;
        synchronized (this) {
            // Bit 0x2 is tested by mask 0x102, which forwards the warning value to the root view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setShowHighestOffer(@Nullable Boolean ShowHighestOffer) {
        this.mShowHighestOffer = ShowHighestOffer;
        synchronized (this) {
            // Bit 0x4 drives both the unboxing and the visibility of highestOfferView, through
            // mask 0x104.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setAskingPriceText(@Nullable String AskingPriceText) {
        this.mAskingPriceText = AskingPriceText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setHighestOffer(@Nullable String HighestOffer) {
        this.mHighestOffer = HighestOffer;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setRequired(@Nullable Boolean Required) {
        this.mRequired = Required;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable android.arch.lifecycle.MutableLiveData<java.lang.Integer> Listener) {
        // Registers the new instance in local slot 0, so that changes to its value arrive in
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, (android.arch.lifecycle.MutableLiveData<java.lang.Integer>) Listener);
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field; any other slot reports no change.
                return onChangeListener((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListener(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ListenerObj, int fieldId) {
        // Only field id 0 marks the binding dirty. It sets the same bit as setListener, so the
        // listener is pushed to the root view again on the next pass.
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
        // Copying and clearing under the lock means a setter called during this pass sets its bit
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer warningValue = mWarningValue;
        java.lang.Boolean showHighestOffer = mShowHighestOffer;
        java.lang.String askingPriceText = mAskingPriceText;
        java.lang.String highestOffer = mHighestOffer;
        java.lang.Boolean required = mRequired;
        java.lang.String title = mTitle;
        java.lang.String highestOfferViewAndroidStringApplyBetHighestOfferHighestOffer = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> listener = mListener;
        int highestOfferViewVISIBLEHighestOfferViewINVISIBLE = 0;
        boolean requiredUnboxed = false;
        java.lang.String currency = mCurrency;

        // Example: setShowHighestOffer(null) sets 0x4, and 0x4 & 0x104 is nonzero. safeUnbox turns
        // null into false, so the view becomes INVISIBLE and keeps its space in the layout.
        if ((dirtyFlags & 0x104L) != 0) {
            boolean showHighestOfferUnboxed = ViewDataBinding.safeUnbox(showHighestOffer);
            dirtyFlags |= showHighestOfferUnboxed ? 0x400L : 0x200L;
            // read showHighestOffer ? VISIBLE : INVISIBLE
            highestOfferViewVISIBLEHighestOfferViewINVISIBLE = showHighestOfferUnboxed ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // The formatted string is built only when the highest-offer bit or the full-invalidation
        // bit is pending, and the same mask applies it further down.
        if ((dirtyFlags & 0x110L) != 0) {
            // read @string/apply_bet_highest_offer formatted with highestOffer
            highestOfferViewAndroidStringApplyBetHighestOfferHighestOffer = highestOfferView.getResources().getString(R.string.apply_bet_highest_offer, highestOffer);
        }
        // requiredUnboxed stays false unless bit 0x20 or 0x100 is set, and it is only read under
        // that same mask.
        if ((dirtyFlags & 0x120L) != 0) {
            requiredUnboxed = ViewDataBinding.safeUnbox(required);
        }
        if ((dirtyFlags & 0x101L) != 0 && listener != null) {
            // read listener.getValue()
            listener.getValue();
        }
        // Example: after setTitle alone the copy is 0x40. 0x40 & 0x140 is nonzero, so the title
        // updates, while 0x40 & 0x104 and 0x40 & 0x110 are zero, so the highest-offer view is left
        // untouched.
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.applyTitle, title);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.highestOfferView, highestOfferViewAndroidStringApplyBetHighestOfferHighestOffer);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.highestOfferView.setVisibility(highestOfferViewVISIBLEHighestOfferViewINVISIBLE);
        }
        // The root ApplyBetView receives currency, listener, required and warning value, each only
        // when its own bit or the full-invalidation bit is set.
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView0.setCurrency(currency);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView0.setListener(listener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mboundView0.setRequired(requiredUnboxed);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.mboundView0.setWarningValue(warningValue);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, askingPriceText);
        }
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
