/*
 * Binds an ApplyInfoReferenceHolder to a container row that holds four included labeled edit-text
 * layouts, one each for full name, relationship, phone and email. setHolder and the eight LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, then pushes just the affected listener, error text, hint and
 * input type into the included bindings and flushes each include. The same eight LiveData objects
 * are tracked under local field ids 0 to 7, so the registration index in executeBindings, the
 * onFieldChange case and the flag bit must stay aligned.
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
import com.lanvinix.android.screens.apply.info.ApplyInfoReferenceHolder;
import com.lanvinix.android.screens.apply.view.ApplyComplementedContainerItem;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;

public class ViewApplyReferenceItemBindingImpl extends ViewApplyReferenceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: slot 0 is the root container and slots 1 to 4 hold the four includes
        // of view_labeled_edit_text, in the order the constructor reads them from bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text});
        // No child views are looked up by id; every field is reached through the included
        // bindings.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final ViewLabeledEditTextBinding mboundView0;
    @NonNull
    private final ApplyComplementedContainerItem mboundView01;
    @Nullable
    private final ViewLabeledEditTextBinding mboundView02;
    @Nullable
    private final ViewLabeledEditTextBinding mboundView03;
    @Nullable
    private final ViewLabeledEditTextBinding mboundView04;

    public ViewApplyReferenceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 5-entry array using sIncludes, and the private constructor
        // then casts each entry, so the layout must keep the container at slot 0 and an edit-text
        // include at each of slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewApplyReferenceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData local fields, matching the registration indices 0 to 7 used
        // in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 8
        );
        this.mboundView0 = (ViewLabeledEditTextBinding) bindings[1];
        // Registers the include as a child of this binding; the other three includes below are
        // handled the same way.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ApplyComplementedContainerItem) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ViewLabeledEditTextBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ViewLabeledEditTextBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (ViewLabeledEditTextBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all four fields even before a holder is
        // set. This also replaces the all-ones initial value of mDirtyFlags, because field
        // initializers run before this part of the constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is contained in every mask tested in
                // executeBindings, so a full pass runs regardless of earlier bits, and it is the
                // only bit that reapplies the input types.
                mDirtyFlags = 0x200L;
        }
        // Includes are invalidated too, so their own state is redrawn in the same pass through
        // executeBindingsOn.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock because the setters and change callbacks write
            // them under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work also counts, checked in the order full name, relationship,
        // phone, email; the first true returns at once.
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
        boolean variableSet = true;
        // Only variable id 65 is handled; any other id returns false so the caller knows the
        // variable does not belong to this layout. A non-null value that is not an
        // ApplyInfoReferenceHolder throws ClassCastException at the cast.
        if (65 == variableId) {
            setHolder((ApplyInfoReferenceHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable ApplyInfoReferenceHolder Holder) {
        // The field is written before the flag is set. Bit 0x100 is part of every mask except the
        // bare 0x200 check, so a new holder rereads all eight LiveData and the four hints and
        // redoes the registrations, but does not reapply input types.
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of property 65 on this binding, then schedules executeBindings.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner to each include lets their own LiveData-based bindings observe
        // under the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so case n must set the
        // flag bit for the LiveData registered at n. For example, a change on index 2, the email
        // error message, sets 0x4. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHolderEmailTextListener((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeHolderFullNameTextListener((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeHolderEmailErrorMessage((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeHolderFullNameErrorMessage((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeHolderPhoneErrorMessage((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeHolderRelationshipTextListener((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeHolderPhoneTextListener((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeHolderRelationshipErrorMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHolderEmailTextListener(MutableLiveData<String> HolderEmailTextListener, int fieldId) {
        // Only fieldId 0 sets the flag and reports a change; any other fieldId leaves the flags
        // untouched and returns false. The other seven handlers below follow the same pattern,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderFullNameTextListener(MutableLiveData<String> HolderFullNameTextListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderEmailErrorMessage(MutableLiveData<String> HolderEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderFullNameErrorMessage(MutableLiveData<String> HolderFullNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderPhoneErrorMessage(MutableLiveData<String> HolderPhoneErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderRelationshipTextListener(MutableLiveData<String> HolderRelationshipTextListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderPhoneTextListener(MutableLiveData<String> HolderPhoneTextListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderRelationshipErrorMessage(MutableLiveData<String> HolderRelationshipErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives while the
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String holderFullNameHint = null;
        MutableLiveData<java.lang.String> holderEmailTextListener = null;
        java.lang.String holderEmailErrorMessageGetValue = null;
        MutableLiveData<java.lang.String> holderFullNameTextListener = null;
        // Holder is read once into a local, so a setHolder during this pass does not mix values
        // from two holders; the new holder is picked up on the next pass.
        ApplyInfoReferenceHolder Holder = mHolder;
        java.lang.String holderRelationshipErrorMessageGetValue = null;
        MutableLiveData<java.lang.String> holderRelationshipTextListener = null;
        java.lang.String holderPhoneErrorMessageGetValue = null;
        java.lang.String holderFullNameErrorMessageGetValue = null;
        java.lang.String holderPhoneHint = null;
        java.lang.String holderRelationshipHint = null;
        MutableLiveData<java.lang.String> holderFullNameErrorMessage = null;
        MutableLiveData<java.lang.String> holderPhoneErrorMessage = null;
        MutableLiveData<java.lang.String> holderEmailErrorMessage = null;
        java.lang.String holderEmailHint = null;
        MutableLiveData<java.lang.String> holderRelationshipErrorMessage = null;
        MutableLiveData<java.lang.String> holderPhoneTextListener = null;

        // Worked example: after a change on the email error message only 0x4 is set. Of the read
        // blocks only 0x304 matches, and of the apply blocks only the email include's
        // setErrorMessage runs, so the other fields keep their current values.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block matches its own bit, the holder bit 0x100 or the full-refresh bit 0x200.
            // On a holder swap the registration is redone even when the holder or its getter
            // yields null, so index 0 follows whatever the current holder supplies.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (Holder != null) {
                        // read Holder.emailTextListener
                        holderEmailTextListener = Holder.getEmailTextListener();
                    }
                    updateLiveDataRegistration(0, holderEmailTextListener);


                    if (holderEmailTextListener != null) {
                        // read Holder.emailTextListener.getValue()
                        holderEmailTextListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (Holder != null) {
                        // read Holder.fullNameTextListener
                        holderFullNameTextListener = Holder.getFullNameTextListener();
                    }
                    updateLiveDataRegistration(1, holderFullNameTextListener);


                    if (holderFullNameTextListener != null) {
                        // read Holder.fullNameTextListener.getValue()
                        holderFullNameTextListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (Holder != null) {
                        // read Holder.emailErrorMessage
                        holderEmailErrorMessage = Holder.getEmailErrorMessage();
                    }
                    updateLiveDataRegistration(2, holderEmailErrorMessage);


                    if (holderEmailErrorMessage != null) {
                        // read Holder.emailErrorMessage.getValue()
                        holderEmailErrorMessageGetValue = holderEmailErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (Holder != null) {
                        // read Holder.fullNameErrorMessage
                        holderFullNameErrorMessage = Holder.getFullNameErrorMessage();
                    }
                    updateLiveDataRegistration(3, holderFullNameErrorMessage);


                    if (holderFullNameErrorMessage != null) {
                        // read Holder.fullNameErrorMessage.getValue()
                        holderFullNameErrorMessageGetValue = holderFullNameErrorMessage.getValue();
                    }
            }
            // Hints are plain getters, not LiveData, so they are reread only on a holder swap or a
            // full refresh. Changing a hint inside the holder without calling setHolder again does
            // not reach the view.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (Holder != null) {
                        // read Holder.fullNameHint
                        holderFullNameHint = Holder.getFullNameHint();
                        // read Holder.phoneHint
                        holderPhoneHint = Holder.getPhoneHint();
                        // read Holder.relationshipHint
                        holderRelationshipHint = Holder.getRelationshipHint();
                        // read Holder.emailHint
                        holderEmailHint = Holder.getEmailHint();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (Holder != null) {
                        // read Holder.phoneErrorMessage
                        holderPhoneErrorMessage = Holder.getPhoneErrorMessage();
                    }
                    updateLiveDataRegistration(4, holderPhoneErrorMessage);


                    if (holderPhoneErrorMessage != null) {
                        // read Holder.phoneErrorMessage.getValue()
                        holderPhoneErrorMessageGetValue = holderPhoneErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (Holder != null) {
                        // read Holder.relationshipTextListener
                        holderRelationshipTextListener = Holder.getRelationshipTextListener();
                    }
                    updateLiveDataRegistration(5, holderRelationshipTextListener);


                    if (holderRelationshipTextListener != null) {
                        // read Holder.relationshipTextListener.getValue()
                        holderRelationshipTextListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (Holder != null) {
                        // read Holder.phoneTextListener
                        holderPhoneTextListener = Holder.getPhoneTextListener();
                    }
                    updateLiveDataRegistration(6, holderPhoneTextListener);


                    if (holderPhoneTextListener != null) {
                        // read Holder.phoneTextListener.getValue()
                        holderPhoneTextListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (Holder != null) {
                        // read Holder.relationshipErrorMessage
                        holderRelationshipErrorMessage = Holder.getRelationshipErrorMessage();
                    }
                    updateLiveDataRegistration(7, holderRelationshipErrorMessage);


                    if (holderRelationshipErrorMessage != null) {
                        // read Holder.relationshipErrorMessage.getValue()
                        holderRelationshipErrorMessageGetValue = holderRelationshipErrorMessage.getValue();
                    }
            }
        }
        // Values are applied only for bits set in this pass. The locals from skipped read blocks
        // stay null, which is why each apply check uses exactly the same mask as its read block.
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView0.setEditTextListener(holderFullNameTextListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView0.setErrorMessage(holderFullNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView0.setHint(holderFullNameHint);
            this.mboundView02.setHint(holderRelationshipHint);
            this.mboundView03.setHint(holderPhoneHint);
            this.mboundView04.setHint(holderEmailHint);
        }
        // Input types never change, so they are applied only on the 0x200 full refresh: TEXT for
        // full name and relationship, PHONE for phone and EMAIL for email.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView0.setInputType(LabeledEditTextInputType.TEXT);
            this.mboundView02.setInputType(LabeledEditTextInputType.TEXT);
            this.mboundView03.setInputType(LabeledEditTextInputType.PHONE);
            this.mboundView04.setInputType(LabeledEditTextInputType.EMAIL);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView02.setEditTextListener(holderRelationshipTextListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView02.setErrorMessage(holderRelationshipErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView03.setEditTextListener(holderPhoneTextListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView03.setErrorMessage(holderPhoneErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView04.setEditTextListener(holderEmailTextListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView04.setErrorMessage(holderEmailErrorMessageGetValue);
        }
        // Flushes each include at once, so the values just set appear in this pass rather than
        // waiting for the include's own scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder.emailTextListener
        flag 1 (0x2L): holder.fullNameTextListener
        flag 2 (0x4L): holder.emailErrorMessage
        flag 3 (0x8L): holder.fullNameErrorMessage
        flag 4 (0x10L): holder.phoneErrorMessage
        flag 5 (0x20L): holder.relationshipTextListener
        flag 6 (0x40L): holder.phoneTextListener
        flag 7 (0x80L): holder.relationshipErrorMessage
        flag 8 (0x100L): holder
        flag 9 (0x200L): null
    flag mapping end*/
}
