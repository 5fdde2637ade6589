/*
 * Connects an apply-info form layout to six variables and to the LiveData fields of its view
 * model. It finds the views and ten included layouts by slot and stores each variable through a
 * typed setter or setVariable. It keeps one 64-bit dirty mask in which each bit stands for a
 * variable, an observed LiveData or an include. Setters and change callbacks only set bits and ask
 * for a rebind. Later, executeBindings takes and clears the mask under a lock, re-reads only what
 * its set bits cover, re-registers LiveData observers, writes the results into views and includes,
 * and then runs each include's own pending bindings. Bit 28 means a full refresh: every mask
 * tested in executeBindings contains it.
 */
package com.lanvinix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

/**
 * The view, include and variable fields used here (birthDateLabel, appbar, mViewModel and so on)
 * are declared by the superclass, since none of them is declared in this class. This class fills
 * those fields from the slot array and keeps them in sync with the variables.
 */
public class FragmentApplyInfoBindingImpl extends FragmentApplyInfoBinding {

    /**
     * Lists which included layouts sit inside which parent slot. The names, target slots and
     * layout resources at the same array position must match one another, or an include ends up in
     * the wrong slot or gets the wrong binding type.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to the slots they are placed in.
     * mapBindings finds these by id, and they fill slots 18 to 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the total number of slots, 0 through 22. It must equal the count passed to
        // mapBindings in the public constructor, or the higher slots fall outside the array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        // The root view in slot 0 holds a single include, the app bar, which is bound in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"appbar_default"},
            new int[] {8},
            new int[] {com.lanvinix.android.R.layout.appbar_default});
        // The constraint layout in slot 1 holds nine includes in slots 9 to 17. The toggled
        // container layout appears six times, in slots 12 to 17, and each copy gets its own
        // binding object and its own field.
        sIncludes.setIncludes(1, 
            new String[] {"view_verify_phone", "view_apply_move_in", "view_apply_employment_info", "view_apply_toggled_container", "view_apply_toggled_container", "view_apply_toggled_container", "view_apply_toggled_container", "view_apply_toggled_container", "view_apply_toggled_container"},
            new int[] {9, 10, 11, 12, 13, 14, 15, 16, 17},
            new int[] {com.lanvinix.android.R.layout.view_verify_phone, com.lanvinix.android.R.layout.view_apply_move_in, com.lanvinix.android.R.layout.view_apply_employment_info, com.lanvinix.android.R.layout.view_apply_toggled_container, com.lanvinix.android.R.layout.view_apply_toggled_container, com.lanvinix.android.R.layout.view_apply_toggled_container, com.lanvinix.android.R.layout.view_apply_toggled_container, com.lanvinix.android.R.layout.view_apply_toggled_container, com.lanvinix.android.R.layout.view_apply_toggled_container});
        // Slots 18 to 22 are views the superclass exposes as fields but that have no expressions,
        // so executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvinix.android.R.id.scrollView, 18);
        sViewsWithIds.put(com.lanvinix.android.R.id.profileBackground, 19);
        sViewsWithIds.put(com.lanvinix.android.R.id.phoneText, 20);
        sViewsWithIds.put(com.lanvinix.android.R.id.emailText, 21);
        sViewsWithIds.put(com.lanvinix.android.R.id.dividerView, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The inner layout in slot 1 that holds the nine includes. Its tag is cleared in the
     * constructor just like the other bound views.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;

    /**
     * Walks the inflated root with mapBindings, which fills a 23-slot array: tagged views go to
     * slots 0 to 7, includes to 8 to 17, and id-only views to 18 to 22. The private constructor
     * then receives that array.
     */
    public FragmentApplyInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentApplyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of local observable ids, matching cases 0 to 21 in onFieldChange and
        // the ids given to updateLiveDataRegistration. The casts hand slots to the superclass in
        // the order its constructor declares them. If a slot holds a different type, the cast
        // throws ClassCastException when the binding is built.
        super(bindingComponent, root, 22
            , (com.lanvinix.android.databinding.AppbarDefaultBinding) bindings[8]
            , (com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) bindings[12]
            , (com.lanvinix.android.databinding.ViewApplyEmploymentInfoBinding) bindings[11]
            , (com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) bindings[17]
            , (com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) bindings[16]
            , (com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) bindings[14]
            , (com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) bindings[13]
            , (com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) bindings[15]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[22]
            , (android.support.v7.widget.AppCompatTextView) bindings[21]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (com.lanvinix.android.databinding.ViewApplyMoveInBinding) bindings[10]
            , (com.lanvinix.android.widgets.ProgressButton) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[20]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[19]
            , (com.lanvinix.android.screens.profile.own.HideKeyboardScrollView) bindings[18]
            , (com.lanvinix.android.databinding.ViewVerifyPhoneBinding) bindings[9]
            );
        // The tags on these views only served to locate them during mapBindings. Clearing them
        // leaves each view's tag free for other code.
        this.birthDateLabel.setTag(null);
        this.birthDateValue.setTag(null);
        this.emailValue.setTag(null);
        this.fullNameView.setTag(null);
        // Slot 0 is the layout root itself, the RelativeLayout that holds the app bar include.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        this.phoneValue.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings pass writes every view and
        // include, even though no variable has been set yet.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 28 alone. No pending change is lost, because every mask
     * executeBindings tests includes 0x10000000, so every block runs. The ten includes are also
     * invalidated so that each one rebinds in full. requestRebind then schedules the pass instead
     * of running it here.
     */
    @Override
    public void invalidateAll() {
        // The lock is the same monitor that setters, change handlers and executeBindings use, so a
        // bit set on another thread cannot slip in between this write and the next read.
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        appbar.invalidateAll();
        verifyPhoneView.invalidateAll();
        moveInView.invalidateAll();
        applyInfoEmployment.invalidateAll();
        applyInfoDocumentsAdding.invalidateAll();
        applyRentalHistoryAdding.invalidateAll();
        applyReferenceAdding.invalidateAll();
        applyRoommateAdding.invalidateAll();
        applyPetsAdding.invalidateAll();
        applyNotesAdding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any one include has dirty bits, checking this
     * binding first. It returns false only when all eleven are clean. The check does not run any
     * binding.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the lock for the same reason setters write it under the lock: so
        // that it does not see a mask in the middle of an update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (verifyPhoneView.hasPendingBindings()) {
            return true;
        }
        if (moveInView.hasPendingBindings()) {
            return true;
        }
        if (applyInfoEmployment.hasPendingBindings()) {
            return true;
        }
        if (applyInfoDocumentsAdding.hasPendingBindings()) {
            return true;
        }
        if (applyRentalHistoryAdding.hasPendingBindings()) {
            return true;
        }
        if (applyReferenceAdding.hasPendingBindings()) {
            return true;
        }
        if (applyRoommateAdding.hasPendingBindings()) {
            return true;
        }
        if (applyPetsAdding.hasPendingBindings()) {
            return true;
        }
        if (applyNotesAdding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its id to the matching typed setter and returns false for an unknown
     * id. A value of the wrong type fails the cast with ClassCastException. Each id equals the one
     * that setter passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setDatePickerHelper((com.lanvinix.android.screens.apply.info.DatePickerHelper) variable);
        }
        else if (51 == variableId) {
            setOnNextClickListener((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setVerifyPhoneViewModel((com.lanvinix.android.screens.verify.VerifyPhoneViewModel) variable);
        }
        else if (55 == variableId) {
            // Casting to Fragment picks the Fragment overload, which only stores the variable. It
            // does not reach the LifecycleOwner overload further down.
            setLifecycleOwner((android.support.v4.app.Fragment) variable);
        }
        else if (59 == variableId) {
            setPetDepositText((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.lanvinix.android.screens.apply.info.ApplyInfoViewModel) variable);
        }
        else {
            // Unknown ids leave every field and the mask untouched, so a caller can tell that this
            // layout does not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the helper and sets bit 22. In executeBindings only the block with mask 0x10400000
     * reads that bit, and it passes the helper to moveInView. notifyPropertyChanged tells
     * listeners on this binding about id 34, and requestRebind schedules the pass.
     */
    @Override
    public void setDatePickerHelper(@Nullable com.lanvinix.android.screens.apply.info.DatePickerHelper DatePickerHelper) {
        this.mDatePickerHelper = DatePickerHelper;
        // The OR happens under the monitor that executeBindings holds while it copies and clears
        // the mask. Without the lock, a bit set between that copy and the clear would be wiped out
        // and the new value would never be bound.
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 23 only gates the block that sets nextButton's click listener. A null value clears the
     * listener on the next pass.
     */
    @Override
    public void setOnNextClickListener(@Nullable android.view.View.OnClickListener OnNextClickListener) {
        this.mOnNextClickListener = OnNextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Bit 24 only gates forwarding this value into verifyPhoneView's own variable. The include
     * then binds it in its own executeBindings, which runs at the end of this pass.
     */
    @Override
    public void setVerifyPhoneViewModel(@Nullable com.lanvinix.android.screens.verify.VerifyPhoneViewModel VerifyPhoneViewModel) {
        this.mVerifyPhoneViewModel = VerifyPhoneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * An argument whose static type is Fragment selects this overload. It stores the fragment
     * under bit 25, which executeBindings passes to the six toggled containers. It does not call
     * super.setLifecycleOwner, so the LifecycleOwner that this binding's own LiveData observers
     * follow stays unchanged.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.support.v4.app.Fragment LifecycleOwner) {
        this.mLifecycleOwner = LifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 26 only gates setting this text as applyPetsAdding's description. null is passed on
     * unchanged.
     */
    @Override
    public void setPetDepositText(@Nullable java.lang.String PetDepositText) {
        this.mPetDepositText = PetDepositText;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Bit 27 is in every view-model mask, so a new view model, or null, makes executeBindings
     * fetch every LiveData again, re-register each observer and push the model into the includes.
     * Setting the same instance again still causes a full view-model pass.
     */
    @Override
    public void setViewModel(@Nullable com.lanvinix.android.screens.apply.info.ApplyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Sets the owner on this binding through the base class, then on each of the ten includes, so
     * that LiveData observed anywhere in the tree follows the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
        verifyPhoneView.setLifecycleOwner(lifecycleOwner);
        moveInView.setLifecycleOwner(lifecycleOwner);
        applyInfoEmployment.setLifecycleOwner(lifecycleOwner);
        applyInfoDocumentsAdding.setLifecycleOwner(lifecycleOwner);
        applyRentalHistoryAdding.setLifecycleOwner(lifecycleOwner);
        applyReferenceAdding.setLifecycleOwner(lifecycleOwner);
        applyRoommateAdding.setLifecycleOwner(lifecycleOwner);
        applyPetsAdding.setLifecycleOwner(lifecycleOwner);
        applyNotesAdding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change callback by the local id under which the object was registered. Ids 0,
     * 1, 2, 3, 5, 8, 9, 14, 15, 16, 20 and 21 are the LiveData ids used in executeBindings. Ids 4,
     * 6, 7, 10 to 13 and 17 to 19 belong to includes. A true result means a bit was set and a
     * rebind is needed. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDocumentIsEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowDateOfBirth((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelReferenceIsEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeApplyPetsAdding((com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeApplyInfoDocumentsAdding((com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) object, fieldId);
            case 7 :
                return onChangeAppbar((com.lanvinix.android.databinding.AppbarDefaultBinding) object, fieldId);
            case 8 :
                return onChangeViewModelNoteIsEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelRoommateIsEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeApplyNotesAdding((com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) object, fieldId);
            case 11 :
                return onChangeApplyReferenceAdding((com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) object, fieldId);
            case 12 :
                return onChangeApplyRoommateAdding((com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) object, fieldId);
            case 13 :
                return onChangeVerifyPhoneView((com.lanvinix.android.databinding.ViewVerifyPhoneBinding) object, fieldId);
            case 14 :
                return onChangeViewModelFullName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelRentalIsEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsInProgress((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeApplyRentalHistoryAdding((com.lanvinix.android.databinding.ViewApplyToggledContainerBinding) object, fieldId);
            case 18 :
                return onChangeApplyInfoEmployment((com.lanvinix.android.databinding.ViewApplyEmploymentInfoBinding) object, fieldId);
            case 19 :
                return onChangeMoveInView((com.lanvinix.android.databinding.ViewApplyMoveInBinding) object, fieldId);
            case 20 :
                return onChangeViewModelPetIsEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelDateOfBirth((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, counts. That is the id LiveData changes arrive with.
     * The handler sets bit 0, and the next pass re-fetches documentIsEnabled and hands it to
     * applyInfoDocumentsAdding again.
     */
    private boolean onChangeViewModelDocumentIsEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDocumentIsEnabled, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1. The next pass re-reads showDateOfBirth and recomputes the visibility of the
     * birth date label and value.
     */
    private boolean onChangeViewModelShowDateOfBirth(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDateOfBirth, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2, which refreshes the enabled LiveData that is passed to applyReferenceAdding.
     */
    private boolean onChangeViewModelReferenceIsEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReferenceIsEnabled, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3, which re-reads the email value and writes it into emailValue. No other view
     * depends on it.
     */
    private boolean onChangeViewModelEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4. No mask in executeBindings tests bit 4, so the pass it causes does what its
     * other bits ask and then runs each include's pending bindings.
     */
    private boolean onChangeApplyPetsAdding(com.lanvinix.android.databinding.ViewApplyToggledContainerBinding ApplyPetsAdding, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5, which re-reads the phone value into phoneValue.
     */
    private boolean onChangeViewModelPhone(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6, the bit for the documents container include. Like the other include bits, no
     * block in executeBindings tests it.
     */
    private boolean onChangeApplyInfoDocumentsAdding(com.lanvinix.android.databinding.ViewApplyToggledContainerBinding ApplyInfoDocumentsAdding, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7, the bit for the app bar include. No block in executeBindings tests it either.
     */
    private boolean onChangeAppbar(com.lanvinix.android.databinding.AppbarDefaultBinding Appbar, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 8, which refreshes the enabled LiveData that is passed to applyNotesAdding.
     */
    private boolean onChangeViewModelNoteIsEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoteIsEnabled, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9, which refreshes the enabled LiveData that is passed to applyRoommateAdding.
     */
    private boolean onChangeViewModelRoommateIsEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRoommateIsEnabled, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 10, the bit for the notes container include.
     */
    private boolean onChangeApplyNotesAdding(com.lanvinix.android.databinding.ViewApplyToggledContainerBinding ApplyNotesAdding, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 11, the bit for the reference container include.
     */
    private boolean onChangeApplyReferenceAdding(com.lanvinix.android.databinding.ViewApplyToggledContainerBinding ApplyReferenceAdding, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 12, the bit for the roommate container include.
     */
    private boolean onChangeApplyRoommateAdding(com.lanvinix.android.databinding.ViewApplyToggledContainerBinding ApplyRoommateAdding, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 13, the bit for the verify-phone include.
     */
    private boolean onChangeVerifyPhoneView(com.lanvinix.android.databinding.ViewVerifyPhoneBinding VerifyPhoneView, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14, which re-reads fullName into fullNameView.
     */
    private boolean onChangeViewModelFullName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 15, which refreshes the enabled LiveData that is passed to
     * applyRentalHistoryAdding.
     */
    private boolean onChangeViewModelRentalIsEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRentalIsEnabled, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 16, which re-reads isInProgress and switches the progress display on nextButton.
     */
    private boolean onChangeViewModelIsInProgress(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInProgress, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 17, the bit for the rental history container include.
     */
    private boolean onChangeApplyRentalHistoryAdding(com.lanvinix.android.databinding.ViewApplyToggledContainerBinding ApplyRentalHistoryAdding, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 18, the bit for the employment include.
     */
    private boolean onChangeApplyInfoEmployment(com.lanvinix.android.databinding.ViewApplyEmploymentInfoBinding ApplyInfoEmployment, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 19, the bit for the move-in include.
     */
    private boolean onChangeMoveInView(com.lanvinix.android.databinding.ViewApplyMoveInBinding MoveInView, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 20, which refreshes the enabled LiveData that is passed to applyPetsAdding.
     */
    private boolean onChangeViewModelPetIsEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPetIsEnabled, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 21, which re-reads dateOfBirth into birthDateValue. The visibility of that view
     * depends on bit 1, not on this bit.
     */
    private boolean onChangeViewModelDateOfBirth(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelDateOfBirth, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads the values whose bits are set and re-registers their
     * observers. Then it writes those values into views and includes, each write under its own
     * mask. Locals that were not read keep their defaults of null, false or 0, but no write uses
     * them, because each write's mask matches the mask of the read that fills its local. It ends
     * by running the includes' bindings.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives while this pass
        // is running sets fresh bits and leads to another pass, instead of being cleared by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works with one consistent
        // value even if a setter replaces the field in the meantime.
        com.lanvinix.android.screens.apply.info.DatePickerHelper datePickerHelper = mDatePickerHelper;
        java.lang.String emailValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        android.view.View.OnClickListener onNextClickListener = mOnNextClickListener;
        com.lanvinix.android.screens.verify.VerifyPhoneViewModel verifyPhoneViewModel = mVerifyPhoneViewModel;
        java.lang.String viewModelDateOfBirthGetValue = null;
        android.support.v4.app.Fragment fragmentOwner = mLifecycleOwner;
        java.lang.String petDepositText = mPetDepositText;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsInProgress = null;
        com.lanvinix.android.screens.apply.info.ApplyInfoViewModel viewModel = mViewModel;
        boolean birthDateLabelViewModelShowDateOfBirthGetValue = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRoommateIsEnabled = null;
        int birthDateLabelViewModelShowDateOfBirthGetValue1 = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDocumentIsEnabled = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelFullName = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRentalIsEnabled = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoteIsEnabled = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReferenceIsEnabled = null;
        com.lanvinix.android.screens.apply.info.ApplyInfoEmploymentHolder viewModelApplyInfoEmploymentHolder = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDateOfBirth = null;
        java.lang.String phoneValueViewModelPhoneGetValue = null;
        boolean viewModelIsInProgressGetValue = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDateOfBirth = null;
        java.lang.String fullNameViewViewModelFullNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPetIsEnabled = null;

        // This mask combines the twelve LiveData bits with bits 27 and 28. Example: only an email
        // change leaves 0x8, and 0x8 & 0x1831c32f is non-zero, so the block is entered. Inside it,
        // only the email branch runs, because 0x8 matches no other inner mask.
        if ((dirtyFlags & 0x1831c32fL) != 0) {


            // With no view model, the LiveData here is null. Registering null under id 0 drops the
            // old observer, and the container later receives a null listener.
            if ((dirtyFlags & 0x18000001L) != 0) {
                    // read viewModel != null ? viewModel.getDocumentIsEnabled() : null
                    viewModelDocumentIsEnabled = (viewModel != null) ? viewModel.getDocumentIsEnabled() : null;
                    // Observes this LiveData under local id 0 and replaces whatever was registered
                    // under that id before. Its change callbacks then come back through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelDocumentIsEnabled);
                if((dirtyFlags & 0x18000001L) != 0) {
                    if(viewModelDocumentIsEnabled != null) {
                        // read viewModel.documentIsEnabled.getValue()
                        viewModelDocumentIsEnabled.getValue();
                    }
                }
            }
            // The same fetch-and-register step runs for showDateOfBirth under id 1.
            if ((dirtyFlags & 0x18000002L) != 0) {
                    // read viewModel != null ? viewModel.getShowDateOfBirth() : null
                    viewModelShowDateOfBirth = (viewModel != null) ? viewModel.getShowDateOfBirth() : null;
                    updateLiveDataRegistration(1, viewModelShowDateOfBirth);

                // safeUnbox turns a null Boolean into false. So a missing view model, missing
                // LiveData or unset value all lead to GONE. Example: a value of true gives VISIBLE
                // for both the label and the value.
                if((dirtyFlags & 0x18000002L) != 0) {
                        // read viewModel.showDateOfBirth.getValue()
                        birthDateLabelViewModelShowDateOfBirthGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelShowDateOfBirth != null ? viewModelShowDateOfBirth.getValue() : null);
                    if((dirtyFlags & 0x18000002L) != 0) {
                        if(birthDateLabelViewModelShowDateOfBirthGetValue) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }


                        // read viewModel.showDateOfBirth.getValue() ? View.VISIBLE : View.GONE
                        birthDateLabelViewModelShowDateOfBirthGetValue1 = birthDateLabelViewModelShowDateOfBirthGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // Fetches referenceIsEnabled under id 2. Only the LiveData object is used afterwards,
            // not its current value.
            if ((dirtyFlags & 0x18000004L) != 0) {
                    // read viewModel != null ? viewModel.getReferenceIsEnabled() : null
                    viewModelReferenceIsEnabled = (viewModel != null) ? viewModel.getReferenceIsEnabled() : null;
                    updateLiveDataRegistration(2, viewModelReferenceIsEnabled);
                if((dirtyFlags & 0x18000004L) != 0) {
                    if(viewModelReferenceIsEnabled != null) {
                        // read viewModel.referenceIsEnabled.getValue()
                        viewModelReferenceIsEnabled.getValue();
                    }
                }
            }
            // If the LiveData is missing or unset, emailValue stays null and the view later
            // receives null text.
            if ((dirtyFlags & 0x18000008L) != 0) {
                    // read viewModel != null ? viewModel.getEmail() : null
                    viewModelEmail = (viewModel != null) ? viewModel.getEmail() : null;
                    updateLiveDataRegistration(3, viewModelEmail);
                if((dirtyFlags & 0x18000008L) != 0) {
                    if(viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        emailValue = viewModelEmail.getValue();
                    }
                }
            }
            // Fetches phone under id 5. A null LiveData leaves the text null, as with email.
            if ((dirtyFlags & 0x18000020L) != 0) {
                    // read viewModel != null ? viewModel.getPhone() : null
                    viewModelPhone = (viewModel != null) ? viewModel.getPhone() : null;
                    updateLiveDataRegistration(5, viewModelPhone);
                if((dirtyFlags & 0x18000020L) != 0) {
                    if(viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        phoneValueViewModelPhoneGetValue = viewModelPhone.getValue();
                    }
                }
            }
            // Fetches noteIsEnabled under id 8 for the notes container.
            if ((dirtyFlags & 0x18000100L) != 0) {
                    // read viewModel != null ? viewModel.getNoteIsEnabled() : null
                    viewModelNoteIsEnabled = (viewModel != null) ? viewModel.getNoteIsEnabled() : null;
                    updateLiveDataRegistration(8, viewModelNoteIsEnabled);
                if((dirtyFlags & 0x18000100L) != 0) {
                    if(viewModelNoteIsEnabled != null) {
                        // read viewModel.noteIsEnabled.getValue()
                        viewModelNoteIsEnabled.getValue();
                    }
                }
            }
            // Fetches roommateIsEnabled under id 9 for the roommate container.
            if ((dirtyFlags & 0x18000200L) != 0) {
                    // read viewModel != null ? viewModel.getRoommateIsEnabled() : null
                    viewModelRoommateIsEnabled = (viewModel != null) ? viewModel.getRoommateIsEnabled() : null;
                    updateLiveDataRegistration(9, viewModelRoommateIsEnabled);
                if((dirtyFlags & 0x18000200L) != 0) {
                    if(viewModelRoommateIsEnabled != null) {
                        // read viewModel.roommateIsEnabled.getValue()
                        viewModelRoommateIsEnabled.getValue();
                    }
                }
            }
            // Fetches fullName under id 14. Its value is the only input to fullNameView.
            if ((dirtyFlags & 0x18004000L) != 0) {
                    // read viewModel != null ? viewModel.getFullName() : null
                    viewModelFullName = (viewModel != null) ? viewModel.getFullName() : null;
                    updateLiveDataRegistration(14, viewModelFullName);
                if((dirtyFlags & 0x18004000L) != 0) {
                    if(viewModelFullName != null) {
                        // read viewModel.fullName.getValue()
                        fullNameViewViewModelFullNameGetValue = viewModelFullName.getValue();
                    }
                }
            }
            // Fetches rentalIsEnabled under id 15 for the rental history container.
            if ((dirtyFlags & 0x18008000L) != 0) {
                    // read viewModel != null ? viewModel.getRentalIsEnabled() : null
                    viewModelRentalIsEnabled = (viewModel != null) ? viewModel.getRentalIsEnabled() : null;
                    updateLiveDataRegistration(15, viewModelRentalIsEnabled);
                if((dirtyFlags & 0x18008000L) != 0) {
                    if(viewModelRentalIsEnabled != null) {
                        // read viewModel.rentalIsEnabled.getValue()
                        viewModelRentalIsEnabled.getValue();
                    }
                }
            }
            // isInProgress is fetched under id 16 and unboxed, so null means not in progress and
            // the button does not show progress.
            if ((dirtyFlags & 0x18010000L) != 0) {
                    // read viewModel != null ? viewModel.isInProgress() : null
                    viewModelIsInProgress = (viewModel != null) ? viewModel.isInProgress() : null;
                    updateLiveDataRegistration(16, viewModelIsInProgress);

                if((dirtyFlags & 0x18010000L) != 0) {
                        // read viewModel.isInProgress().getValue()
                        viewModelIsInProgressGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsInProgress != null ? viewModelIsInProgress.getValue() : null);
                }
            }
            // Fetches petIsEnabled under id 20 for the pets container.
            if ((dirtyFlags & 0x18100000L) != 0) {
                    // read viewModel != null ? viewModel.getPetIsEnabled() : null
                    viewModelPetIsEnabled = (viewModel != null) ? viewModel.getPetIsEnabled() : null;
                    updateLiveDataRegistration(20, viewModelPetIsEnabled);
                if((dirtyFlags & 0x18100000L) != 0) {
                    if(viewModelPetIsEnabled != null) {
                        // read viewModel.petIsEnabled.getValue()
                        viewModelPetIsEnabled.getValue();
                    }
                }
            }
            // This holder is not LiveData, so nothing observes it. It is read again only when the
            // view model changes or a full refresh runs. Replacing the holder inside the model is
            // not bound until then.
            if ((dirtyFlags & 0x18000000L) != 0) {
                    // read viewModel != null ? viewModel.getApplyInfoEmploymentHolder() : null
                    viewModelApplyInfoEmploymentHolder = ((viewModel) != null) ? viewModel.getApplyInfoEmploymentHolder() : null;
            }
            // Fetches dateOfBirth under id 21. A null value reaches birthDateValue as null text.
            if ((dirtyFlags & 0x18200000L) != 0) {
                    // read viewModel != null ? viewModel.getDateOfBirth() : null
                    viewModelDateOfBirth = (viewModel != null) ? viewModel.getDateOfBirth() : null;
                    updateLiveDataRegistration(21, viewModelDateOfBirth);
                if((dirtyFlags & 0x18200000L) != 0) {
                    if(viewModelDateOfBirth != null) {
                        // read viewModel.dateOfBirth.getValue()
                        viewModelDateOfBirthGetValue = viewModelDateOfBirth.getValue();
                    }
                }
            }
        }
        // Only a full refresh runs this block. It gives the toggled containers their fixed inner
        // layout, title and container type. Titles come from the root's resources, so they follow
        // the current configuration each time invalidateAll runs.
        if ((dirtyFlags & 0x10000000L) != 0) {

            this.applyInfoDocumentsAdding.setInnerLayout(com.lanvinix.android.R.layout.view_apply_document_container);
            this.applyInfoDocumentsAdding.setTitle(getRoot().getResources().getString(R.string.apply_add_documents_title));
            this.applyNotesAdding.setInnerLayout(com.lanvinix.android.R.layout.view_apply_notes_add);
            this.applyNotesAdding.setTitle(getRoot().getResources().getString(R.string.apply_add_notes_title));
            this.applyPetsAdding.setComplementedContainerType(com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType.PETS);
            this.applyPetsAdding.setInnerLayout(com.lanvinix.android.R.layout.view_apply_complemented_container);
            this.applyPetsAdding.setTitle(getRoot().getResources().getString(R.string.apply_add_pets_title));
            this.applyReferenceAdding.setComplementedContainerType(com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType.REFERENCE);
            this.applyReferenceAdding.setInnerLayout(com.lanvinix.android.R.layout.view_apply_complemented_container);
            this.applyReferenceAdding.setTitle(getRoot().getResources().getString(R.string.apply_add_reference_title));
            this.applyRentalHistoryAdding.setComplementedContainerType(com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType.RENTAL_HISTORY);
            this.applyRentalHistoryAdding.setInnerLayout(com.lanvinix.android.R.layout.view_apply_complemented_container);
            this.applyRentalHistoryAdding.setTitle(getRoot().getResources().getString(R.string.apply_add_rental_history_title));
            this.applyRoommateAdding.setComplementedContainerType(com.lanvinix.android.screens.apply.view.ApplyComplementedContainerType.ROOMMATE);
            this.applyRoommateAdding.setInnerLayout(com.lanvinix.android.R.layout.view_apply_complemented_container);
            this.applyRoommateAdding.setTitle(getRoot().getResources().getString(R.string.apply_add_room_mate_title));
        }
        // Passes the LiveData object itself, not its value. After a value change the same object
        // is passed again, because the bit that the change sets is part of this mask.
        if ((dirtyFlags & 0x18000001L) != 0) {

            this.applyInfoDocumentsAdding.setIsEnabledListener(viewModelDocumentIsEnabled);
        }
        // Mask 0x12000000 means the fragment variable changed or a full refresh is running. Only
        // the six toggled containers receive the fragment. The other four includes do not.
        if ((dirtyFlags & 0x12000000L) != 0) {

            this.applyInfoDocumentsAdding.setLifecycleOwner(fragmentOwner);
            this.applyNotesAdding.setLifecycleOwner(fragmentOwner);
            this.applyPetsAdding.setLifecycleOwner(fragmentOwner);
            this.applyReferenceAdding.setLifecycleOwner(fragmentOwner);
            this.applyRentalHistoryAdding.setLifecycleOwner(fragmentOwner);
            this.applyRoommateAdding.setLifecycleOwner(fragmentOwner);
        }
        // Seven includes receive the whole view model. The employment include instead receives the
        // holder read from it. With a null model, all eight receive null.
        if ((dirtyFlags & 0x18000000L) != 0) {

            this.applyInfoDocumentsAdding.setViewModel(viewModel);
            this.applyInfoEmployment.setViewModel(viewModelApplyInfoEmploymentHolder);
            this.applyNotesAdding.setViewModel(viewModel);
            this.applyPetsAdding.setViewModel(viewModel);
            this.applyReferenceAdding.setViewModel(viewModel);
            this.applyRentalHistoryAdding.setViewModel(viewModel);
            this.applyRoommateAdding.setViewModel(viewModel);
            this.moveInView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {

            this.applyNotesAdding.setIsEnabledListener(viewModelNoteIsEnabled);
        }
        // Mask 0x14000000 means the pet deposit text changed or a full refresh is running. It does
        // not depend on the view model.
        if ((dirtyFlags & 0x14000000L) != 0) {

            this.applyPetsAdding.setDescription(petDepositText);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {

            this.applyPetsAdding.setIsEnabledListener(viewModelPetIsEnabled);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {

            this.applyReferenceAdding.setIsEnabledListener(viewModelReferenceIsEnabled);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {

            this.applyRentalHistoryAdding.setIsEnabledListener(viewModelRentalIsEnabled);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {

            this.applyRoommateAdding.setIsEnabledListener(viewModelRoommateIsEnabled);
        }
        // The label and the value always share one visibility, computed once from showDateOfBirth.
        if ((dirtyFlags & 0x18000002L) != 0) {

            this.birthDateLabel.setVisibility(birthDateLabelViewModelShowDateOfBirthGetValue1);
            this.birthDateValue.setVisibility(birthDateLabelViewModelShowDateOfBirthGetValue1);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {

            // The text adapter skips setting text that has not changed, which avoids resetting the
            // cursor or layout when a refresh repeats the same string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthDateValue, viewModelDateOfBirthGetValue);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailValue, emailValue);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameView, fullNameViewViewModelFullNameGetValue);
        }
        // Mask 0x10400000 means the helper changed or a full refresh is running. It is passed
        // straight into moveInView's own variable.
        if ((dirtyFlags & 0x10400000L) != 0) {

            this.moveInView.setDatePickerHelper(datePickerHelper);
        }
        // Mask 0x10800000 means the listener changed or a full refresh is running. A null listener
        // removes click handling.
        if ((dirtyFlags & 0x10800000L) != 0) {

            this.nextButton.setOnClickListener(onNextClickListener);
        }
        // The progress state follows the isInProgress value on each change. The unboxed value from
        // the read step is used here.
        if ((dirtyFlags & 0x18010000L) != 0) {

            this.nextButton.showProgress(viewModelIsInProgressGetValue);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneValue, phoneValueViewModelPhoneGetValue);
        }
        // Mask 0x11000000 means the verify-phone model changed or a full refresh is running.
        if ((dirtyFlags & 0x11000000L) != 0) {

            this.verifyPhoneView.setVerifyPhoneViewModel(verifyPhoneViewModel);
        }
        // The includes run after every setter call above, so the values passed to them in this
        // pass are bound before the method returns. An include with no pending changes does no
        // work.
        executeBindingsOn(appbar);
        executeBindingsOn(verifyPhoneView);
        executeBindingsOn(moveInView);
        executeBindingsOn(applyInfoEmployment);
        executeBindingsOn(applyInfoDocumentsAdding);
        executeBindingsOn(applyRentalHistoryAdding);
        executeBindingsOn(applyReferenceAdding);
        executeBindingsOn(applyRoommateAdding);
        executeBindingsOn(applyPetsAdding);
        executeBindingsOn(applyNotesAdding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.documentIsEnabled
        flag 1 (0x2L): viewModel.showDateOfBirth
        flag 2 (0x4L): viewModel.referenceIsEnabled
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): applyPetsAdding
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): applyInfoDocumentsAdding
        flag 7 (0x80L): appbar
        flag 8 (0x100L): viewModel.noteIsEnabled
        flag 9 (0x200L): viewModel.roommateIsEnabled
        flag 10 (0x400L): applyNotesAdding
        flag 11 (0x800L): applyReferenceAdding
        flag 12 (0x1000L): applyRoommateAdding
        flag 13 (0x2000L): verifyPhoneView
        flag 14 (0x4000L): viewModel.fullName
        flag 15 (0x8000L): viewModel.rentalIsEnabled
        flag 16 (0x10000L): viewModel.isInProgress
        flag 17 (0x20000L): applyRentalHistoryAdding
        flag 18 (0x40000L): applyInfoEmployment
        flag 19 (0x80000L): moveInView
        flag 20 (0x100000L): viewModel.petIsEnabled
        flag 21 (0x200000L): viewModel.dateOfBirth
        flag 22 (0x400000L): datePickerHelper
        flag 23 (0x800000L): onNextClickListener
        flag 24 (0x1000000L): verifyPhoneViewModel
        flag 25 (0x2000000L): lifecycleOwner
        flag 26 (0x4000000L): petDepositText
        flag 27 (0x8000000L): viewModel
        flag 28 (0x10000000L): static values
        flag 29 (0x20000000L): viewModel.showDateOfBirth.getValue() ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): viewModel.showDateOfBirth.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
