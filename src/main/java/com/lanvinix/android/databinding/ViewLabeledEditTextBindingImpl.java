/*
 * Concrete binding for the labeled edit text layout, mapping nine bindable values onto a
 * LabeledEditText root and its label and edit text children. Each setter stores its value, ORs one
 * dirty bit, announces the property and requests a rebind; executeBindings later takes a snapshot
 * of the bits and fields and updates only the views whose bits are set. The edit text listener is
 * the one observable value: it is registered in local slot 0, and a change in it arrives through
 * onFieldChange, which marks the same bit as its setter. invalidateAll raises bit 0x200, which
 * every check in executeBindings includes, so a full refresh touches every view.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinix.android.R;
import com.lanvinix.android.widgets.BarrierSelectionEditText;
import com.lanvinix.android.widgets.labeled.LabeledEditText;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource;

import java.util.List;

public class ViewLabeledEditTextBindingImpl extends ViewLabeledEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the spinner is mapped by id, to slot 3; it has no bound expression, so unlike the
        // other views its tag is never cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_view, 3);
    }
    // views
    @NonNull
    private final LabeledEditText mboundView0;

    private long mDirtyFlags = -1L;
    public ViewLabeledEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LabeledEditText, 1 the label, 2 the edit text and 3 the
        // spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLabeledEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the edit text listener.
        super(bindingComponent, root, 1
            , (BarrierSelectionEditText) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatSpinner) bindings[3]
            );
        this.editText.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (LabeledEditText) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts to its setter's type, so a value of the wrong class throws
        // ClassCastException; the generic casts for the LiveData and the list check only the outer
        // class, not the element type. An unknown id returns false and changes nothing.
        if (61 == variableId) {
            setEditTextValue((String) variable);
        }
        else if (17 == variableId) {
            setInputType((LabeledEditTextInputType) variable);
        }
        else if (6 == variableId) {
            setEditTextListener((MutableLiveData<String>) variable);
        }
        else if (18 == variableId) {
            setMaxChars((Integer) variable);
        }
        else if (33 == variableId) {
            setPhoneCountryCode((String) variable);
        }
        else if (40 == variableId) {
            setSpinnerSource((List<LabeledEditTextSource>) variable);
        }
        else if (63 == variableId) {
            setErrorMessage((String) variable);
        }
        else if (56 == variableId) {
            setCurrency((String) variable);
        }
        else if (35 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditTextValue(@Nullable String EditTextValue) {
        this.mEditTextValue = EditTextValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setInputType(@Nullable LabeledEditTextInputType InputType) {
        this.mInputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setEditTextListener(@Nullable MutableLiveData<String> EditTextListener) {
        // Registering before storing the field ties this LiveData to slot 0 in place of whatever
        // was observed there, so its updates reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, EditTextListener); 

        this.mEditTextListener = EditTextListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMaxChars(@Nullable Integer MaxChars) {
        this.mMaxChars = MaxChars;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPhoneCountryCode(@Nullable String PhoneCountryCode) {
        this.mPhoneCountryCode = PhoneCountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setSpinnerSource(@Nullable List<LabeledEditTextSource> SpinnerSource) {
        this.mSpinnerSource = SpinnerSource;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEditTextListener((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditTextListener(MutableLiveData<String> EditTextListener, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            // Reusing bit 0x1 makes a LiveData update refresh the root exactly as
            // setEditTextListener would; returning true lets the base class schedule the rebind,
            // while any other field id is ignored.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // raises a fresh bit that triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every view in this pass sees the same values even
        // if a setter changes a field meanwhile.
        java.lang.String editTextValue = mEditTextValue;
        com.lanvinix.android.widgets.labeled.LabeledEditTextInputType inputType = mInputType;
        MutableLiveData<java.lang.String> editTextListener = mEditTextListener;
        java.lang.Integer maxChars = mMaxChars;
        java.lang.String phoneCountryCode = mPhoneCountryCode;
        java.util.List<com.lanvinix.android.widgets.labeled.LabeledEditTextSource> spinnerSource = mSpinnerSource;
        java.lang.String errorMessage = mErrorMessage;
        java.lang.String currency = mCurrency;
        java.lang.String hint = mHint;

        if ((dirtyFlags & 0x201L) != 0) {
                if (editTextListener != null) {
                    // read editTextListener.getValue()
                    editTextListener.getValue();
                }
        }
        // Each mask pairs one value bit with the refresh bit 0x200: after setHint alone the flags
        // are 0x100, so 0x300 matches and only this block runs, while after invalidateAll the
        // flags are 0x200 and every block runs. The hint feeds three views: the edit text hint,
        // the label's text and the root's own hint.
        if ((dirtyFlags & 0x300L) != 0) {

            this.editText.setHint(hint);
            TextViewBindingAdapter.setText(this.label, hint);
            this.mboundView0.setHint(hint);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.mboundView0.setPhoneCountryCode(phoneCountryCode);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView0.setCurrency(currency);
        }
        // The root receives the LiveData object itself, not the value read from it.
        if ((dirtyFlags & 0x201L) != 0) {

            this.mboundView0.setEditTextListener(editTextListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.mboundView0.setEditTextValue(editTextValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.mboundView0.setErrorMessage(errorMessage);
        }
        // The remaining values go to the root unchanged, each gated by its own bit, so a null
        // value is forwarded as null.
        if ((dirtyFlags & 0x204L) != 0) {

            this.mboundView0.setInputType(inputType);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.mboundView0.setMaxChars(maxChars);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.mboundView0.setSpinnerSource(spinnerSource);
        }
    }
    /* flag mapping
        flag 0 (0x1L): editTextListener
        flag 1 (0x2L): editTextValue
        flag 2 (0x4L): inputType
        flag 3 (0x8L): maxChars
        flag 4 (0x10L): phoneCountryCode
        flag 5 (0x20L): spinnerSource
        flag 6 (0x40L): errorMessage
        flag 7 (0x80L): currency
        flag 8 (0x100L): hint
        flag 9 (0x200L): null
    flag mapping end*/
}
