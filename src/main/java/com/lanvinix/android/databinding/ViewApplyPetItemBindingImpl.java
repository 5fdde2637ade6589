/*
 * Binds an ApplyPetHolder to a root ApplyComplementedContainerItem that contains three included
 * labeled edit-text layouts: mboundView0 gets the type spinner, mboundView02 the numeric weight
 * field and mboundView03 the text description field. Setting a holder, a change in one of six
 * observed LiveData fields, or full invalidation each set bits in mDirtyFlags and lead to
 * requestRebind. executeBindings then takes and clears those bits, re-reads only the holder values
 * whose masks match, pushes them into the child bindings and finally runs the children. Each
 * LiveData read re-registers its observer under a local id from 0 to 5.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

/**
 * Its only mutable state is mDirtyFlags, which is guarded by synchronized(this) and read and
 * cleared once per executeBindings pass.
 */
public class ViewApplyPetItemBindingImpl extends ViewApplyPetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the root, and slots 1, 2 and 3 receive the bindings of the
        // three view_labeled_edit_text includes placed inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_labeled_edit_text,
                R.layout.view_labeled_edit_text,
                R.layout.view_labeled_edit_text});
        // With no id lookups, mapBindings fills only the four slots declared above.
        sViewsWithIds = null;
    }
    /**
     * Include from slot 1; receives the type listener, type error, spinner source, the constant
     * hint and SPINNER input.
     */
    @Nullable
    private final com.lanvinix.android.databinding.ViewLabeledEditTextBinding mboundView0;
    /**
     * Root view from slot 0, used only to clear its tag in the constructor.
     */
    @NonNull
    private final com.lanvinix.android.screens.apply.view.ApplyComplementedContainerItem mboundView01;
    /**
     * Include from slot 2; receives NUMBER input, the weight hint, listener and error.
     */
    @Nullable
    private final com.lanvinix.android.databinding.ViewLabeledEditTextBinding mboundView02;
    /**
     * Include from slot 3; receives TEXT input, the description hint, listener and error.
     */
    @Nullable
    private final com.lanvinix.android.databinding.ViewLabeledEditTextBinding mboundView03;

    public ViewApplyPetItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the four-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewApplyPetItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed LiveData; ids 0 to 5 match the onFieldChange cases
        // and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 6
        );
        this.mboundView0 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[1];
        // Links each included binding to this one as a contained child binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.lanvinix.android.screens.apply.view.ApplyComplementedContainerItem) bindings[0];
        // Clears the layout tag on the root once mapBindings has used it to locate views.
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x80; every mask in executeBindings includes that bit, so the
        // first pass writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since 0x80 alone already matches every check in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        // Children are invalidated first so that the executeBindingsOn calls in the next pass
        // refresh them fully.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if any bit is set here or if any of the three child bindings
            // reports pending work.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65 is the same id that setHolder passes to notifyPropertyChanged; any other id is
        // rejected without side effects and returns false.
        if (65 == variableId) {
            setHolder((com.lanvinix.android.screens.apply.info.ApplyPetHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.lanvinix.android.screens.apply.info.ApplyPetHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x40 is in every mask except the constants-only one, so a new holder, or null,
            // refreshes all six LiveData reads, both hints and the spinner source.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included bindings observe their own LiveData with the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id here must match an updateLiveDataRegistration call below and map to its own
        // dirty bit; returning true asks the base class to rebind, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeHolderWeightErrorMessage((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeHolderDescriptionTextListener((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeHolderTypeTextListener((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeHolderDescriptionErrorMessage((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeHolderTypeErrorMessage((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeHolderWeightTextListener((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHolderWeightErrorMessage(MutableLiveData<String> HolderWeightErrorMessage, int fieldId) {
        // A LiveData change arrives with field id 0; only then is bit 0x1 set, so the weight error
        // text is re-read on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderDescriptionTextListener(MutableLiveData<String> HolderDescriptionTextListener, int fieldId) {
        // Sets bit 0x2, which re-reads the description listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderTypeTextListener(MutableLiveData<String> HolderTypeTextListener, int fieldId) {
        // Sets bit 0x4, which re-reads the type listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderDescriptionErrorMessage(MutableLiveData<String> HolderDescriptionErrorMessage, int fieldId) {
        // Sets bit 0x8, which re-reads the description error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderTypeErrorMessage(MutableLiveData<String> HolderTypeErrorMessage, int fieldId) {
        // Sets bit 0x10, which re-reads the type error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderWeightTextListener(MutableLiveData<String> HolderWeightTextListener, int fieldId) {
        // Sets bit 0x20, which re-reads the weight listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String holderTypeErrorMessageGetValue = null;
        MutableLiveData<String> holderWeightTextListener = null;
        java.lang.String holderWeightErrorMessageGetValue = null;
        MutableLiveData<String> holderDescriptionErrorMessage = null;
        java.lang.String holderWeightTypePetDescriptionHint = null;
        MutableLiveData<String> holderTypeErrorMessage = null;
        java.lang.String holderWeightTypePetWeightHint = null;
        java.lang.String holderDescriptionErrorMessageGetValue = null;
        MutableLiveData<String> holderTypeTextListener = null;
        // The holder is read once into a local, so the whole pass works on one object even if
        // setHolder runs meanwhile.
        com.lanvinix.android.screens.apply.info.ApplyPetHolder holder = mHolder;
        MutableLiveData<String> holderWeightErrorMessage = null;
        MutableLiveData<String> holderDescriptionTextListener = null;
        java.lang.String holderDescriptionTextListenerGetValue = null;
        java.lang.String holderWeightTextListenerGetValue = null;
        java.util.List<com.lanvinix.android.widgets.labeled.LabeledEditTextSource> holderWeightTypePetTypeSource = null;
        java.lang.String holderTypeTextListenerGetValue = null;

        // 0xff covers all eight flags; when no bit is set, nothing is read or written, but the
        // children are still executed at the end.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: weightErrorMessage posts a value, so case 0 sets 0x1; 0x1 & 0xc1 is nonzero
            // while every other mask gives zero, so only this block runs and only
            // mboundView02.setErrorMessage is called below.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (holder != null) {
                        // read holder.weightErrorMessage
                        holderWeightErrorMessage = holder.getWeightErrorMessage();
                    }
                    // Runs even when the LiveData is null, which drops any observer left from a
                    // previous holder; with a null holder the error text stays null.
                    updateLiveDataRegistration(0, holderWeightErrorMessage);


                    if (holderWeightErrorMessage != null) {
                        // read holder.weightErrorMessage.getValue()
                        holderWeightErrorMessageGetValue = holderWeightErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (holder != null) {
                        // read holder hints and type source
                        holderWeightTypePetTypeSource = holder.getTypeSource();
                        holderWeightTypePetWeightHint = holder.getWeightHint();
                        holderWeightTypePetDescriptionHint = holder.getDescriptionHint();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (holder != null) {
                        // read holder.descriptionTextListener
                        holderDescriptionTextListener = holder.getDescriptionTextListener();
                    }
                    // Re-registration under id 1 keeps the observer on the current holder's
                    // LiveData.
                    updateLiveDataRegistration(1, holderDescriptionTextListener);


                    if (holderDescriptionTextListener != null) {
                        // read holder.descriptionTextListener.getValue()
                        holderDescriptionTextListenerGetValue = holderDescriptionTextListener.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (holder != null) {
                        // read holder.typeTextListener
                        holderTypeTextListener = holder.getTypeTextListener();
                    }
                    updateLiveDataRegistration(2, holderTypeTextListener);


                    if (holderTypeTextListener != null) {
                        // read holder.typeTextListener.getValue()
                        holderTypeTextListenerGetValue = holderTypeTextListener.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (holder != null) {
                        // read holder.descriptionErrorMessage
                        holderDescriptionErrorMessage = holder.getDescriptionErrorMessage();
                    }
                    updateLiveDataRegistration(3, holderDescriptionErrorMessage);


                    if (holderDescriptionErrorMessage != null) {
                        // read holder.descriptionErrorMessage.getValue()
                        holderDescriptionErrorMessageGetValue = holderDescriptionErrorMessage.getValue();
                    }
            }
            // 0xd0 is 0x10 plus the holder and constant bits, so a new typeErrorMessage value
            // reaches mboundView0 without touching the other fields.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (holder != null) {
                        // read holder.typeErrorMessage
                        holderTypeErrorMessage = holder.getTypeErrorMessage();
                    }
                    updateLiveDataRegistration(4, holderTypeErrorMessage);


                    if (holderTypeErrorMessage != null) {
                        // read holder.typeErrorMessage.getValue()
                        holderTypeErrorMessageGetValue = holderTypeErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (holder != null) {
                        // read holder.weightTextListener
                        holderWeightTextListener = holder.getWeightTextListener();
                    }
                    updateLiveDataRegistration(5, holderWeightTextListener);


                    if (holderWeightTextListener != null) {
                        // read holder.weightTextListener.getValue()
                        holderWeightTextListenerGetValue = holderWeightTextListener.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passes the LiveData object itself, not its current value.
            this.mboundView0.setEditTextListener(holderTypeTextListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView0.setErrorMessage(holderTypeErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Constants are written only on full invalidation, because no setter or observer in
            // this class sets bit 0x80.
            this.mboundView0.setHint(getRoot().getResources().getString(R.string.apply_add_pet_type_hint));
            this.mboundView0.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.SPINNER);
            this.mboundView02.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.NUMBER);
            this.mboundView03.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.TEXT);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With a null holder, the children receive a null source and null hints.
            this.mboundView0.setSpinnerSource(holderWeightTypePetTypeSource);
            this.mboundView02.setHint(holderWeightTypePetWeightHint);
            this.mboundView03.setHint(holderWeightTypePetDescriptionHint);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView02.setEditTextListener(holderWeightTextListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView02.setErrorMessage(holderWeightErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView03.setEditTextListener(holderDescriptionTextListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView03.setErrorMessage(holderDescriptionErrorMessageGetValue);
        }
        // Children run last so the values set just above are applied in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder.weightErrorMessage
        flag 1 (0x2L): holder.descriptionTextListener
        flag 2 (0x4L): holder.typeTextListener
        flag 3 (0x8L): holder.descriptionErrorMessage
        flag 4 (0x10L): holder.typeErrorMessage
        flag 5 (0x20L): holder.weightTextListener
        flag 6 (0x40L): holder
        flag 7 (0x80L): constant bindings
    flag mapping end*/
}
