/*
 * Binds an ApplyAgentViewModel to the apply-agent screen. Twelve LiveData fields feed four
 * included labeled-edit-text bindings and a ProgressButton, and a click on that button calls
 * viewModel.send(). Each change sets one bit in mDirtyFlags (0x1 to 0x800 for the LiveData fields,
 * 0x1000 for a new view model, 0x2000 for a full invalidation) and asks for a rebind.
 * executeBindings then takes and clears the bits under the object's lock, rereads only the
 * affected LiveData, re-registers their observers and pushes values into the child bindings before
 * running them. The constructor ends with invalidateAll so the first pass sets hints, input types
 * and the click listener.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvinix.android.R;
import com.lanvinix.android.generated.callback.OnClickListener;
import com.lanvinix.android.screens.apply.agent.ApplyAgentViewModel;
import com.lanvinix.android.widgets.ProgressButton;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;

/**
 * Implements OnClickListener.Listener so the button's click callback can route back into this
 * binding through _internalCallbackOnClick.
 */
public class ActivityApplyAgentBindingImpl extends ActivityApplyAgentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots in all. Slot 1, the LinearLayout, hosts four includes of
        // view_labeled_edit_text, and their bindings land in slots 4 to 7 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text"},
            new int[] {4, 5, 6, 7},
            new int[] {com.lanvinix.android.R.layout.view_labeled_edit_text, com.lanvinix.android.R.layout.view_labeled_edit_text,
                com.lanvinix.android.R.layout.view_labeled_edit_text, com.lanvinix.android.R.layout.view_labeled_edit_text});
        // Maps view ids to slots 3 and 8 to 13, the views the base class exposes. Slots 0, 1 and 2
        // are not in this map and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doneContainer, 3);
        sViewsWithIds.put(R.id.close_btn, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.agent_name, 10);
        sViewsWithIds.put(R.id.formDescription, 11);
        sViewsWithIds.put(R.id.message_counter_view, 12);
        sViewsWithIds.put(R.id.provider_logo, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Container for the four included field layouts, per the setIncludes call on slot 1.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Included labeled fields in slots 4 to 7. executeBindings gives them the full-name, email,
     * phone and message hints in that order.
     */
    @Nullable
    private final ViewLabeledEditTextBinding mboundView11;
    @Nullable
    private final ViewLabeledEditTextBinding mboundView12;
    @Nullable
    private final ViewLabeledEditTextBinding mboundView13;
    @Nullable
    private final ViewLabeledEditTextBinding mboundView14;
    /**
     * Submit button. It shows progress while loadingInProgress is true and triggers send on click.
     */
    @NonNull
    private final ProgressButton mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag bits
    private long mDirtyFlags = -1L;

    /**
     * Resolves all 14 slots in one mapBindings pass before delegating. mDirtyFlags starts at -1,
     * but invalidateAll in the private constructor replaces it with 0x2000.
     */
    public ActivityApplyAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityApplyAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local fields, matching ids 0 to 11 used by
        // updateLiveDataRegistration and onFieldChange. The casts follow the base constructor's
        // view order: agentName is slot 10, closeBtn 8, doneContainer 3, formDescription 11,
        // messageCounterView 12, providerLogo 13 and titleView 9.
        super(bindingComponent, root, 12
            , (AppCompatTextView) bindings[10]
            , (FloatingActionButton) bindings[8]
            , (android.view.View) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag is cleared once the view has been resolved into its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[4];
        // Attaches the included binding as a child of this one; the same is done for each of the
        // four includes.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[7];
        setContainedBinding(this.mboundView14);
        this.mboundView2 = (ProgressButton) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.lanvinix.android.generated.callback.OnClickListener(this, 1);
        // mCallback9 was created just above with this object as listener and source id 1.
        // invalidateAll then schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set, yet every block in executeBindings tests
                // a mask that includes 0x2000 (0x3001 through 0x3800, or 0x2000 alone). So one
                // call rereads all twelve LiveData fields and reruns the static setup.
                mDirtyFlags = 0x2000L;
        }
        // Children are invalidated outside the lock; their pending work is flushed at the end of
        // executeBindings by executeBindingsOn.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1000 or 0x2000 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        // False only when this binding and all four included bindings are clean.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted.
        boolean variableSet = true;
        // 38 is the generated id of the viewModel variable
        if (38 == variableId) {
            setViewModel((com.lanvinix.android.screens.apply.agent.ApplyAgentViewModel) variable);
        }
        else {
            // Unknown ids leave state untouched and return false, so callers can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanvinix.android.screens.apply.agent.ApplyAgentViewModel viewModel) {
        // The reference is stored before the bit is set, so the pass that the bit triggers sees
        // the new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1000 is part of every LiveData mask, so a new view model rereads all twelve fields
            // and moves every observer onto the new LiveData objects. It is not in the 0x2000-only
            // block, so hints, input types and the click listener are not set again.
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners of this binding's bindable properties that the view model changed.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down to all four included bindings so they share it with this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, and id n
        // maps to dirty bit 1 << n. For example, id 10 (phone) maps to 0x400 and id 11
        // (fullNameErrorMessage) to 0x800.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingInProgress((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFullName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailDefaultValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEmailErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPhoneErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPhoneDefaultValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFullNameDefaultValue((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelPhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelFullNameErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 11 leave the flags unchanged and report no change.
        return false;
    }
    private boolean onChangeViewModelMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // fieldId 0 is the only id this handler accepts. Any other id returns false and sets no
        // bit; the other eleven handlers below work the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The loading flag owns bit 0x2, which drives only the ProgressButton block.
     */
    private boolean onChangeViewModelLoadingInProgress(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The full-name LiveData object itself owns bit 0x8; a new object there replaces the field's
     * edit-text listener.
     */
    private boolean onChangeViewModelFullName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailDefaultValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailDefaultValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneDefaultValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneDefaultValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullNameDefaultValue(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelFullNameDefaultValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullNameErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelFullNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after requestRebind has scheduled it. Work is limited to the blocks whose masks overlap
     * the captured flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block below uses the same view model even if
        // setViewModel runs meanwhile.
        ApplyAgentViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelPhoneDefaultValue = null;
        String viewModelMessageValue = null;
        MutableLiveData<String> viewModelMessage = null;
        String viewModelEmailDefaultValueValue = null;
        MutableLiveData<Boolean> viewModelLoadingInProgress = null;
        String viewModelFullNameValue = null;
        String viewModelPhoneValue = null;
        MutableLiveData<String> viewModelPhone = null;
        MutableLiveData<String> viewModelPhoneErrorMessage = null;
        MutableLiveData<String> viewModelFullName = null;
        MutableLiveData<String> viewModelMessageErrorMessage = null;
        String viewModelMessageErrorMessageValue = null;
        MutableLiveData<String> viewModelFullNameDefaultValue = null;
        String viewModelFullNameDefaultValueValue = null;
        String viewModelFullNameErrorMessageValue = null;
        MutableLiveData<String> viewModelFullNameErrorMessage = null;
        String viewModelPhoneDefaultValueValue = null;
        String viewModelPhoneErrorMessageValue = null;
        String viewModelEmailErrorMessageValue = null;
        MutableLiveData<String> viewModelEmailDefaultValue = null;
        MutableLiveData<String> viewModelEmail = null;
        String viewModelEmailValue = null;
        MutableLiveData<String> viewModelEmailErrorMessage = null;
        boolean viewModelLoadingInProgressGetValue = false;
        // Starts as false so a null view model or null LiveData ends up as false after unboxing.
        java.lang.Boolean viewModelLoadingInProgressBoolean = false;

        // 0x3fff covers all fourteen bits. When the flags are zero nothing is read, and only the
        // child bindings run at the end.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Mask 0x3001 is the message bit 0x1 plus the view-model bit 0x1000 and the
            // invalidation bit 0x2000. For example, after setViewModel the flags hold 0x1000, and
            // 0x1000 & 0x3001 is nonzero, so message is reread.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 stops observing
                    // the previous object whenever the view model or its message is absent.
                    updateLiveDataRegistration(0, viewModelMessage);


                    // A null LiveData leaves the value null, and that null is passed on to the
                    // field unchanged.
                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageValue = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingInProgress
                        viewModelLoadingInProgress = viewModel.getLoadingInProgress();
                    }
                    updateLiveDataRegistration(1, viewModelLoadingInProgress);


                    // If the LiveData is null, the default false stays in place. A null value read
                    // from it is turned into false by safeUnbox below.
                    if (viewModelLoadingInProgress != null) {
                        // read viewModel.loadingInProgress.getValue()
                        viewModelLoadingInProgressBoolean = viewModelLoadingInProgress.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.loadingInProgress.getValue())
                    viewModelLoadingInProgressGetValue = ViewDataBinding.safeUnbox(viewModelLoadingInProgressBoolean);
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageErrorMessage
                        viewModelMessageErrorMessage = viewModel.getMessageErrorMessage();
                    }
                    updateLiveDataRegistration(2, viewModelMessageErrorMessage);


                    if (viewModelMessageErrorMessage != null) {
                        // read viewModel.messageErrorMessage.getValue()
                        viewModelMessageErrorMessageValue = viewModelMessageErrorMessage.getValue();
                    }
            }
            // Reads both the LiveData object and its value. Only the object is used further down,
            // as the full-name field's listener.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullName
                        viewModelFullName = viewModel.getFullName();
                    }
                    updateLiveDataRegistration(3, viewModelFullName);


                    if (viewModelFullName != null) {
                        // read viewModel.fullName.getValue()
                        viewModelFullNameValue = viewModelFullName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailDefaultValue
                        viewModelEmailDefaultValue = viewModel.getEmailDefaultValue();
                    }
                    updateLiveDataRegistration(4, viewModelEmailDefaultValue);


                    if (viewModelEmailDefaultValue != null) {
                        // read viewModel.emailDefaultValue.getValue()
                        viewModelEmailDefaultValueValue = viewModelEmailDefaultValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailErrorMessage
                        viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                    }
                    updateLiveDataRegistration(5, viewModelEmailErrorMessage);


                    if (viewModelEmailErrorMessage != null) {
                        // read viewModel.emailErrorMessage.getValue()
                        viewModelEmailErrorMessageValue = viewModelEmailErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(6, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneErrorMessage
                        viewModelPhoneErrorMessage = viewModel.getPhoneErrorMessage();
                    }
                    updateLiveDataRegistration(7, viewModelPhoneErrorMessage);


                    if (viewModelPhoneErrorMessage != null) {
                        // read viewModel.phoneErrorMessage.getValue()
                        viewModelPhoneErrorMessageValue = viewModelPhoneErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneDefaultValue
                        viewModelPhoneDefaultValue = viewModel.getPhoneDefaultValue();
                    }
                    updateLiveDataRegistration(8, viewModelPhoneDefaultValue);


                    if (viewModelPhoneDefaultValue != null) {
                        // read viewModel.phoneDefaultValue.getValue()
                        viewModelPhoneDefaultValueValue = viewModelPhoneDefaultValue.getValue();
                    }
            }
            // Default values are pushed as plain strings, so the field shows them without
            // observing this LiveData itself.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullNameDefaultValue
                        viewModelFullNameDefaultValue = viewModel.getFullNameDefaultValue();
                    }
                    updateLiveDataRegistration(9, viewModelFullNameDefaultValue);


                    if (viewModelFullNameDefaultValue != null) {
                        // read viewModel.fullNameDefaultValue.getValue()
                        viewModelFullNameDefaultValueValue = viewModelFullNameDefaultValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(10, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullNameErrorMessage
                        viewModelFullNameErrorMessage = viewModel.getFullNameErrorMessage();
                    }
                    updateLiveDataRegistration(11, viewModelFullNameErrorMessage);


                    if (viewModelFullNameErrorMessage != null) {
                        // read viewModel.fullNameErrorMessage.getValue()
                        viewModelFullNameErrorMessageValue = viewModelFullNameErrorMessage.getValue();
                    }
            }
        }
        // The full-name LiveData object, not its value, becomes the field's edit-text listener.
        // Its default value and error message come from separate LiveData with bits 0x200 and
        // 0x800.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.mboundView11.setEditTextListener(viewModelFullName);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.mboundView11.setEditTextValue(viewModelFullNameDefaultValueValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.mboundView11.setErrorMessage(viewModelFullNameErrorMessageValue);
        }
        // Runs only on full invalidation. Hints, input types, the message limit and the click
        // listener depend on no view-model data, so view-model changes never repeat them.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Hints are resolved through the root view's resources, so they follow the strings of
            // the current configuration.
            this.mboundView11.setHint(getRoot().getResources().getString(R.string.hint_full_name));
            this.mboundView11.setInputType(LabeledEditTextInputType.PERSON_NAME);
            this.mboundView12.setHint(getRoot().getResources().getString(R.string.hint_email));
            this.mboundView12.setInputType(LabeledEditTextInputType.EMAIL);
            this.mboundView13.setHint(getRoot().getResources().getString(R.string.hint_phone));
            this.mboundView13.setInputType(LabeledEditTextInputType.PHONE);
            this.mboundView14.setHint(getRoot().getResources().getString(R.string.hint_message_optional));
            this.mboundView14.setInputType(LabeledEditTextInputType.MULTILINE);
            // Only the message field gets a limit, 1000 characters.
            this.mboundView14.setMaxChars(1000);
            // mCallback9 carries source id 1; its callback ignores the id and calls send on the
            // current view model.
            this.mboundView2.setOnClickListener(mCallback9);
        }
        // Email uses bits 0x40 for its listener, 0x10 for the default value and 0x20 for the error
        // message.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.mboundView12.setEditTextListener(viewModelEmail);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.mboundView12.setEditTextValue(viewModelEmailDefaultValueValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.mboundView12.setErrorMessage(viewModelEmailErrorMessageValue);
        }
        // Phone uses bits 0x400 for its listener, 0x100 for the default value and 0x80 for the
        // error message.
        if ((dirtyFlags & 0x3400L) != 0) {

            this.mboundView13.setEditTextListener(viewModelPhone);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.mboundView13.setEditTextValue(viewModelPhoneDefaultValueValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mboundView13.setErrorMessage(viewModelPhoneErrorMessageValue);
        }
        // Only bits 0x1 and 0x4, plus the view-model and invalidation bits, affect the message
        // field.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.mboundView14.setEditTextListener(viewModelMessage);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mboundView14.setErrorMessage(viewModelMessageErrorMessageValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // Bit 0x2 drives the button with the unboxed value, so a null or missing loading state
            // gives false.
            this.mboundView2.showProgress(viewModelLoadingInProgressGetValue);
        }
        // Child bindings run after values have been pushed into them, so each include shows the
        // hints, values and errors set above in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lanvinix.android.screens.apply.agent.ApplyAgentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a click while none is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Neither the clicked view nor the source id is passed on; send receives no arguments.
            viewModel.send();
        }
    }

}
