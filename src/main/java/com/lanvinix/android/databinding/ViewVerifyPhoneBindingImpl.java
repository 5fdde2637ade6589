/*
 * Binds a phone-verification layout to a VerifyPhoneViewModel. It watches the model's LiveData
 * fields and records each change as a bit in the shared mDirtyFlags long. On the next binding pass
 * it reads only the fields whose bits are set and pushes their values into views and into three
 * included labeled edit-text bindings. Setters, invalidateAll and the onChange handlers just set
 * bits under the object lock and ask for a rebind; executeBindings takes and clears those bits,
 * then applies them. Bits 0x1 to 0x40000 stand for the observed fields 0 to 18, 0x80000 for the
 * view model variable, and 0x100000 for a full invalidation.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvinix.android.R;
import com.lanvinix.android.binding.BindingAdaptersKt;
import com.lanvinix.android.screens.verify.VerifyPhoneView;
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel;
import com.lanvinix.android.widgets.ProgressButton;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource;

import java.util.List;

public class ViewVerifyPhoneBindingImpl extends ViewVerifyPhoneBinding  {

    /**
     * Both tables are static and shared by every instance; mapBindings uses them to fill the
     * bindings array, and the constructor below casts slots by the same indices.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 15 slots. The root view (slot 0) includes view_labeled_edit_text three
        // times, and those child bindings land in slots 10, 11 and 12, which become countrySource,
        // phoneValueView and verificationCodeView.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text"},
            new int[] {10, 11, 12},
            new int[] {R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text,
                R.layout.view_labeled_edit_text});
        // These two views carry no binding tag, so they are found by resource id and placed in
        // slots 13 (phoneTitle) and 14 (barrier); nothing in executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneTitle, 13);
        sViewsWithIds.put(R.id.barrier, 14);
    }
    // views
    @NonNull
    private final VerifyPhoneView mboundView0;
    /**
     * Container whose visibility follows isCountriesLoaded in executeBindings: it is shown while
     * the countries are not loaded.
     */
    @NonNull
    private final FrameLayout mboundView9;
    // dirty flags, all set until the first invalidateAll()
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated root once, using the two static tables,
     * and returns the 15-slot array that the private constructor unpacks.
     */
    public ViewVerifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewVerifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed to the base class is the number of local observed-field slots, which
        // matches the ids 0 to 18 handled in onFieldChange. Each cast depends on the slot layout
        // fixed by sIncludes, sViewsWithIds and the layout's tags, so changing the layout without
        // updating these indices would fail with a ClassCastException.
        super(bindingComponent, root, 19
            , (Barrier) bindings[14]
            , (AppCompatTextView) bindings[8]
            , (ViewLabeledEditTextBinding) bindings[10]
            , (AppCompatTextView) bindings[13]
            , (ViewLabeledEditTextBinding) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (ProgressButton) bindings[4]
            , (ViewLabeledEditTextBinding) bindings[12]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (ProgressButton) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view, so the view's
        // tag is free for other use after binding.
        this.changePhoneView.setTag(null);
        this.mboundView0 = (VerifyPhoneView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.resendView.setTag(null);
        this.sendCodeButton.setTag(null);
        this.verificationPhoneValue.setTag(null);
        this.verificationSentLabel.setTag(null);
        this.verifiedImage.setTag(null);
        this.verifyButton.setTag(null);
        this.whyDoWeNeedView.setTag(null);
        // The root tag lets the binding be found again from the root view. invalidateAll must come
        // last because it starts the first pass, which reads the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-invalidation bit. Every section of executeBindings tests a mask that
                // contains 0x100000, so the next pass reads and applies everything.
                mDirtyFlags = 0x100000L;
        }
        // The included bindings keep their own dirty state, so each must be invalidated too, or
        // their views would keep stale values after a full refresh.
        countrySource.invalidateAll();
        phoneValueView.invalidateAll();
        verificationCodeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first, under the same lock the writers use, and only then
        // asks the three children. The first one that has pending work ends the check with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countrySource.hasPendingBindings()) {
            return true;
        }
        if (phoneValueView.hasPendingBindings()) {
            return true;
        }
        if (verificationCodeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 44, so a caller can tell the variable does not
        // belong to this layout. A matching id with a non-VerifyPhoneViewModel value fails at the
        // cast.
        boolean variableSet = true;
        // 44 is the id of the verifyPhoneViewModel variable
        if (44 == variableId) {
            setVerifyPhoneViewModel((VerifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyPhoneViewModel(@Nullable VerifyPhoneViewModel VerifyPhoneViewModel) {
        // A null model is accepted. The next pass then reads every LiveData as null, so strings
        // bind as null and booleans unbox to false.
        this.mVerifyPhoneViewModel = VerifyPhoneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Sets bit 0x80000 so every field section reruns against the new model. It then notifies
        // observers of property 44 and schedules a pass; the pass re-registers each LiveData slot
        // to the new model's objects.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the three included bindings, so their LiveData observation
        // follows the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        countrySource.setLifecycleOwner(lifecycleOwner);
        phoneValueView.setLifecycleOwner(lifecycleOwner);
        verificationCodeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings
        // (0 = countryValue, 14 = isInVerifyFlow, and so on). Slots 4, 16 and 17 hold the included
        // bindings rather than model LiveData. A true result tells the caller the binding is now
        // dirty; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyPhoneViewModelCountryValue((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVerifyPhoneViewModelIsVerified((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVerifyPhoneViewModelPhoneDefaultValue((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVerifyPhoneViewModelIsVerifyCodeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVerificationCodeView((ViewLabeledEditTextBinding) object, fieldId);
            case 5 :
                return onChangeVerifyPhoneViewModelPhoneCountryCodeData((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeVerifyPhoneViewModelCountrySource((MutableLiveData<List<LabeledEditTextSource>>) object, fieldId);
            case 7 :
                return onChangeVerifyPhoneViewModelCountryDefaultValue((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeVerifyPhoneViewModelCountryErrorMessage((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeVerifyPhoneViewModelPhoneValue((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeVerifyPhoneViewModelPhoneErrorMessage((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeVerifyPhoneViewModelIsSendCodeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeVerifyPhoneViewModelVerificationCodeValue((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeVerifyPhoneViewModelVerificationCodeErrorMessage((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeVerifyPhoneViewModelIsInVerifyFlow((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeVerifyPhoneViewModelIsCountriesLoaded((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeCountrySource((ViewLabeledEditTextBinding) object, fieldId);
            case 17 :
                return onChangePhoneValueView((ViewLabeledEditTextBinding) object, fieldId);
            case 18 :
                return onChangeVerifyPhoneViewModelVerificationCodeDefaultValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: only a whole-object change (BR._all) sets the
     * slot's bit and returns true; any other property id is ignored. Slot 0 maps to bit 0x1, slot
     * 1 to 0x2, and so on up to slot 18 and 0x40000.
     */
    private boolean onChangeVerifyPhoneViewModelCountryValue(MutableLiveData<String> VerifyPhoneViewModelCountryValue, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelIsVerified(MutableLiveData<Boolean> VerifyPhoneViewModelIsVerified, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelPhoneDefaultValue(MutableLiveData<String> VerifyPhoneViewModelPhoneDefaultValue, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelIsVerifyCodeLoading(MutableLiveData<Boolean> VerifyPhoneViewModelIsVerifyCodeLoading, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is left out of the 0x1cffef mask in executeBindings, so a change inside the
     * included verification-code binding reads no model fields here. It only makes this binding
     * dirty so that executeBindingsOn reaches the child.
     */
    private boolean onChangeVerificationCodeView(ViewLabeledEditTextBinding VerificationCodeView, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelPhoneCountryCodeData(MutableLiveData<String> VerifyPhoneViewModelPhoneCountryCodeData, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelCountrySource(MutableLiveData<List<LabeledEditTextSource>> VerifyPhoneViewModelCountrySource, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelCountryDefaultValue(MutableLiveData<String> VerifyPhoneViewModelCountryDefaultValue, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelCountryErrorMessage(MutableLiveData<String> VerifyPhoneViewModelCountryErrorMessage, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelPhoneValue(MutableLiveData<String> VerifyPhoneViewModelPhoneValue, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelPhoneErrorMessage(MutableLiveData<String> VerifyPhoneViewModelPhoneErrorMessage, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelIsSendCodeLoading(MutableLiveData<Boolean> VerifyPhoneViewModelIsSendCodeLoading, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelVerificationCodeValue(MutableLiveData<String> VerifyPhoneViewModelVerificationCodeValue, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelVerificationCodeErrorMessage(MutableLiveData<String> VerifyPhoneViewModelVerificationCodeErrorMessage, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelIsInVerifyFlow(MutableLiveData<Boolean> VerifyPhoneViewModelIsInVerifyFlow, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelIsCountriesLoaded(MutableLiveData<Boolean> VerifyPhoneViewModelIsCountriesLoaded, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 for the included country binding; like 0x10 and 0x20000, it causes no model
     * reads in executeBindings.
     */
    private boolean onChangeCountrySource(ViewLabeledEditTextBinding CountrySource, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneValueView(ViewLabeledEditTextBinding PhoneValueView, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneViewModelVerificationCodeDefaultValue(MutableLiveData<String> VerifyPhoneViewModelVerificationCodeDefaultValue, int fieldId) {
        if (fieldId == com.lanvinix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so that the whole pass uses one model, even if
        // setVerifyPhoneViewModel runs on another thread in the meantime.
        VerifyPhoneViewModel verifyPhoneViewModel = mVerifyPhoneViewModel;
        MutableLiveData<String> verifyPhoneViewModelCountryValue = null;
        String verifyPhoneViewModelCountryValueGetValue = null;
        MutableLiveData<Boolean> verifyPhoneViewModelIsVerified = null;
        boolean verifyPhoneViewModelIsVerifiedGetValue = false;
        boolean verifyPhoneViewModelIsVerifiedNot = false;
        MutableLiveData<String> verifyPhoneViewModelPhoneDefaultValue = null;
        String verifyPhoneViewModelPhoneDefaultValueGetValue = null;
        MutableLiveData<Boolean> verifyPhoneViewModelIsVerifyCodeLoading = null;
        boolean verifyPhoneViewModelIsVerifyCodeLoadingGetValue = false;
        MutableLiveData<String> verifyPhoneViewModelPhoneCountryCodeData = null;
        String verifyPhoneViewModelPhoneCountryCodeDataGetValue = null;
        MutableLiveData<List<LabeledEditTextSource>> verifyPhoneViewModelCountrySource = null;
        List<LabeledEditTextSource> verifyPhoneViewModelCountrySourceGetValue = null;
        MutableLiveData<String> verifyPhoneViewModelCountryDefaultValue = null;
        String verifyPhoneViewModelCountryDefaultValueGetValue = null;
        MutableLiveData<String> verifyPhoneViewModelCountryErrorMessage = null;
        String verifyPhoneViewModelCountryErrorMessageGetValue = null;
        MutableLiveData<String> verifyPhoneViewModelPhoneValue = null;
        String verifyPhoneViewModelPhoneValueGetValue = null;
        MutableLiveData<String> verifyPhoneViewModelPhoneErrorMessage = null;
        String verifyPhoneViewModelPhoneErrorMessageGetValue = null;
        MutableLiveData<Boolean> verifyPhoneViewModelIsSendCodeLoading = null;
        boolean verifyPhoneViewModelIsSendCodeLoadingGetValue = false;
        MutableLiveData<String> verifyPhoneViewModelVerificationCodeValue = null;
        String verifyPhoneViewModelVerificationCodeValueGetValue = null;
        MutableLiveData<String> verifyPhoneViewModelVerificationCodeErrorMessage = null;
        String verifyPhoneViewModelVerificationCodeErrorMessageGetValue = null;
        MutableLiveData<Boolean> verifyPhoneViewModelIsInVerifyFlow = null;
        Boolean verifyPhoneViewModelIsInVerifyFlowGetValue = null;
        boolean verifyPhoneViewModelIsInVerifyFlowUnboxed = false;
        boolean verifyPhoneViewModelIsInVerifyFlowUnboxed1 = false;
        boolean verifyPhoneViewModelIsInVerifyFlowNot = false;
        int verifyPhoneViewModelIsInVerifyFlowViewVisibleViewGone = 0;
        int verifyPhoneViewModelIsInVerifyFlowNotViewVisibleViewGone = 0;
        MutableLiveData<Boolean> verifyPhoneViewModelIsCountriesLoaded = null;
        boolean verifyPhoneViewModelIsCountriesLoadedNot = false;
        MutableLiveData<String> verifyPhoneViewModelVerificationCodeDefaultValue = null;
        String verifyPhoneViewModelVerificationCodeDefaultValueGetValue = null;
        boolean verifiedImageVisible = false;
        boolean verifyButtonVisible = false;

        // 0x1cffef covers the model fields, the variable bit and the invalidate bit, but not 0x10,
        // 0x10000 or 0x20000 (the included bindings). For example, a pass dirty only with 0x20000
        // skips every read and goes straight to the child calls at the end.
        if ((dirtyFlags & 0x1cffefL) != 0) {


            // Each field section tests 0x180000 (variable or full invalidation) plus its own bit.
            // With dirtyFlags 0x1 only countryValue is read; with 0x80000 every section runs.
            if ((dirtyFlags & 0x180001L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.countryValue
                        verifyPhoneViewModelCountryValue = verifyPhoneViewModel.getCountryValue();
                    }
                    // Called even when the LiveData is null. It moves slot 0's observer to the
                    // current object or drops it, so later countryValue changes come back through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, verifyPhoneViewModelCountryValue);


                    if (verifyPhoneViewModelCountryValue != null) {
                        // read VerifyPhoneViewModel.countryValue.getValue()
                        verifyPhoneViewModelCountryValueGetValue = verifyPhoneViewModelCountryValue.getValue();
                    }
            }
            // This mask also includes 0x4000 (isInVerifyFlow). verifyButtonVisible and
            // verifiedImageVisible depend on both flags, so a change to either one re-reads
            // isVerified and recomputes them.
            if ((dirtyFlags & 0x184002L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.isVerified
                        verifyPhoneViewModelIsVerified = verifyPhoneViewModel.isVerified();
                    }
                    updateLiveDataRegistration(1, verifyPhoneViewModelIsVerified);


                    // read VerifyPhoneViewModel.isVerified.getValue()
                    verifyPhoneViewModelIsVerifiedGetValue = ViewDataBinding.safeUnbox(verifyPhoneViewModelIsVerified != null ? verifyPhoneViewModelIsVerified.getValue() : null);
                // Records which branch was taken: 0x400000 for verified, 0x200000 for not
                // verified. These branch bits are local to this pass and are tested by the
                // 0x4400000 section below.
                if((dirtyFlags & 0x184002L) != 0) {
                    if(verifyPhoneViewModelIsVerifiedGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read !VerifyPhoneViewModel.isVerified.getValue()
                    verifyPhoneViewModelIsVerifiedNot = !verifyPhoneViewModelIsVerifiedGetValue;
                // 0x4000000 marks the not-verified branch and 0x2000000 the verified one. Together
                // with 0x400000, exactly one of 0x400000 or 0x4000000 is set whenever this section
                // runs.
                if((dirtyFlags & 0x184002L) != 0) {
                    if(verifyPhoneViewModelIsVerifiedNot) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.phoneDefaultValue
                        verifyPhoneViewModelPhoneDefaultValue = verifyPhoneViewModel.getPhoneDefaultValue();
                    }
                    updateLiveDataRegistration(2, verifyPhoneViewModelPhoneDefaultValue);


                    if (verifyPhoneViewModelPhoneDefaultValue != null) {
                        // read VerifyPhoneViewModel.phoneDefaultValue.getValue()
                        verifyPhoneViewModelPhoneDefaultValueGetValue = verifyPhoneViewModelPhoneDefaultValue.getValue();
                    }
            }
            // isVerifyCodeLoading unboxes to false when the LiveData or its value is null; the
            // value feeds sendCodeButton.showProgress further down.
            if ((dirtyFlags & 0x180008L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.isVerifyCodeLoading
                        verifyPhoneViewModelIsVerifyCodeLoading = verifyPhoneViewModel.isVerifyCodeLoading();
                    }
                    updateLiveDataRegistration(3, verifyPhoneViewModelIsVerifyCodeLoading);


                    // read VerifyPhoneViewModel.isVerifyCodeLoading.getValue()
                    verifyPhoneViewModelIsVerifyCodeLoadingGetValue = ViewDataBinding.safeUnbox(verifyPhoneViewModelIsVerifyCodeLoading != null ? verifyPhoneViewModelIsVerifyCodeLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.phoneCountryCodeData
                        verifyPhoneViewModelPhoneCountryCodeData = verifyPhoneViewModel.getPhoneCountryCodeData();
                    }
                    updateLiveDataRegistration(5, verifyPhoneViewModelPhoneCountryCodeData);


                    if (verifyPhoneViewModelPhoneCountryCodeData != null) {
                        // read VerifyPhoneViewModel.phoneCountryCodeData.getValue()
                        verifyPhoneViewModelPhoneCountryCodeDataGetValue = verifyPhoneViewModelPhoneCountryCodeData.getValue();
                    }
            }
            // The country list is bound to the spinner source of countrySource. A null LiveData or
            // null list is passed through to setSpinnerSource as null.
            if ((dirtyFlags & 0x180040L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.countrySource
                        verifyPhoneViewModelCountrySource = verifyPhoneViewModel.getCountrySource();
                    }
                    updateLiveDataRegistration(6, verifyPhoneViewModelCountrySource);


                    if (verifyPhoneViewModelCountrySource != null) {
                        // read VerifyPhoneViewModel.countrySource.getValue()
                        verifyPhoneViewModelCountrySourceGetValue = verifyPhoneViewModelCountrySource.getValue();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.countryDefaultValue
                        verifyPhoneViewModelCountryDefaultValue = verifyPhoneViewModel.getCountryDefaultValue();
                    }
                    updateLiveDataRegistration(7, verifyPhoneViewModelCountryDefaultValue);


                    if (verifyPhoneViewModelCountryDefaultValue != null) {
                        // read VerifyPhoneViewModel.countryDefaultValue.getValue()
                        verifyPhoneViewModelCountryDefaultValueGetValue = verifyPhoneViewModelCountryDefaultValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.countryErrorMessage
                        verifyPhoneViewModelCountryErrorMessage = verifyPhoneViewModel.getCountryErrorMessage();
                    }
                    updateLiveDataRegistration(8, verifyPhoneViewModelCountryErrorMessage);


                    if (verifyPhoneViewModelCountryErrorMessage != null) {
                        // read VerifyPhoneViewModel.countryErrorMessage.getValue()
                        verifyPhoneViewModelCountryErrorMessageGetValue = verifyPhoneViewModelCountryErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.phoneValue
                        verifyPhoneViewModelPhoneValue = verifyPhoneViewModel.getPhoneValue();
                    }
                    updateLiveDataRegistration(9, verifyPhoneViewModelPhoneValue);


                    if (verifyPhoneViewModelPhoneValue != null) {
                        // read VerifyPhoneViewModel.phoneValue.getValue()
                        verifyPhoneViewModelPhoneValueGetValue = verifyPhoneViewModelPhoneValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.phoneErrorMessage
                        verifyPhoneViewModelPhoneErrorMessage = verifyPhoneViewModel.getPhoneErrorMessage();
                    }
                    updateLiveDataRegistration(10, verifyPhoneViewModelPhoneErrorMessage);


                    if (verifyPhoneViewModelPhoneErrorMessage != null) {
                        // read VerifyPhoneViewModel.phoneErrorMessage.getValue()
                        verifyPhoneViewModelPhoneErrorMessageGetValue = verifyPhoneViewModelPhoneErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.isSendCodeLoading
                        verifyPhoneViewModelIsSendCodeLoading = verifyPhoneViewModel.isSendCodeLoading();
                    }
                    updateLiveDataRegistration(11, verifyPhoneViewModelIsSendCodeLoading);


                    // read VerifyPhoneViewModel.isSendCodeLoading.getValue()
                    verifyPhoneViewModelIsSendCodeLoadingGetValue = ViewDataBinding.safeUnbox(verifyPhoneViewModelIsSendCodeLoading != null ? verifyPhoneViewModelIsSendCodeLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.verificationCodeValue
                        verifyPhoneViewModelVerificationCodeValue = verifyPhoneViewModel.getVerificationCodeValue();
                    }
                    updateLiveDataRegistration(12, verifyPhoneViewModelVerificationCodeValue);


                    if (verifyPhoneViewModelVerificationCodeValue != null) {
                        // read VerifyPhoneViewModel.verificationCodeValue.getValue()
                        verifyPhoneViewModelVerificationCodeValueGetValue = verifyPhoneViewModelVerificationCodeValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.verificationCodeErrorMessage
                        verifyPhoneViewModelVerificationCodeErrorMessage = verifyPhoneViewModel.getVerificationCodeErrorMessage();
                    }
                    updateLiveDataRegistration(13, verifyPhoneViewModelVerificationCodeErrorMessage);


                    if (verifyPhoneViewModelVerificationCodeErrorMessage != null) {
                        // read VerifyPhoneViewModel.verificationCodeErrorMessage.getValue()
                        verifyPhoneViewModelVerificationCodeErrorMessageGetValue = verifyPhoneViewModelVerificationCodeErrorMessage.getValue();
                    }
            }
            // A null Boolean unboxes to false. A model still without a flow value is therefore
            // treated as not in the verify flow, which shows the country and phone inputs and
            // hides the code inputs.
            if ((dirtyFlags & 0x184000L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.isInVerifyFlow
                        verifyPhoneViewModelIsInVerifyFlow = verifyPhoneViewModel.isInVerifyFlow();
                    }
                    updateLiveDataRegistration(14, verifyPhoneViewModelIsInVerifyFlow);


                    if (verifyPhoneViewModelIsInVerifyFlow != null) {
                        // read VerifyPhoneViewModel.isInVerifyFlow.getValue()
                        verifyPhoneViewModelIsInVerifyFlowGetValue = verifyPhoneViewModelIsInVerifyFlow.getValue();
                    }


                    // Both locals hold the same unboxed value; the second one feeds only the
                    // sendCodeButton visibility call.
                    verifyPhoneViewModelIsInVerifyFlowUnboxed = ViewDataBinding.safeUnbox(verifyPhoneViewModelIsInVerifyFlowGetValue);
                    verifyPhoneViewModelIsInVerifyFlowUnboxed1 = ViewDataBinding.safeUnbox(verifyPhoneViewModelIsInVerifyFlowGetValue);
                if((dirtyFlags & 0x184000L) != 0) {
                    if(verifyPhoneViewModelIsInVerifyFlowUnboxed) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read !VerifyPhoneViewModel.isInVerifyFlow.getValue()
                    verifyPhoneViewModelIsInVerifyFlowNot = !verifyPhoneViewModelIsInVerifyFlowUnboxed;
                    // read VerifyPhoneViewModel.isInVerifyFlow.getValue() ? View.VISIBLE : View.GONE
                    verifyPhoneViewModelIsInVerifyFlowViewVisibleViewGone = ((verifyPhoneViewModelIsInVerifyFlowUnboxed) ? (View.VISIBLE) : (View.GONE));
                // 0x10000000 marks not in flow and 0x8000000 in flow. The VISIBLE/GONE int
                // computed next is applied to the included bindings' root views, which take a
                // plain visibility value.
                if((dirtyFlags & 0x184000L) != 0) {
                    if(verifyPhoneViewModelIsInVerifyFlowNot) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read (!VerifyPhoneViewModel.isInVerifyFlow.getValue()) ? View.VISIBLE : View.GONE
                    verifyPhoneViewModelIsInVerifyFlowNotViewVisibleViewGone = ((verifyPhoneViewModelIsInVerifyFlowNot) ? (View.VISIBLE) : (View.GONE));
            }
            // The value is negated once here: true (or null) loaded state becomes false, which
            // hides mboundView9.
            if ((dirtyFlags & 0x188000L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.isCountriesLoaded
                        verifyPhoneViewModelIsCountriesLoaded = verifyPhoneViewModel.isCountriesLoaded();
                    }
                    updateLiveDataRegistration(15, verifyPhoneViewModelIsCountriesLoaded);


                    // read !VerifyPhoneViewModel.isCountriesLoaded.getValue()
                    verifyPhoneViewModelIsCountriesLoadedNot = !ViewDataBinding.safeUnbox(verifyPhoneViewModelIsCountriesLoaded != null ? verifyPhoneViewModelIsCountriesLoaded.getValue() : null);
            }
            // 0x1c0000 is 0x100000 | 0x80000 | 0x40000, the same pattern as the other sections,
            // with slot 18's bit.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                    if (verifyPhoneViewModel != null) {
                        // read VerifyPhoneViewModel.verificationCodeDefaultValue
                        verifyPhoneViewModelVerificationCodeDefaultValue = verifyPhoneViewModel.getVerificationCodeDefaultValue();
                    }
                    updateLiveDataRegistration(18, verifyPhoneViewModelVerificationCodeDefaultValue);


                    if (verifyPhoneViewModelVerificationCodeDefaultValue != null) {
                        // read VerifyPhoneViewModel.verificationCodeDefaultValue.getValue()
                        verifyPhoneViewModelVerificationCodeDefaultValueGetValue = verifyPhoneViewModelVerificationCodeDefaultValue.getValue();
                    }
            }
        }
        // isInVerifyFlow is also needed for the verified and not verified branches
        if ((dirtyFlags & 0x4400000L) != 0) {

                // Runs when the isVerified section ran, because one of 0x400000 or 0x4000000 is
                // always set there. It re-reads isInVerifyFlow so the visibility pair below does
                // not use the false default when only isVerified (0x2) changed. It also
                // re-registers slot 14, which is harmless if the same object is passed again.
                if (verifyPhoneViewModel != null) {
                    // read VerifyPhoneViewModel.isInVerifyFlow
                    verifyPhoneViewModelIsInVerifyFlow = verifyPhoneViewModel.isInVerifyFlow();
                }
                updateLiveDataRegistration(14, verifyPhoneViewModelIsInVerifyFlow);


                if (verifyPhoneViewModelIsInVerifyFlow != null) {
                    // read VerifyPhoneViewModel.isInVerifyFlow.getValue()
                    verifyPhoneViewModelIsInVerifyFlowGetValue = verifyPhoneViewModelIsInVerifyFlow.getValue();
                }


                verifyPhoneViewModelIsInVerifyFlowUnboxed = ViewDataBinding.safeUnbox(verifyPhoneViewModelIsInVerifyFlowGetValue);
            // The branch bits here are set only when the flow bits of 0x184000 are present; they
            // mark the branch taken and do not change which views are updated.
            if((dirtyFlags & 0x184000L) != 0) {
                if(verifyPhoneViewModelIsInVerifyFlowUnboxed) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read !VerifyPhoneViewModel.isInVerifyFlow.getValue()
                verifyPhoneViewModelIsInVerifyFlowNot = !verifyPhoneViewModelIsInVerifyFlowUnboxed;
            if((dirtyFlags & 0x184000L) != 0) {
                if(verifyPhoneViewModelIsInVerifyFlowNot) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }

        // Worked cases: with verified false and in flow false, verifyButtonVisible is true and
        // verifiedImageVisible is false. With verified true and in flow false, the image is
        // visible and the button is hidden. With in flow true, both are false regardless of
        // isVerified.
        if ((dirtyFlags & 0x184002L) != 0) {

                // read !VerifyPhoneViewModel.isVerified.getValue() ? !VerifyPhoneViewModel.isInVerifyFlow.getValue() : false
                verifyButtonVisible = ((verifyPhoneViewModelIsVerifiedNot) ? (verifyPhoneViewModelIsInVerifyFlowNot) : (false));
                // read VerifyPhoneViewModel.isVerified.getValue() ? !VerifyPhoneViewModel.isInVerifyFlow.getValue() : false
                verifiedImageVisible = ((verifyPhoneViewModelIsVerifiedGetValue) ? (verifyPhoneViewModelIsInVerifyFlowNot) : (false));
        }

        // One flow flag splits the screen. In the flow, changePhoneView, resendView,
        // sendCodeButton, the code input, verificationPhoneValue and verificationSentLabel are
        // shown, and the country and phone inputs are hidden. Out of the flow, the reverse
        // applies.
        if ((dirtyFlags & 0x184000L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.changePhoneView, verifyPhoneViewModelIsInVerifyFlowUnboxed);
            this.countrySource.getRoot().setVisibility(verifyPhoneViewModelIsInVerifyFlowNotViewVisibleViewGone);
            this.phoneValueView.getRoot().setVisibility(verifyPhoneViewModelIsInVerifyFlowNotViewVisibleViewGone);
            BindingAdaptersKt.setVisibleOrGone(this.resendView, verifyPhoneViewModelIsInVerifyFlowUnboxed);
            BindingAdaptersKt.setVisibleOrGone(this.sendCodeButton, verifyPhoneViewModelIsInVerifyFlowUnboxed1);
            this.verificationCodeView.getRoot().setVisibility(verifyPhoneViewModelIsInVerifyFlowViewVisibleViewGone);
            BindingAdaptersKt.setVisibleOrGone(this.verificationPhoneValue, verifyPhoneViewModelIsInVerifyFlowUnboxed);
            BindingAdaptersKt.setVisibleOrGone(this.verificationSentLabel, verifyPhoneViewModelIsInVerifyFlowUnboxed);
        }
        // The LiveData object itself, not its value, is handed to the child as its edit-text
        // listener, so the child can write user input back into the model field.
        if ((dirtyFlags & 0x180001L) != 0) {

            this.countrySource.setEditTextListener(verifyPhoneViewModelCountryValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            this.countrySource.setEditTextValue(verifyPhoneViewModelCountryDefaultValueGetValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            this.countrySource.setErrorMessage(verifyPhoneViewModelCountryErrorMessageGetValue);
        }
        // Runs only on a full invalidation (0x100000), not on a model change. Hints come from
        // string resources and input types are fixed per field: spinner for the country, phone for
        // the number, number for the code.
        if ((dirtyFlags & 0x100000L) != 0) {

            this.countrySource.setHint(getRoot().getResources().getString(R.string.apply_country_title));
            this.countrySource.setInputType(LabeledEditTextInputType.SPINNER);
            this.phoneValueView.setHint(getRoot().getResources().getString(R.string.apply_phone));
            this.phoneValueView.setInputType(LabeledEditTextInputType.PHONE);
            this.verificationCodeView.setHint(getRoot().getResources().getString(R.string.verify_phone_enter_code));
            this.verificationCodeView.setInputType(LabeledEditTextInputType.NUMBER);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            this.countrySource.setSpinnerSource(verifyPhoneViewModelCountrySourceGetValue);
        }
        // Gives the root VerifyPhoneView the model whenever the variable changes or everything is
        // invalidated; field changes alone do not repeat this call.
        if ((dirtyFlags & 0x180000L) != 0) {

            this.mboundView0.setVerifyPhoneViewModel(verifyPhoneViewModel);
        }
        // Example: before the countries load, isCountriesLoaded is false or null, so the negated
        // value is true and the container is shown. Once it becomes true the container is set to
        // gone.
        if ((dirtyFlags & 0x188000L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.mboundView9, verifyPhoneViewModelIsCountriesLoadedNot);
        }
        // One field drives two views: the LiveData becomes phoneValueView's listener, and its
        // current string is shown as the text of verificationPhoneValue, the number displayed
        // during the verify flow.
        if ((dirtyFlags & 0x180200L) != 0) {

            this.phoneValueView.setEditTextListener(verifyPhoneViewModelPhoneValue);
            TextViewBindingAdapter.setText(this.verificationPhoneValue, verifyPhoneViewModelPhoneValueGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            this.phoneValueView.setEditTextValue(verifyPhoneViewModelPhoneDefaultValueGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            this.phoneValueView.setErrorMessage(verifyPhoneViewModelPhoneErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            this.phoneValueView.setPhoneCountryCode(verifyPhoneViewModelPhoneCountryCodeDataGetValue);
        }
        // sendCodeButton shows progress from isVerifyCodeLoading, as read above; a null value
        // shows no progress.
        if ((dirtyFlags & 0x180008L) != 0) {

            this.sendCodeButton.showProgress(verifyPhoneViewModelIsVerifyCodeLoadingGetValue);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            this.verificationCodeView.setEditTextListener(verifyPhoneViewModelVerificationCodeValue);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            this.verificationCodeView.setEditTextValue(verifyPhoneViewModelVerificationCodeDefaultValueGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            this.verificationCodeView.setErrorMessage(verifyPhoneViewModelVerificationCodeErrorMessageGetValue);
        }
        // whyDoWeNeedView shares verifyButton's visibility, so both appear only when the number is
        // not verified and the screen is outside the verify flow.
        if ((dirtyFlags & 0x184002L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.verifiedImage, verifiedImageVisible);
            BindingAdaptersKt.setVisibleOrGone(this.verifyButton, verifyButtonVisible);
            BindingAdaptersKt.setVisibleOrGone(this.whyDoWeNeedView, verifyButtonVisible);
        }
        // verifyButton shows progress from isSendCodeLoading, as read above.
        if ((dirtyFlags & 0x180800L) != 0) {

            this.verifyButton.showProgress(verifyPhoneViewModelIsSendCodeLoadingGetValue);
        }
        // The children run last, after the setters above have marked them dirty, so their views
        // receive the hints, values, listeners and errors within the same pass.
        executeBindingsOn(countrySource);
        executeBindingsOn(phoneValueView);
        executeBindingsOn(verificationCodeView);
    }
}
