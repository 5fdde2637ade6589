/*
 * Connects the confirm layout to its view model. The layout has three included labeled-edit-text
 * bindings for first name, last name and email, a progress confirm button and a close button.
 * Plain strings and the view model arrive through setters that set high dirty bits. LiveData
 * exposed by the view model is registered in numbered observer slots, whose changes set low dirty
 * bits through onFieldChange. executeBindings uses all bits in one pass: it re-registers and reads
 * only the LiveData whose bits are set, pushes values, listeners and error messages into the
 * included bindings, then flushes them. A click on the confirm button reaches
 * _internalCallbackOnClick, which calls confirm on the current view model.
 */
package com.lanvinix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinix.android.R;

public class FragmentFacebookConfirmBindingImpl extends FragmentFacebookConfirmBinding implements com.lanvinix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots in total. Slot 1, the inner LinearLayout, holds three
        // includes of view_labeled_edit_text placed at binding slots 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text"},
            new int[] {3, 4, 5},
            new int[] {com.lanvinix.android.R.layout.view_labeled_edit_text,
                com.lanvinix.android.R.layout.view_labeled_edit_text,
                com.lanvinix.android.R.layout.view_labeled_edit_text});
        // Views found by id land in slots 6 to 8; slot 2 is cast to the confirm button in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 6);
        sViewsWithIds.put(R.id.avatarImageView, 7);
        sViewsWithIds.put(R.id.btnChangePhoto, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentFacebookConfirmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFacebookConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields match onFieldChange cases 0 to 9. The argument order is not slot order:
        // slot 5 is emailView, slot 3 is firstNameView and slot 4 is lastNameView.
        super(bindingComponent, root, 10
            , (com.lanvinix.android.widgets.ProgressImage) bindings[7]
            , (android.support.design.button.MaterialButton) bindings[8]
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (com.lanvinix.android.widgets.ProgressButton) bindings[2]
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[5]
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[3]
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[4]
            );
        // Clears the layout tags on the views that were located by tag, now that they are mapped.
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.lanvinix.android.generated.callback.OnClickListener(this, 1);
        // mCallback11 is created with source id 1 before invalidateAll, so the first binding pass
        // can install it on the confirm button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit is set. Every mask tested in executeBindings
                // contains 0x4000, so one pass afterwards rewrites every view and re-registers
                // every LiveData.
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own dirty flags, so each one is invalidated separately.
        firstNameView.invalidateAll();
        lastNameView.invalidateAll();
        emailView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding or any of the three included bindings has changes not yet
            // applied; the checks stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstNameView.hasPendingBindings()) {
            return true;
        }
        if (lastNameView.hasPendingBindings()) {
            return true;
        }
        if (emailView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type for a known id fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        // variable ids: 27 emailValue, 38 viewModel, 62 firstNameValue, 23 lastNameValue
        if (27 == variableId) {
            setEmailValue((String) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.lanvinix.android.screens.auth.facebook.FacebookConfirmViewModel) variable);
        }
        else if (62 == variableId) {
            setFirstNameValue((String) variable);
        }
        else if (23 == variableId) {
            setLastNameValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailValue(@Nullable String EmailValue) {
        this.mEmailValue = EmailValue;
        synchronized(this) {
            // Bit 0x400 is outside the 0x4B97 view-model mask. A new email string therefore
            // reaches emailView.setEditTextValue only through the 0x4400 test, without re-reading
            // any LiveData.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lanvinix.android.screens.auth.facebook.FacebookConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every LiveData mask, so replacing the view model re-reads and
            // re-registers all seven LiveData it exposes. A null view model passes null for each
            // slot and leaves those values null or false.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFirstNameValue(@Nullable String FirstNameValue) {
        this.mFirstNameValue = FirstNameValue;
        synchronized(this) {
            // Bit 0x1000 is tested only by the 0x5000 check before firstNameView.setEditTextValue.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setLastNameValue(@Nullable String LastNameValue) {
        this.mLastNameValue = LastNameValue;
        synchronized(this) {
            // Bit 0x2000 is tested only by the 0x6000 check before lastNameView.setEditTextValue.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each included binding, so any LiveData they observe follows
        // the same lifecycle as this binding's own registrations.
        super.setLifecycleOwner(lifecycleOwner);
        firstNameView.setLifecycleOwner(lifecycleOwner);
        lastNameView.setLifecycleOwner(lifecycleOwner);
        emailView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each handler
        // sets bit 1 << slot; for example, slot 8 (email) sets 0x100. Slots 3, 5 and 6 are typed
        // as the included bindings, and any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastNameErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingInProgress((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLastName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFirstNameView((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
            case 4 :
                return onChangeViewModelFirstName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLastNameView((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
            case 6 :
                return onChangeEmailView((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
            case 7 :
                return onChangeViewModelEmailErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFirstNameErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastNameErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelLastNameErrorMessage, int fieldId) {
        // Only field id 0, the whole-object change, marks the slot dirty. Any other id returns
        // false and leaves the flags unchanged. The handlers below follow the same pattern with
        // their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingInProgress(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingInProgress, int fieldId) {
        // Bit 0x2 drives the confirm button's progress state through the 0x4802 test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        // Bit 0x4 feeds lastNameView's listener through the 0x4804 test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstNameView(com.lanvinix.android.databinding.ViewLabeledEditTextBinding FirstNameView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        // Bit 0x10 feeds firstNameView's listener through the 0x4810 test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastNameView(com.lanvinix.android.databinding.ViewLabeledEditTextBinding LastNameView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailView(com.lanvinix.android.databinding.ViewLabeledEditTextBinding EmailView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailErrorMessage, int fieldId) {
        // Bit 0x80 updates emailView's error message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Bit 0x100 updates emailView's listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstNameErrorMessage, int fieldId) {
        // Bit 0x200 updates firstNameView's error message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emailValue = mEmailValue;
        com.lanvinix.android.screens.auth.facebook.FacebookConfirmViewModel viewModel = mViewModel;
        // Locals start as null or false, so a skipped block or a null view model yields null text,
        // null errors and no progress.
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingInProgress = null;
        java.lang.String firstNameValue = mFirstNameValue;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmailErrorMessage = null;
        java.lang.String viewModelLastNameErrorMessageGetValue = null;
        boolean safeUnboxViewModelLoadingInProgress = false;
        java.lang.String viewModelFirstNameErrorMessageGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        java.lang.String viewModelLastNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameErrorMessage = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameErrorMessage = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        java.lang.String viewModelFirstNameGetValue = null;
        java.lang.String lastNameValue = mLastNameValue;
        java.lang.String viewModelEmailErrorMessageGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGetValue = null;

        // 0x4B97 joins the initial-binding bit and the view-model bit with the seven LiveData bits
        // 0x1, 0x2, 0x4, 0x10, 0x80, 0x100 and 0x200. The included-binding bits and the three
        // plain-string bits are left out, because no LiveData must be read for them.
        if ((dirtyFlags & 0x4B97L) != 0) {
            // Each block re-reads its LiveData from the current view model and re-registers its
            // slot before reading the value, so a new view model moves the observer to its
            // LiveData. For example, if only the last name error changed, the flags are 0x1: this
            // block runs and the others are skipped.
            if ((dirtyFlags & 0x4801L) != 0) {
                // read viewModel.getLastNameErrorMessage()
                if (viewModel != null) {
                    viewModelLastNameErrorMessage = viewModel.getLastNameErrorMessage();
                }
                updateLiveDataRegistration(0, viewModelLastNameErrorMessage);
                if (viewModelLastNameErrorMessage != null) {
                    viewModelLastNameErrorMessageGetValue = viewModelLastNameErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x4802L) != 0) {
                // read viewModel.getLoadingInProgress()
                if (viewModel != null) {
                    viewModelLoadingInProgress = viewModel.getLoadingInProgress();
                }
                updateLiveDataRegistration(1, viewModelLoadingInProgress);
                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // then shows no progress.
                safeUnboxViewModelLoadingInProgress = android.databinding.ViewDataBinding.safeUnbox(viewModelLoadingInProgress != null ? viewModelLoadingInProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x4804L) != 0) {
                // read viewModel.getLastName()
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(2, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0x4810L) != 0) {
                // read viewModel.getFirstName()
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateLiveDataRegistration(4, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x4880L) != 0) {
                // read viewModel.getEmailErrorMessage()
                if (viewModel != null) {
                    viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                }
                updateLiveDataRegistration(7, viewModelEmailErrorMessage);
                if (viewModelEmailErrorMessage != null) {
                    viewModelEmailErrorMessageGetValue = viewModelEmailErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x4900L) != 0) {
                // read viewModel.getEmail()
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(8, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x4A00L) != 0) {
                // read viewModel.getFirstNameErrorMessage()
                if (viewModel != null) {
                    viewModelFirstNameErrorMessage = viewModel.getFirstNameErrorMessage();
                }
                updateLiveDataRegistration(9, viewModelFirstNameErrorMessage);
                if (viewModelFirstNameErrorMessage != null) {
                    viewModelFirstNameErrorMessageGetValue = viewModelFirstNameErrorMessage.getValue();
                }
            }
        }
        // One-time setup: the click listener, the hint strings read from resources and the input
        // types are set only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.confirmButton.setOnClickListener(mCallback11);
            this.emailView.setHint(getRoot().getResources().getString(R.string.hint_email));
            this.emailView.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.EMAIL);
            this.firstNameView.setHint(getRoot().getResources().getString(R.string.hint_first_name));
            this.firstNameView.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.PERSON_NAME);
            this.lastNameView.setHint(getRoot().getResources().getString(R.string.hint_last_name));
            this.lastNameView.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.PERSON_NAME);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            this.confirmButton.showProgress(safeUnboxViewModelLoadingInProgress);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
            // Passes the LiveData object itself, not its current value, to the included binding.
            this.emailView.setEditTextListener(viewModelEmail);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // The plain emailValue string and the view model's email LiveData feed the same
            // included binding through different setters; each is applied only when its own bit is
            // set.
            this.emailView.setEditTextValue(emailValue);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            this.emailView.setErrorMessage(viewModelEmailErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            this.firstNameView.setEditTextListener(viewModelFirstName);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.firstNameView.setEditTextValue(firstNameValue);
        }
        if ((dirtyFlags & 0x4A00L) != 0) {
            this.firstNameView.setErrorMessage(viewModelFirstNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            this.lastNameView.setEditTextListener(viewModelLastName);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.lastNameView.setEditTextValue(lastNameValue);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            this.lastNameView.setErrorMessage(viewModelLastNameErrorMessageGetValue);
        }
        // Included bindings are flushed last, after their hint, value, listener and error setters
        // have run, so those changes apply in this same pass.
        executeBindingsOn(firstNameView);
        executeBindingsOn(lastNameView);
        executeBindingsOn(emailView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lanvinix.android.screens.auth.facebook.FacebookConfirmViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.confirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lastNameErrorMessage
        flag 1 (0x2L): viewModel.loadingInProgress
        flag 2 (0x4L): viewModel.lastName
        flag 3 (0x8L): firstNameView
        flag 4 (0x10L): viewModel.firstName
        flag 5 (0x20L): lastNameView
        flag 6 (0x40L): emailView
        flag 7 (0x80L): viewModel.emailErrorMessage
        flag 8 (0x100L): viewModel.email
        flag 9 (0x200L): viewModel.firstNameErrorMessage
        flag 10 (0x400L): emailValue
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): firstNameValue
        flag 13 (0x2000L): lastNameValue
        flag 14 (0x4000L): initial binding
    flag mapping end*/
}
