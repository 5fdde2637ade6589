/*
 * Binds the new-offer panel: four copies of one included price layout plus a title, a divider and
 * a button, driven by eight nullable variables. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits, pushes
 * only the values whose bits are set into the included bindings, and then runs those bindings. Two
 * Boolean variables decide whether the next-rent and highest-security price rows are shown. A full
 * invalidation also applies constant colors and titles, and changes reported by the included
 * bindings reach onFieldChange, which sets bits of their own.
 */
package com.lanvinix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

public class ViewApplyDetailNewOfferBindingImpl extends ViewApplyDetailNewOfferBinding {

    /**
     * Describes the includes under the root in slot 0: four instances of
     * view_apply_new_offer_price, placed in slots 1 to 4 of a nine-slot bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids found in the layout to slots 5 to 8, so mapBindings can fill the rest of the
     * nine-slot array that the constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"view_apply_new_offer_price", "view_apply_new_offer_price", "view_apply_new_offer_price", "view_apply_new_offer_price"},
            new int[] {1, 2, 3, 4},
            new int[] {com.lanvinix.android.R.layout.view_apply_new_offer_price, com.lanvinix.android.R.layout.view_apply_new_offer_price, com.lanvinix.android.R.layout.view_apply_new_offer_price, com.lanvinix.android.R.layout.view_apply_new_offer_price});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvinix.android.R.id.monthlyRentTitle, 5);
        sViewsWithIds.put(com.lanvinix.android.R.id.dividerView, 6);
        sViewsWithIds.put(com.lanvinix.android.R.id.securityDepositTitle, 7);
        sViewsWithIds.put(com.lanvinix.android.R.id.makeOfferButton, 8);
    }
    /**
     * Root ConstraintLayout taken from slot 0.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ViewApplyDetailNewOfferBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the nine views and included bindings,
        // indexed by the slots declared in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewApplyDetailNewOfferBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observed fields, one per included price binding, matching
        // ids 0 to 3 in onFieldChange; the other arguments are the slot contents cast to their
        // types.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            , (com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding) bindings[4]
            , (android.support.design.button.MaterialButton) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding) bindings[1]
            , (com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag used while mapping once the view is captured; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pushes every value, including the
        // constant colors and titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x1000 is part of every mask tested in
                // executeBindings, so this bit alone makes every step run and any other pending
                // bit adds nothing.
                mDirtyFlags = 0x1000L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated as well to
        // rebind fully.
        yourRentPrice.invalidateAll();
        nextRentPrice.invalidateAll();
        yourSecurityPrice.invalidateAll();
        highestSecurityPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set or any included binding still has
        // work; it checks under the same lock that the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (yourRentPrice.hasPendingBindings()) {
            return true;
        }
        if (nextRentPrice.hasPendingBindings()) {
            return true;
        }
        if (yourSecurityPrice.hasPendingBindings()) {
            return true;
        }
        if (highestSecurityPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a numeric variable id to its typed setter; each id equals the one that setter
        // passes to notifyPropertyChanged. An unknown id changes nothing and returns false, while
        // a value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setShowNextRentOffer((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setSecurityHighestPrice((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setRentPriceColor((java.lang.Integer) variable);
        }
        else if (49 == variableId) {
            setShowNextDepositOffer((java.lang.Boolean) variable);
        }
        else if (57 == variableId) {
            setSecurityPrice((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setSecurityPriceColor((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setNextOfferPrice((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setRentPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowNextRentOffer(@Nullable java.lang.Boolean ShowNextRentOffer) {
        // All eight setters follow the same order: store the value, set this variable's dirty bit
        // under the lock, notify property observers, and schedule a rebind; the views themselves
        // change only later, in executeBindings.
        this.mShowNextRentOffer = ShowNextRentOffer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSecurityHighestPrice(@Nullable java.lang.String SecurityHighestPrice) {
        this.mSecurityHighestPrice = SecurityHighestPrice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setRentPriceColor(@Nullable java.lang.Integer RentPriceColor) {
        this.mRentPriceColor = RentPriceColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setShowNextDepositOffer(@Nullable java.lang.Boolean ShowNextDepositOffer) {
        this.mShowNextDepositOffer = ShowNextDepositOffer;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setSecurityPrice(@Nullable java.lang.String SecurityPrice) {
        this.mSecurityPrice = SecurityPrice;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSecurityPriceColor(@Nullable java.lang.Integer SecurityPriceColor) {
        this.mSecurityPriceColor = SecurityPriceColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setNextOfferPrice(@Nullable java.lang.String NextOfferPrice) {
        this.mNextOfferPrice = NextOfferPrice;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRentPrice(@Nullable java.lang.String RentPrice) {
        this.mRentPrice = RentPrice;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to each included binding, so all five bindings share one
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        yourRentPrice.setLifecycleOwner(lifecycleOwner);
        nextRentPrice.setLifecycleOwner(lifecycleOwner);
        yourSecurityPrice.setLifecycleOwner(lifecycleOwner);
        highestSecurityPrice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 stand for the four included price bindings; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeYourSecurityPrice((com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding) object, fieldId);
            case 1 :
                return onChangeNextRentPrice((com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding) object, fieldId);
            case 2 :
                return onChangeHighestSecurityPrice((com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding) object, fieldId);
            case 3 :
                return onChangeYourRentPrice((com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYourSecurityPrice(com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding YourSecurityPrice, int fieldId) {
        // Only field id 0 counts as a change: it sets bit 0x1 and returns true so a rebind
        // follows, while every other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextRentPrice(com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding NextRentPrice, int fieldId) {
        // Same rule as above, for nextRentPrice with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighestSecurityPrice(com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding HighestSecurityPrice, int fieldId) {
        // Same rule, for highestSecurityPrice with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYourRentPrice(com.lanvinix.android.databinding.ViewApplyNewOfferPriceBinding YourRentPrice, int fieldId) {
        // Same rule, for yourRentPrice with bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // marks its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so every step of this pass works from the same
        // snapshot.
        java.lang.Boolean showNextRentOffer = mShowNextRentOffer;
        java.lang.String securityHighestPrice = mSecurityHighestPrice;
        java.lang.Integer rentPriceColor = mRentPriceColor;
        java.lang.Boolean showNextDepositOffer = mShowNextDepositOffer;
        java.lang.String securityPrice = mSecurityPrice;
        java.lang.Integer securityPriceColor = mSecurityPriceColor;
        java.lang.String nextOfferPrice = mNextOfferPrice;
        java.lang.String rentPrice = mRentPrice;

        int mboundView3AndroidVisibilityMBooleanShowNextRenta0mboundView3AndroidVisibilityGONEViewVISIBLE = 0;
        int mboundView7AndroidVisibilityMBooleanShowNextDeposita0mboundView7AndroidVisibilityGONEViewVISIBLE = 0;

        // Mask 0x1010 is the showNextRentOffer bit 0x10 plus invalidate-all 0x1000. safeUnbox
        // turns a null Boolean into false, so null or false gives View.GONE and true gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x1010L) != 0) {



                // read !showNextRentOffer
                boolean mboundView3AndroidVisibilityMBooleanShowNextRenta0 = !ViewDataBinding.safeUnbox(showNextRentOffer);
            if((dirtyFlags & 0x1010L) != 0) {
                if(mboundView3AndroidVisibilityMBooleanShowNextRenta0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read mboundView3AndroidVisibilityMBooleanShowNextRenta0 ? View.GONE : View.VISIBLE
                mboundView3AndroidVisibilityMBooleanShowNextRenta0mboundView3AndroidVisibilityGONEViewVISIBLE = ((mboundView3AndroidVisibilityMBooleanShowNextRenta0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same computation for showNextDepositOffer under mask 0x1080 (bit 0x80 plus 0x1000); its
        // result controls the highest-security price row.
        if ((dirtyFlags & 0x1080L) != 0) {



                // read !showNextDepositOffer
                boolean mboundView7AndroidVisibilityMBooleanShowNextDeposita0 = !ViewDataBinding.safeUnbox(showNextDepositOffer);
            if((dirtyFlags & 0x1080L) != 0) {
                if(mboundView7AndroidVisibilityMBooleanShowNextDeposita0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read mboundView7AndroidVisibilityMBooleanShowNextDeposita0 ? View.GONE : View.VISIBLE
                mboundView7AndroidVisibilityMBooleanShowNextDeposita0mboundView7AndroidVisibilityGONEViewVISIBLE = ((mboundView7AndroidVisibilityMBooleanShowNextDeposita0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Visibility is set on the included layout's root view, which hides or shows the whole
        // price row.
        if ((dirtyFlags & 0x1080L) != 0) {

            this.highestSecurityPrice.getRoot().setVisibility(mboundView7AndroidVisibilityMBooleanShowNextDeposita0mboundView7AndroidVisibilityGONEViewVISIBLE);
        }
        // Each step from here runs when its variable's bit or the invalidate-all bit is set. For
        // example, after only setSecurityHighestPrice the flags are 0x20; 0x20 & 0x1020 is
        // nonzero, so this step runs while the 0x400 and 0x800 steps are skipped.
        if ((dirtyFlags & 0x1020L) != 0) {

            this.highestSecurityPrice.setPrice(securityHighestPrice);
        }
        // No setter sets 0x1000, so only a full invalidation reaches this block; the grey color
        // and the your-offer title are applied once at construction and again after each
        // invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.highestSecurityPrice.setPriceColor(getColorFromResource(getRoot(), R.color.grey_text));
            this.nextRentPrice.setPriceColor(getColorFromResource(getRoot(), R.color.grey_text));
            this.yourRentPrice.setTitle(getRoot().getResources().getString(R.string.apply_detail_new_offer_your_offer));
            this.yourSecurityPrice.setTitle(getRoot().getResources().getString(R.string.apply_detail_new_offer_your_offer));
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            // Uses the visibility computed above under the same 0x1010 mask, so it is never read
            // while still at its default of 0.
            this.nextRentPrice.getRoot().setVisibility(mboundView3AndroidVisibilityMBooleanShowNextRenta0mboundView3AndroidVisibilityGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.nextRentPrice.setPrice(nextOfferPrice);
        }
        // Rent price and its color are separate bits (0x800 and 0x40), so changing one leaves the
        // other untouched.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.yourRentPrice.setPrice(rentPrice);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.yourRentPrice.setPriceColor(rentPriceColor);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.yourSecurityPrice.setPrice(securityPrice);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.yourSecurityPrice.setPriceColor(securityPriceColor);
        }
        // Included bindings run last, after the values above have been pushed into them, so they
        // apply those values in this same pass.
        executeBindingsOn(yourRentPrice);
        executeBindingsOn(nextRentPrice);
        executeBindingsOn(yourSecurityPrice);
        executeBindingsOn(highestSecurityPrice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yourSecurityPrice
        flag 1 (0x2L): nextRentPrice
        flag 2 (0x4L): highestSecurityPrice
        flag 3 (0x8L): yourRentPrice
        flag 4 (0x10L): showNextRentOffer
        flag 5 (0x20L): securityHighestPrice
        flag 6 (0x40L): rentPriceColor
        flag 7 (0x80L): showNextDepositOffer
        flag 8 (0x100L): securityPrice
        flag 9 (0x200L): securityPriceColor
        flag 10 (0x400L): nextOfferPrice
        flag 11 (0x800L): rentPrice
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): showNextDepositOffer is false
        flag 14 (0x4000L): showNextDepositOffer is true
        flag 15 (0x8000L): showNextRentOffer is false
        flag 16 (0x10000L): showNextRentOffer is true
    flag mapping end*/
}
