/*
 * Binds the sign-up form layout to a SignUpViewModel and an AuthNavigation. The constructor takes
 * the views from the mapped slot array, including four included labeled-edit-text bindings and the
 * progress button. Setters and LiveData change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes a copy of those bits and clears them, re-reads just the
 * LiveData the bits name, pushes values into the included bindings and then runs their own
 * bindings. Clicks on the close button and the progress button come back through
 * _internalCallbackOnClick, which reads the navigation or view model at the moment of the click.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

/**
 * Implements the generated listener interface so both click listeners created in the constructor
 * can call back into this instance, told apart by the source id each was built with.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding implements com.lanvinix.android.generated.callback.OnClickListener.Listener {

    /**
     * Include table for 13 binding slots: the LinearLayout at slot 2 holds four
     * view_labeled_edit_text layouts, placed at slots 5 to 8, which become the four
     * ViewLabeledEditTextBinding fields.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 and 9 to 12 so mapBindings can place views that have an id but no
     * binding expression; slots 1, 2 and 3 are the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text"},
            new int[] {5, 6, 7, 8},
            new int[] {com.lanvinix.android.R.layout.view_labeled_edit_text, com.lanvinix.android.R.layout.view_labeled_edit_text, com.lanvinix.android.R.layout.view_labeled_edit_text, com.lanvinix.android.R.layout.view_labeled_edit_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvinix.android.R.id.form, 4);
        sViewsWithIds.put(com.lanvinix.android.R.id.text_description, 9);
        sViewsWithIds.put(com.lanvinix.android.R.id.btn_facebook_login, 10);
        sViewsWithIds.put(com.lanvinix.android.R.id.btn_have_account, 11);
        sViewsWithIds.put(com.lanvinix.android.R.id.btn_close, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Slots 5 to 8 hold, in order, the first name, last name, email and password fields, as the
     * hints and input types set in executeBindings show.
     */
    @Nullable
    private final com.lanvinix.android.databinding.ViewLabeledEditTextBinding mboundView21;
    @Nullable
    private final com.lanvinix.android.databinding.ViewLabeledEditTextBinding mboundView22;
    @Nullable
    private final com.lanvinix.android.databinding.ViewLabeledEditTextBinding mboundView23;
    @Nullable
    private final com.lanvinix.android.databinding.ViewLabeledEditTextBinding mboundView24;
    /**
     * Submit button: its click is routed as source 2, and its progress indicator follows
     * loadingInProgress.
     */
    @NonNull
    private final com.lanvinix.android.widgets.ProgressButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * mCallback16 (source 1) is attached to closeBtn and mCallback17 (source 2) to the progress
     * button; both are attached only in a pass where the invalidate-all bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 13-slot array using the include and id tables
     * above; the private constructor then takes each view out of its slot.
     */
    public FragmentSignUpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, matching LiveData slots 0 to 8 that executeBindings
        // registers and onFieldChange dispatches on; slots 1, 10, 12, 4, 11 and 9 are passed in
        // the superclass's parameter order.
        super(bindingComponent, root, 9
            , (android.support.design.widget.FloatingActionButton) bindings[1]
            , (android.support.design.button.MaterialButton) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            );
        // Bound views were found through their binding tags; once a view is held in a field its
        // tag is cleared so it carries no binding marker.
        this.closeBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[5];
        // Registering each included binding as contained makes it a child of this binding, which
        // is why invalidation, pending checks, the lifecycle owner and execution are all forwarded
        // to it below.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[8];
        setContainedBinding(this.mboundView24);
        this.mboundView3 = (com.lanvinix.android.widgets.ProgressButton) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so the root view can later be resolved back to this
        // instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.lanvinix.android.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 given here are the cases matched in _internalCallbackOnClick.
        mCallback16 = new com.lanvinix.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so hints, input types and click listeners are applied
        // even if no variable is ever set. It also replaces the initial all-ones flag value with
        // just the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so only 0x1000 remains. Every
                // mask tested in executeBindings contains 0x1000, so the next pass refreshes
                // everything.
                mDirtyFlags = 0x1000L;
        }
        // Children are invalidated before requestRebind so that the executeBindingsOn calls at the
        // end of this binding's pass find them dirty too.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own flags, read under the same lock the writers
        // use, or any of the four included bindings has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter. An id not listed changes nothing and
        // returns false, so the caller can tell the layout has no such variable.
        boolean variableSet = true;
        if (52 == variableId) {
            setFacebookViewModel((com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel) variable);
        }
        else if (12 == variableId) {
            setNavigation((com.lanvinix.android.screens.auth.AuthNavigation) variable);
        }
        else if (68 == variableId) {
            setSignUpViewModel((com.lanvinix.android.screens.auth.register.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFacebookViewModel(@Nullable com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel FacebookViewModel) {
        this.mFacebookViewModel = FacebookViewModel;
    }
    /**
     * Sets bit 0x400 and requests a rebind, but no view update depends on that bit; the navigation
     * object is read only when the close button is clicked.
     */
    public void setNavigation(@Nullable com.lanvinix.android.screens.auth.AuthNavigation Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 0x800, which every view-model block in executeBindings includes in its mask.
     * Replacing the view model, including with null, therefore re-reads all nine LiveData and
     * moves each observer registration to the new objects.
     */
    public void setSignUpViewModel(@Nullable com.lanvinix.android.screens.auth.register.SignUpViewModel SignUpViewModel) {
        this.mSignUpViewModel = SignUpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case sets bit 1 << localFieldId; for example, slot 7 (email) sets 0x80. An unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpViewModelPassword((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSignUpViewModelLoadingInProgress((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSignUpViewModelPasswordErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSignUpViewModelLastNameErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSignUpViewModelFirstNameErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSignUpViewModelLastName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSignUpViewModelFirstName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSignUpViewModelEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSignUpViewModelEmailErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change a LiveData observer reports. Only then is the bit set
     * and true returned, which makes the base class request a rebind; any other id is ignored.
     */
    private boolean onChangeSignUpViewModelPassword(android.arch.lifecycle.MutableLiveData<java.lang.String> SignUpViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x2, whose block in executeBindings drives the progress button.
     */
    private boolean onChangeSignUpViewModelLoadingInProgress(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> SignUpViewModelLoadingInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModelPasswordErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> SignUpViewModelPasswordErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModelLastNameErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> SignUpViewModelLastNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModelFirstNameErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> SignUpViewModelFirstNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModelLastName(android.arch.lifecycle.MutableLiveData<java.lang.String> SignUpViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModelFirstName(android.arch.lifecycle.MutableLiveData<java.lang.String> SignUpViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModelEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> SignUpViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last of the nine handlers: slot 8 maps to bit 0x100, the highest of the nine bits that make
     * up the 0x1ff part of the 0x19ff mask.
     */
    private boolean onChangeSignUpViewModelEmailErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> SignUpViewModelEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, then works only from the copy. A change
        // that arrives while views are being updated sets new bits and schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelEmailErrorMessage = null;
        java.lang.String signUpViewModelEmailValue = null;
        // Each field is read once into a local so the whole pass works with the same view model
        // even if a setter runs at the same time.
        com.lanvinix.android.screens.auth.AuthNavigation navigation = mNavigation;
        com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel = mSignUpViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> signUpViewModelPasswordErrorMessage = null;
        java.lang.String signUpViewModelLastNameErrorMessageGetValue = null;
        java.lang.String signUpViewModelFirstNameErrorMessageGetValue = null;
        java.lang.String signUpViewModelFirstNameValue = null;
        java.lang.String signUpViewModelLastNameValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> signUpViewModelEmail = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> signUpViewModelFirstName = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> signUpViewModelEmailErrorMessage = null;
        java.lang.String signUpViewModelPasswordValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelLoadingInProgress = false;
        android.arch.lifecycle.MutableLiveData<java.lang.String> signUpViewModelPassword = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> signUpViewModelLoadingInProgress = null;
        java.lang.String signUpViewModelPasswordErrorMessageGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> signUpViewModelLastNameErrorMessage = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> signUpViewModelFirstNameErrorMessage = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> signUpViewModelLastName = null;

        // 0x19ff is 0x1000 (invalidate all) + 0x800 (view model replaced) + 0x1ff (the nine
        // LiveData bits). 0x400 (navigation) is left out because no bound value depends on it.
        if ((dirtyFlags & 0x19ffL) != 0) {


            // Each block below tests 0x1800 plus one LiveData bit. For example, when the password
            // LiveData emits it sets 0x1; 0x1 & 0x1801 is non-zero, so this block re-reads it, and
            // the other eight blocks are skipped unless their own bits are set.
            if ((dirtyFlags & 0x1801L) != 0) {
                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;
                    // read signUpViewModel
                    com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel1 = signUpViewModel;

                    signUpViewModelJavaLangObjectNull = (signUpViewModel1) != (null);
                    if (signUpViewModelJavaLangObjectNull) {




                        signUpViewModelPassword = signUpViewModel1.getPassword();
                    }
                    // Called even when the view model is null: passing null removes the observer
                    // left on slot 0 by an earlier view model. A non-null LiveData is observed,
                    // and its changes come back through onFieldChange slot 0.
                    updateLiveDataRegistration(0, signUpViewModelPassword);


                    if (signUpViewModelPassword != null) {
                        signUpViewModelPasswordValue = signUpViewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;
                    // read signUpViewModel
                    com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel1 = signUpViewModel;

                    signUpViewModelJavaLangObjectNull = (signUpViewModel1) != (null);
                    if (signUpViewModelJavaLangObjectNull) {




                        signUpViewModelLoadingInProgress = signUpViewModel1.getLoadingInProgress();
                    }
                    updateLiveDataRegistration(1, signUpViewModelLoadingInProgress);


                    // safeUnbox turns a missing LiveData or a null Boolean into false, so the
                    // button shows no progress until a true value is posted.
                    androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelLoadingInProgress = ViewDataBinding.safeUnbox(signUpViewModelLoadingInProgress != null ? signUpViewModelLoadingInProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;
                    // read signUpViewModel
                    com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel1 = signUpViewModel;

                    signUpViewModelJavaLangObjectNull = (signUpViewModel1) != (null);
                    if (signUpViewModelJavaLangObjectNull) {




                        signUpViewModelPasswordErrorMessage = signUpViewModel1.getPasswordErrorMessage();
                    }
                    updateLiveDataRegistration(2, signUpViewModelPasswordErrorMessage);


                    // A null view model or null LiveData leaves the message null, and that null is
                    // what setErrorMessage receives below.
                    if (signUpViewModelPasswordErrorMessage != null) {
                        signUpViewModelPasswordErrorMessageGetValue = signUpViewModelPasswordErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;
                    // read signUpViewModel
                    com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel1 = signUpViewModel;

                    signUpViewModelJavaLangObjectNull = (signUpViewModel1) != (null);
                    if (signUpViewModelJavaLangObjectNull) {




                        signUpViewModelLastNameErrorMessage = signUpViewModel1.getLastNameErrorMessage();
                    }
                    updateLiveDataRegistration(3, signUpViewModelLastNameErrorMessage);


                    if (signUpViewModelLastNameErrorMessage != null) {
                        signUpViewModelLastNameErrorMessageGetValue = signUpViewModelLastNameErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;
                    // read signUpViewModel
                    com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel1 = signUpViewModel;

                    signUpViewModelJavaLangObjectNull = (signUpViewModel1) != (null);
                    if (signUpViewModelJavaLangObjectNull) {




                        signUpViewModelFirstNameErrorMessage = signUpViewModel1.getFirstNameErrorMessage();
                    }
                    updateLiveDataRegistration(4, signUpViewModelFirstNameErrorMessage);


                    if (signUpViewModelFirstNameErrorMessage != null) {
                        signUpViewModelFirstNameErrorMessageGetValue = signUpViewModelFirstNameErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;
                    // read signUpViewModel
                    com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel1 = signUpViewModel;

                    signUpViewModelJavaLangObjectNull = (signUpViewModel1) != (null);
                    if (signUpViewModelJavaLangObjectNull) {




                        signUpViewModelLastName = signUpViewModel1.getLastName();
                    }
                    updateLiveDataRegistration(5, signUpViewModelLastName);


                    if (signUpViewModelLastName != null) {
                        signUpViewModelLastNameValue = signUpViewModelLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;
                    // read signUpViewModel
                    com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel1 = signUpViewModel;

                    signUpViewModelJavaLangObjectNull = (signUpViewModel1) != (null);
                    if (signUpViewModelJavaLangObjectNull) {




                        signUpViewModelFirstName = signUpViewModel1.getFirstName();
                    }
                    updateLiveDataRegistration(6, signUpViewModelFirstName);


                    if (signUpViewModelFirstName != null) {
                        signUpViewModelFirstNameValue = signUpViewModelFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;
                    // read signUpViewModel
                    com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel1 = signUpViewModel;

                    signUpViewModelJavaLangObjectNull = (signUpViewModel1) != (null);
                    if (signUpViewModelJavaLangObjectNull) {




                        signUpViewModelEmail = signUpViewModel1.getEmail();
                    }
                    updateLiveDataRegistration(7, signUpViewModelEmail);


                    if (signUpViewModelEmail != null) {
                        signUpViewModelEmailValue = signUpViewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;
                    // read signUpViewModel
                    com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel1 = signUpViewModel;

                    signUpViewModelJavaLangObjectNull = (signUpViewModel1) != (null);
                    if (signUpViewModelJavaLangObjectNull) {




                        signUpViewModelEmailErrorMessage = signUpViewModel1.getEmailErrorMessage();
                    }
                    updateLiveDataRegistration(8, signUpViewModelEmailErrorMessage);


                    if (signUpViewModelEmailErrorMessage != null) {
                        androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelEmailErrorMessage = signUpViewModelEmailErrorMessage.getValue();
                    }
            }
        }
        // One-time setup for a full invalidate: the hints come from string resources, each field
        // gets a fixed input type, and both click listeners are attached.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.closeBtn.setOnClickListener(mCallback16);
            this.mboundView21.setHint(getRoot().getResources().getString(R.string.hint_first_name));
            this.mboundView21.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.PERSON_NAME);
            this.mboundView22.setHint(getRoot().getResources().getString(R.string.hint_last_name));
            this.mboundView22.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.PERSON_NAME);
            this.mboundView23.setHint(getRoot().getResources().getString(R.string.hint_email));
            this.mboundView23.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.EMAIL);
            this.mboundView24.setHint(getRoot().getResources().getString(R.string.hint_password));
            this.mboundView24.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.PASSWORD);
            this.mboundView3.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The input fields are handed the MutableLiveData holder itself, while the error
            // setters below receive only the current string value.
            this.mboundView21.setEditTextListener(signUpViewModelFirstName);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.mboundView21.setErrorMessage(signUpViewModelFirstNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.mboundView22.setEditTextListener(signUpViewModelLastName);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.mboundView22.setErrorMessage(signUpViewModelLastNameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mboundView23.setEditTextListener(signUpViewModelEmail);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView23.setErrorMessage(androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelEmailErrorMessage);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView24.setEditTextListener(signUpViewModelPassword);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView24.setErrorMessage(signUpViewModelPasswordErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Uses the unboxed flag computed above. It runs when loadingInProgress changes, when
            // the view model is replaced or when everything is invalidated.
            this.mboundView3.showProgress(androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelLoadingInProgress);
        }
        // The included bindings run last so the hints, input types, listeners and messages just
        // set on them are applied in this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 2 submits the form and 1 closes
        // the screen. Each case reads the field once into a local and checks it, so with a null
        // view model or navigation the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // signUpViewModel != null
                boolean signUpViewModelJavaLangObjectNull = false;
                // signUpViewModel
                com.lanvinix.android.screens.auth.register.SignUpViewModel signUpViewModel = mSignUpViewModel;

                signUpViewModelJavaLangObjectNull = (signUpViewModel != null);
                if (signUpViewModelJavaLangObjectNull) {
                    signUpViewModel.signUp();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                com.lanvinix.android.screens.auth.AuthNavigation navigation = mNavigation;

                navigationJavaLangObjectNull = (navigation != null);
                if (navigationJavaLangObjectNull) {
                    navigation.closeAll();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): signUpViewModel.password
        flag 1 (0x2L): signUpViewModel.loadingInProgress
        flag 2 (0x4L): signUpViewModel.passwordErrorMessage
        flag 3 (0x8L): signUpViewModel.lastNameErrorMessage
        flag 4 (0x10L): signUpViewModel.firstNameErrorMessage
        flag 5 (0x20L): signUpViewModel.lastName
        flag 6 (0x40L): signUpViewModel.firstName
        flag 7 (0x80L): signUpViewModel.email
        flag 8 (0x100L): signUpViewModel.emailErrorMessage
        flag 10 (0x400L): navigation
        flag 11 (0x800L): signUpViewModel
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
