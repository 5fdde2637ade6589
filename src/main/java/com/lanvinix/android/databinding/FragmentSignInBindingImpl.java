/*
 * Binds the sign-in screen layout to a sign-in view model and a navigation object, and routes
 * three button clicks back to them. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and pushes fresh values
 * into the views and the two included labeled edit texts. mDirtyFlags is the shared state between
 * the writers and executeBindings, and it is guarded by synchronized(this). The constructor must
 * run invalidateAll so that the first pass also installs the click listeners, hints and input
 * types.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvinix.android.R;
import com.lanvinix.android.generated.callback.OnClickListener;
import com.lanvinix.android.screens.auth.AuthNavigation;
import com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel;
import com.lanvinix.android.screens.auth.signin.SignInViewModel;
import com.lanvinix.android.widgets.ProgressButton;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;

public class FragmentSignInBindingImpl extends FragmentSignInBinding implements OnClickListener.Listener {

    /**
     * Describes the one parent view that holds included layouts. The array size 13 matches the 13
     * binding slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Index 2 is the LinearLayout later kept as mboundView2. Its two included labeled edit
        // texts land in slots 6 and 7, which the private constructor casts to the email and
        // password include bindings.
        sIncludes.setIncludes(2, 
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text"},
            new int[] {6, 7},
            new int[] {R.layout.view_labeled_edit_text,
                R.layout.view_labeled_edit_text});
        // Maps view ids to binding slots so that mapBindings can find views that have no binding
        // tag. The slots 5 and 8 to 12 are the indexes the private constructor reads for the logo,
        // text links and messages.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.forgot_password, 8);
        sViewsWithIds.put(R.id.btn_show_register, 9);
        sViewsWithIds.put(R.id.btn_sign_up, 10);
        sViewsWithIds.put(R.id.capture_before_took_pictures, 11);
        sViewsWithIds.put(R.id.validation_message, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * These views are only reached through their slot indexes, 2 and 3, so they are kept here
     * rather than in the base class.
     */
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Each callback is an OnClickListener tagged with a source id, and _internalCallbackOnClick
     * branches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and collects views into a 13-slot array by tag and by
     * sViewsWithIds, then the private constructor unpacks it.
     */
    public FragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count. It must cover the observed slots 0 to 6 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 7
            , (FloatingActionButton) bindings[1]
            , (ProgressButton) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (MaterialButton) bindings[9]
            , (ViewLabeledEditTextBinding) bindings[6]
            , (ViewLabeledEditTextBinding) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[8]
            );
        // Setting the tag to null clears the layout's binding tag from each bound view once its
        // slot has been taken.
        this.btnCloseSignIn.setTag(null);
        this.btnSignIn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x400, so the first executeBindings also
        // performs the one-time listener and hint setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough, because every mask tested in
                // executeBindings contains 0x400, so this single bit forces every block to run.
                mDirtyFlags = 0x400L;
        }
        // The includes keep their own dirty state, so they must be invalidated separately for a
        // full redraw.
        inclUserName.invalidateAll();
        inclUserPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or either include still has flags set. The includes
        // are checked outside the lock because they guard their own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclUserName.hasPendingBindings()) {
            return true;
        }
        if (inclUserPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setFacebookViewModel((FacebookLoginViewModel) variable);
        }
        else if (12 == variableId) {
            setNavigation((AuthNavigation) variable);
        }
        else if (64 == variableId) {
            setSignInViewModel((SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFacebookViewModel(@Nullable FacebookLoginViewModel FacebookViewModel) {
        // Stores the value only. It sets no dirty bit and does not request a rebind, and
        // executeBindings never reads this field.
        this.mFacebookViewModel = FacebookViewModel;
    }
    @Override
    public void setNavigation(@Nullable AuthNavigation Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
            // Sets bit 0x100. No mask in executeBindings includes it, so navigation is only read
            // at click time in _internalCallbackOnClick.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSignInViewModel(@Nullable SignInViewModel SignInViewModel) {
        this.mSignInViewModel = SignInViewModel;
        synchronized(this) {
            // Sets bit 0x200, which every view-model mask (0x601 to 0x620) contains, so a new view
            // model rereads all five LiveData fields on the next pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that the includes observe their LiveData under the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        inclUserName.setLifecycleOwner(lifecycleOwner);
        inclUserPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0, 1,
        // 2, 4, 5) or an include slot (3, 6). An unknown slot returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSignInViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSignInViewModelLoadingInProgress((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSignInViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeInclUserName((ViewLabeledEditTextBinding) object, fieldId);
            case 4 :
                return onChangeSignInViewModelEmailErrorMessage((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeSignInViewModelPasswordErrorMessage((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeInclUserPassword((ViewLabeledEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignInViewModelPassword(MutableLiveData<String> SignInViewModelPassword, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
        // alone. The same rule holds in each onChange method below, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInViewModelLoadingInProgress(MutableLiveData<Boolean> SignInViewModelLoadingInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInViewModelEmail(MutableLiveData<String> SignInViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclUserName(ViewLabeledEditTextBinding InclUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInViewModelEmailErrorMessage(MutableLiveData<String> SignInViewModelEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInViewModelPasswordErrorMessage(MutableLiveData<String> SignInViewModelPasswordErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclUserPassword(ViewLabeledEditTextBinding InclUserPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, so a null view model or a null LiveData writes null
        // or false into the views rather than skipping them.
        String signInViewModelEmailGetValue = null;
        String signInViewModelEmailErrorMessageGetValue = null;
        String signInViewModelPasswordGetValue = null;
        AuthNavigation navigation = mNavigation;
        SignInViewModel signInViewModel = mSignInViewModel;
        String signInViewModelPasswordErrorMessageGetValue = null;
        MutableLiveData<String> signInViewModelEmailErrorMessage = null;
        MutableLiveData<Boolean> signInViewModelLoadingInProgress = null;
        boolean signInViewModelLoadingInProgressGetValue = false;
        MutableLiveData<String> signInViewModelEmail = null;
        MutableLiveData<String> signInViewModelPassword = null;
        MutableLiveData<String> signInViewModelPasswordErrorMessage = null;

        // 0x637 is the OR of every view-model mask below. If only include or navigation bits (0x8,
        // 0x40, 0x100) are set, no LiveData is read at all.
        if ((dirtyFlags & 0x637L) != 0) {


            // 0x601 is password (0x1), view model (0x200) and full invalidate (0x400). For
            // example, a password change alone sets 0x1, so only this block and the password
            // listener update run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (signInViewModel != null) {
                        // read signInViewModel.password
                        signInViewModelPassword = signInViewModel.getPassword();
                    }
                    // Re-registers slot 0 on the current LiveData, or on null. This moves
                    // observation off the old LiveData when the view model is replaced, and keeps
                    // onFieldChange case 0 firing for the new one.
                    updateLiveDataRegistration(0, signInViewModelPassword);


                    if (signInViewModelPassword != null) {
                        // read signInViewModel.password.getValue()
                        signInViewModelPasswordGetValue = signInViewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (signInViewModel != null) {
                        // read signInViewModel.loadingInProgress
                        signInViewModelLoadingInProgress = signInViewModel.getLoadingInProgress();
                    }
                    updateLiveDataRegistration(1, signInViewModelLoadingInProgress);


                    if (signInViewModelLoadingInProgress != null) {
                        // read signInViewModel.loadingInProgress.getValue()
                        signInViewModelLoadingInProgressGetValue = ViewDataBinding.safeUnbox(signInViewModelLoadingInProgress.getValue());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (signInViewModel != null) {
                        // read signInViewModel.email
                        signInViewModelEmail = signInViewModel.getEmail();
                    }
                    updateLiveDataRegistration(2, signInViewModelEmail);


                    if (signInViewModelEmail != null) {
                        // read signInViewModel.email.getValue()
                        signInViewModelEmailGetValue = signInViewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (signInViewModel != null) {
                        // read signInViewModel.emailErrorMessage
                        signInViewModelEmailErrorMessage = signInViewModel.getEmailErrorMessage();
                    }
                    updateLiveDataRegistration(4, signInViewModelEmailErrorMessage);


                    if (signInViewModelEmailErrorMessage != null) {
                        // read signInViewModel.emailErrorMessage.getValue()
                        signInViewModelEmailErrorMessageGetValue = signInViewModelEmailErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (signInViewModel != null) {
                        // read signInViewModel.passwordErrorMessage
                        signInViewModelPasswordErrorMessage = signInViewModel.getPasswordErrorMessage();
                    }
                    updateLiveDataRegistration(5, signInViewModelPasswordErrorMessage);


                    if (signInViewModelPasswordErrorMessage != null) {
                        // read signInViewModel.passwordErrorMessage.getValue()
                        signInViewModelPasswordErrorMessageGetValue = signInViewModelPasswordErrorMessage.getValue();
                    }
            }
        }
        // Runs only after invalidateAll, because nothing else sets 0x400. This makes the listener,
        // hint and input-type setup a one-time step per invalidation.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnCloseSignIn.setOnClickListener(mCallback1);
            this.btnSignIn.setOnClickListener(mCallback3);
            this.inclUserName.setHint(getRoot().getResources().getString(R.string.hint_email));
            this.inclUserName.setInputType(LabeledEditTextInputType.EMAIL);
            this.inclUserPassword.setHint(getRoot().getResources().getString(R.string.hint_password));
            this.inclUserPassword.setInputType(LabeledEditTextInputType.PASSWORD);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.btnSignIn.showProgress(signInViewModelLoadingInProgressGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Passes the LiveData itself, not its value, so the include can write typed text back
            // into the view model's email.
            this.inclUserName.setEditTextListener(signInViewModelEmail);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.inclUserName.setErrorMessage(signInViewModelEmailErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.inclUserPassword.setEditTextListener(signInViewModelPassword);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.inclUserPassword.setErrorMessage(signInViewModelPasswordErrorMessageGetValue);
        }
        // The includes' pending changes, including the hints and listeners set above, are executed
        // here as part of this pass.
        executeBindingsOn(inclUserName);
        executeBindingsOn(inclUserPassword);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                AuthNavigation navigation = mNavigation;



                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {


                    navigation.close();
                }
                break;
            }
            case 2: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // signInViewModel != null
                boolean signInViewModelJavaLangObjectNull = false;
                // navigation
                AuthNavigation navigation = mNavigation;
                // signInViewModel
                SignInViewModel signInViewModel = mSignInViewModel;
                // signInViewModel.email != null
                boolean signInViewModelEmailJavaLangObjectNull = false;
                // signInViewModel.email
                MutableLiveData<String> signInViewModelEmail = null;



                navigationJavaLangObjectNull = (navigation) != (null);
                signInViewModelJavaLangObjectNull = (signInViewModel) != (null);
                // Needs navigation, view model and email LiveData all present. The email value
                // passed on may still be null when nothing has been typed.
                if (navigationJavaLangObjectNull && signInViewModelJavaLangObjectNull) {


                    signInViewModelEmail = signInViewModel.getEmail();

                    signInViewModelEmailJavaLangObjectNull = (signInViewModelEmail) != (null);
                    if (signInViewModelEmailJavaLangObjectNull) {


                        navigation.showForgotPassword(signInViewModelEmail.getValue());
                    }
                }
                break;
            }
            case 3: {
                // signInViewModel != null
                boolean signInViewModelJavaLangObjectNull = false;
                // signInViewModel
                SignInViewModel signInViewModel = mSignInViewModel;



                signInViewModelJavaLangObjectNull = (signInViewModel) != (null);
                if (signInViewModelJavaLangObjectNull) {


                    signInViewModel.signIn();
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signInViewModel.password
        flag 1 (0x2L): signInViewModel.loadingInProgress
        flag 2 (0x4L): signInViewModel.email
        flag 3 (0x8L): inclUserName
        flag 4 (0x10L): signInViewModel.emailErrorMessage
        flag 5 (0x20L): signInViewModel.passwordErrorMessage
        flag 6 (0x40L): inclUserPassword
        flag 8 (0x100L): navigation
        flag 9 (0x200L): signInViewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
