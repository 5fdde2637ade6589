/*
 * Binds one roommate entry's first-name, last-name and email fields, each an included labeled edit
 * text, to an ApplyInfoRoommateHolder. setHolder and the six observed LiveData slots set bits in
 * mDirtyFlags, and requestRebind schedules executeBindings. executeBindings snapshots those bits
 * and pushes only the affected listener, error message, hint or input type into the matching child
 * binding, then flushes the children. Text listeners reach the children as LiveData objects, while
 * error messages are unwrapped to their current String values. invalidateAll, called last in the
 * constructor, forces the first complete pass.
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
import com.lanvinix.android.screens.apply.info.ApplyInfoRoommateHolder;
import com.lanvinix.android.screens.apply.view.ApplyComplementedContainerItem;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;

/**
 * Concrete binding for the roommate item layout. It holds the three child field bindings and the
 * dirty-flag state, while mHolder itself is inherited from ViewApplyRoommateItemBinding.
 */
public class ViewApplyRoommateItemBindingImpl extends ViewApplyRoommateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view (binding index 0) includes three view_labeled_edit_text layouts, placed at
        // binding indices 1, 2 and 3. The size 4 covers the root plus those three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text"},
                new int[] {1, 2, 3},
                new int[] {R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text});
        // No views are looked up by id, so mapBindings fills only the root and the three include
        // slots.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final ViewLabeledEditTextBinding mboundView0;
    /**
     * Root container view, taken from binding index 0; the three labeled fields are its includes.
     */
    @NonNull
    private final ApplyComplementedContainerItem mboundView01;
    /**
     * Second included field, which receives the holder's last-name listener, error and hint.
     */
    @Nullable
    private final ViewLabeledEditTextBinding mboundView02;
    /**
     * Third included field, which receives the email listener, error and hint, with EMAIL input
     * type.
     */
    @Nullable
    private final ViewLabeledEditTextBinding mboundView03;

    /**
     * mapBindings walks the root view tree and fills a 4-slot array with the root and the three
     * included bindings before the private constructor unpacks it.
     */
    public ViewApplyRoommateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewApplyRoommateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots this binding observes, matching localFieldId 0 to 5 in
        // onFieldChange and the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            );
        // bindings[1] is the first included field, which gets the first-name values.
        // setContainedBinding ties each child to this binding so the child's rebind requests go
        // through it.
        this.mboundView0 = (ViewLabeledEditTextBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ApplyComplementedContainerItem) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then records this binding on root so
        // it can be found from the view.
        this.mboundView01.setTag(null);
        this.mboundView02 = (ViewLabeledEditTextBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ViewLabeledEditTextBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        // Must run after all three children are assigned, because invalidateAll dereferences each
        // of them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 instead of OR-ing. That single bit is enough for a full pass
     * because every mask tested in executeBindings contains it, e.g. 0x80 & 0xc1 = 0x80. It is
     * also the only bit that sets the input types. The children are invalidated too so their own
     * views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the three children has work queued. The binding's own flags
     * are read under the same lock that every writer uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only the holder id is handled; any other id returns false and leaves state unchanged. A
        // non-holder object passed under id 65 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 65 is the binding id of the "holder" variable
        if (65 == variableId) {
            setHolder((ApplyInfoRoommateHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every holder-derived mask (0xc0 to 0xe0). Replacing the holder therefore
     * re-reads all six LiveData fields and the three hints on the next pass.
     * notifyPropertyChanged(65) informs listeners of the holder property.
     */
    @Override
    public void setHolder(@Nullable ApplyInfoRoommateHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each child so their LiveData observers follow the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot number given to
     * updateLiveDataRegistration: 0 email listener, 1 first-name error, 2 last-name error, 3 email
     * error, 4 last-name listener, 5 first-name listener. Returning true asks for a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolderEmailTextListener((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeHolderFirstNameErrorMessage((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeHolderLastNameErrorMessage((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeHolderEmailErrorMessage((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeHolderLastNameTextListener((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeHolderFirstNameTextListener((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one bit for its slot (0x1, 0x2, 0x4, 0x8, 0x10, 0x20 in slot order).
     * fieldId 0 means the LiveData value itself changed; any other fieldId is ignored and returns
     * false.
     */
    private boolean onChangeHolderEmailTextListener(MutableLiveData<String> HolderEmailTextListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderFirstNameErrorMessage(MutableLiveData<String> HolderFirstNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderLastNameErrorMessage(MutableLiveData<String> HolderLastNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderEmailErrorMessage(MutableLiveData<String> HolderEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderLastNameTextListener(MutableLiveData<String> HolderLastNameTextListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderFirstNameTextListener(MutableLiveData<String> HolderFirstNameTextListener, int fieldId) {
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
        // Snapshots and clears the flags in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String holderLastNameTextListenerValue = null;
        String holderFirstNameTextListenerValue = null;
        ApplyInfoRoommateHolder holder = mHolder;
        String holderEmailErrorMessageValue = null;
        String holderEmailHint = null;
        MutableLiveData<String> holderLastNameErrorMessage = null;
        String holderEmailTextListenerValue = null;
        MutableLiveData<String> holderFirstNameErrorMessage = null;
        MutableLiveData<String> holderEmailErrorMessage = null;
        MutableLiveData<String> holderFirstNameTextListener = null;
        String holderFirstNameHint = null;
        MutableLiveData<String> holderEmailTextListener = null;
        String holderLastNameErrorMessageValue = null;
        String holderFirstNameErrorMessageValue = null;
        String holderLastNameHint = null;
        MutableLiveData<String> holderLastNameTextListener = null;

        // 0xff covers all eight flags; nothing is read from the holder unless at least one is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block's mask is its own bit plus 0x40 (holder replaced) and 0x80 (invalidate).
            // Here 0xc1 = 0x80 | 0x40 | 0x1 for the email listener.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (holder != null) {
                        // read holder.emailTextListener
                        holderEmailTextListener = holder.getEmailTextListener();
                    }
                // Moves slot 0's observer onto the current LiveData, dropping the previous one.
                // With a null holder the slot is cleared and the value stays null.
                updateLiveDataRegistration(0, holderEmailTextListener);


                if (holderEmailTextListener != null) {
                    // read holder.emailTextListener.getValue()
                    holderEmailTextListenerValue = holderEmailTextListener.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (holder != null) {
                        // read holder.firstNameErrorMessage
                        holderFirstNameErrorMessage = holder.getFirstNameErrorMessage();
                    }
                updateLiveDataRegistration(1, holderFirstNameErrorMessage);


                if (holderFirstNameErrorMessage != null) {
                    // read holder.firstNameErrorMessage.getValue()
                    holderFirstNameErrorMessageValue = holderFirstNameErrorMessage.getValue();
                }
            }
            // The hints are plain getters with no LiveData slot, so they are re-read only when the
            // holder is replaced or everything is invalidated (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {



                if (holder != null) {
                    // read holder.lastNameHint
                    holderLastNameHint = holder.getLastNameHint();
                    // read holder.emailHint
                    holderEmailHint = holder.getEmailHint();
                    // read holder.firstNameHint
                    holderFirstNameHint = holder.getFirstNameHint();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (holder != null) {
                        // read holder.lastNameErrorMessage
                        holderLastNameErrorMessage = holder.getLastNameErrorMessage();
                    }
                updateLiveDataRegistration(2, holderLastNameErrorMessage);


                if (holderLastNameErrorMessage != null) {
                    // read holder.lastNameErrorMessage.getValue()
                    holderLastNameErrorMessageValue = holderLastNameErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (holder != null) {
                        // read holder.emailErrorMessage
                        holderEmailErrorMessage = holder.getEmailErrorMessage();
                    }
                updateLiveDataRegistration(3, holderEmailErrorMessage);


                if (holderEmailErrorMessage != null) {
                    // read holder.emailErrorMessage.getValue()
                    holderEmailErrorMessageValue = holderEmailErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (holder != null) {
                        // read holder.lastNameTextListener
                        holderLastNameTextListener = holder.getLastNameTextListener();
                    }
                updateLiveDataRegistration(4, holderLastNameTextListener);


                if (holderLastNameTextListener != null) {
                    // read holder.lastNameTextListener.getValue()
                    holderLastNameTextListenerValue = holderLastNameTextListener.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (holder != null) {
                        // read holder.firstNameTextListener
                        holderFirstNameTextListener = holder.getFirstNameTextListener();
                    }
                updateLiveDataRegistration(5, holderFirstNameTextListener);


                if (holderFirstNameTextListener != null) {
                    // read holder.firstNameTextListener.getValue()
                    holderFirstNameTextListenerValue = holderFirstNameTextListener.getValue();
                }
            }
        }
        // Apply phase: each child setter runs only for the bits that are set. For example, when
        // the email error LiveData emits, onFieldChange gets slot 3 and sets 0x8, so only the 0xc8
        // blocks run and only mboundView03.setErrorMessage is called.
        if ((dirtyFlags & 0xe0L) != 0) {

            // The LiveData object itself, not its current value, is handed to the child.
            this.mboundView0.setEditTextListener(holderFirstNameTextListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView0.setErrorMessage(holderFirstNameErrorMessageValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView0.setHint(holderFirstNameHint);
            this.mboundView02.setHint(holderLastNameHint);
            this.mboundView03.setHint(holderEmailHint);
        }
        // Input types are constant and are set only on the invalidate bit 0x80, never on a holder
        // change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setInputType(LabeledEditTextInputType.TEXT);
            this.mboundView02.setInputType(LabeledEditTextInputType.TEXT);
            this.mboundView03.setInputType(LabeledEditTextInputType.EMAIL);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView02.setEditTextListener(holderLastNameTextListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView02.setErrorMessage(holderLastNameErrorMessageValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView03.setEditTextListener(holderEmailTextListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView03.setErrorMessage(holderEmailErrorMessageValue);
        }
        // The children run their own pending bindings after receiving the new values, so their
        // views update within this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder.emailTextListener
        flag 1 (0x2L): holder.firstNameErrorMessage
        flag 2 (0x4L): holder.lastNameErrorMessage
        flag 3 (0x8L): holder.emailErrorMessage
        flag 4 (0x10L): holder.lastNameTextListener
        flag 5 (0x20L): holder.firstNameTextListener
        flag 6 (0x40L): holder
        flag 7 (0x80L): null
    flag mapping end*/
}
