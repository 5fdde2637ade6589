/*
 * Concrete binding for the password recovery screen that locates views, creates five click
 * listeners, and keeps the views in step with a PasswordRecoveryViewModel and an AuthNavigation.
 * Setters and LiveData observers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later re-reads only the LiveData values whose bits are set, pushes them into the
 * included edit-text binding and the progress button, then runs that included binding. Clicks go
 * through _internalCallbackOnClick, which reads the current variables when the click happens, so
 * replacing navigation or viewModel needs no listener rewiring.
 */
package com.lanvinix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvinix.android.R;

public class FragmentPasswordRecoveryBindingImpl extends FragmentPasswordRecoveryBinding implements com.lanvinix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 of the lookup array is a LinearLayout that includes view_labeled_edit_text, and
        // that include's binding goes into slot 7; the 9 matches the array size given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"view_labeled_edit_text"},
            new int[] {7},
            new int[] {R.layout.view_labeled_edit_text});
        sViewsWithIds = new android.util.SparseIntArray();
        // backToSignIn lands in slot 8, the last of the 9 slots.
        sViewsWithIds.put(R.id.backToSignIn, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.design.widget.FloatingActionButton mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.lanvinix.android.widgets.ProgressButton mboundView3;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentPasswordRecoveryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordRecoveryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, ids 0 to 2 for the view model's LiveData and id 3 for
        // the included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.lanvinix.android.databinding.ViewLabeledEditTextBinding) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.FloatingActionButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lanvinix.android.widgets.ProgressButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.lanvinix.android.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.lanvinix.android.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.lanvinix.android.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.lanvinix.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lanvinix.android.generated.callback.OnClickListener(this, 1);
        // Runs last, after the listeners exist, because the full rebind it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask in executeBindings includes it, so
                // the next pass re-reads all three LiveData values and re-applies the hint, input
                // type and click listeners.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated separately.
        authEditText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unflushed changes in the included binding also count as pending for this binding.
        if (authEditText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: navigation
        if (12 == variableId) {
            setNavigation((com.lanvinix.android.screens.auth.AuthNavigation) variable);
        }
        // 38: viewModel
        else if (38 == variableId) {
            setViewModel((com.lanvinix.android.screens.auth.reset.PasswordRecoveryViewModel) variable);
        }
        else {
            // Unknown ids return false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is tested by no mask in executeBindings, so the new value only matters when a click
     * handler next reads mNavigation.
     */
    public void setNavigation(@Nullable com.lanvinix.android.screens.auth.AuthNavigation Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in masks 0x61, 0x62 and 0x64, so a new view model causes every LiveData to be
     * re-read and its observer moved to the new instance.
     */
    public void setViewModel(@Nullable com.lanvinix.android.screens.auth.reset.PasswordRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        authEditText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration or the included binding, and
        // returning true tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailErrorMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingInProgress((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAuthEditText((com.lanvinix.android.databinding.ViewLabeledEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailErrorMessage, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, marks the error message
        // dirty, and any other id returns false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingInProgress(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthEditText(com.lanvinix.android.databinding.ViewLabeledEditTextBinding AuthEditText, int fieldId) {
        // Bit 0x8 is tested by no mask, because the included binding flushes its own work through
        // executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the variables once into locals makes the whole pass use the same view model even
        // if a setter replaces it meanwhile.
        com.lanvinix.android.screens.auth.AuthNavigation navigation = mNavigation;
        com.lanvinix.android.screens.auth.reset.PasswordRecoveryViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailErrorMessageGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmailErrorMessage = null;
        java.lang.String viewModelEmailToBeShown = null;
        boolean viewModelLoadingInProgressSafeUnboxGetValue = false;
        java.lang.Boolean viewModelLoadingInProgressGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingInProgress = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;

        // 0x67 is the union of masks 0x61, 0x62 and 0x64, each being its own LiveData bit plus
        // 0x20 and 0x40. For example, an email change sets 0x2, and 0x2 & 0x62 is non-zero while
        // 0x2 & 0x61 and 0x2 & 0x64 are zero, so only the email is re-read.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                }
                // Registration runs even with a null LiveData, which drops the observer on any
                // previous one, and with a non-null LiveData its later changes arrive as
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelEmailErrorMessage);
                if (viewModelEmailErrorMessage != null) {
                    viewModelEmailErrorMessageGetValue = viewModelEmailErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(1, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailToBeShown = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingInProgress = viewModel.getLoadingInProgress();
                }
                updateLiveDataRegistration(2, viewModelLoadingInProgress);
                if (viewModelLoadingInProgress != null) {
                    viewModelLoadingInProgressGetValue = viewModelLoadingInProgress.getValue();
                }
                // safeUnbox turns a null Boolean, from a missing view model or unset LiveData,
                // into false, so the button then shows no progress.
                viewModelLoadingInProgressSafeUnboxGetValue = ViewDataBinding.safeUnbox(viewModelLoadingInProgressGetValue);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The included binding receives the MutableLiveData itself rather than its value, and
            // it is re-set only when the email, the view model or everything changed.
            this.authEditText.setEditTextListener(viewModelEmail);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.authEditText.setErrorMessage(viewModelEmailErrorMessageGetValue);
        }
        // These values never change, so they are applied only on a full refresh, at construction
        // and after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.authEditText.setHint(getRoot().getResources().getString(R.string.hint_email));
            this.authEditText.setInputType(com.lanvinix.android.widgets.labeled.LabeledEditTextInputType.EMAIL);
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
            this.mboundView6.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView3.showProgress(viewModelLoadingInProgressSafeUnboxGetValue);
        }
        // Runs the included binding after its variables were set above, so the new hint, error and
        // listener are bound in this same pass.
        executeBindingsOn(authEditText);
    }

    /**
     * sourceId 1 is the close button, 2 the progress button that sends the password, and 3, 4 and
     * 5 are text views 4, 5 and 6 for support, privacy policy and terms of use. A null variable at
     * click time makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.lanvinix.android.screens.auth.AuthNavigation navigation = mNavigation;
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {
                    navigation.close();
                }
                break;
            }
            case 2: {
                com.lanvinix.android.screens.auth.reset.PasswordRecoveryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendPassword();
                }
                break;
            }
            case 3: {
                com.lanvinix.android.screens.auth.AuthNavigation navigation = mNavigation;
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {
                    navigation.contactSupport();
                }
                break;
            }
            case 4: {
                com.lanvinix.android.screens.auth.AuthNavigation navigation = mNavigation;
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {
                    navigation.showPrivacyPolicy();
                }
                break;
            }
            case 5: {
                com.lanvinix.android.screens.auth.AuthNavigation navigation = mNavigation;
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {
                    navigation.showTermsOfUse();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
