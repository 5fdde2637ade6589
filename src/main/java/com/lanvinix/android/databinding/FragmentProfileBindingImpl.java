/*
 * Binds a profile screen layout to four nullable variables (a profile model, a Facebook connection
 * model, a phone verification model and a navigation object) and keeps its views in step with
 * their LiveData values. The constructor maps the inflated views into 30 slots, creates four click
 * listeners and calls invalidateAll. After that, setters and LiveData observers set bits in the
 * shared mDirtyFlags mask. executeBindings later takes and clears that mask and pushes only the
 * affected values into the views and the ten included child bindings. Clicks are routed by a
 * numeric source id to the navigation object, which is read at click time.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.binding.BindingAdaptersKt;
import com.lanvinix.android.generated.callback.OnClickListener;
import com.lanvinix.android.screens.profile.own.FacebookConnectViewModel;
import com.lanvinix.android.screens.profile.own.HideKeyboardScrollView;
import com.lanvinix.android.screens.profile.own.ProfileNavigation;
import com.lanvinix.android.screens.profile.own.ProfileViewModel;
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel;
import com.lanvinix.android.widgets.NotificationView;
import com.lanvinix.android.widgets.ProgressImage;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;

/**
 * Acts as its own click dispatcher: each OnClickListener built in the constructor carries a source
 * id and calls back into _internalCallbackOnClick, so all four listeners share one switch.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings which slots hold included layouts, so that it stores child binding objects
     * rather than plain views in those slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings locate views by id and store them in slots 23 to 29, which the constructor
     * then passes to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 30, the same slot count that is passed to mapBindings; the first argument of
        // each setIncludes call is the slot of the parent view that contains the includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The root in slot 0 includes one collapsing app bar, whose child binding lands in slot 22
        // and reaches the constructor as the AppbarCollapsingBinding argument.
        sIncludes.setIncludes(0, 
            new String[] {"appbar_collapsing"}, 
            new int[] {22}, 
            new int[] {R.layout.appbar_collapsing});
        // The view in slot 1 holds six includes in slots 13 to 18: five labeled edit texts and, at
        // slot 17, the phone verification view. The three arrays must stay index-aligned, so
        // position 4 of each array describes that same include.
        sIncludes.setIncludes(1, 
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text", "view_verify_phone", "view_labeled_edit_text"}, 
            new int[] {13, 14, 15, 16, 17, 18}, 
            new int[] {R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text, R.layout.view_verify_phone, R.layout.view_labeled_edit_text});
        // The view in slot 10 holds three more labeled edit texts, in slots 19 to 21.
        sIncludes.setIncludes(10, 
            new String[] {"view_labeled_edit_text", "view_labeled_edit_text", "view_labeled_edit_text"}, 
            new int[] {19, 20, 21}, 
            new int[] {R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text, R.layout.view_labeled_edit_text});
        // Each put pairs a view id with the slot index in which mapBindings stores that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296752, 23);
        sViewsWithIds.put(2131296674, 24);
        sViewsWithIds.put(2131296959, 25);
        sViewsWithIds.put(2131296746, 26);
        sViewsWithIds.put(2131296662, 27);
        sViewsWithIds.put(R.id.linkedAccountsTitle, 28);
        sViewsWithIds.put(2131296576, 29);
    }
    // -1 until the first invalidateAll()
    private long mDirtyFlags = -1L;
    /**
     * Root CoordinatorLayout from slot 0; it has no named field in the superclass, so it is kept
     * here.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Text view from slot 11, which receives mCallback14 (source id 3) during the first full pass.
     */
    @NonNull
    private final AppCompatTextView mboundView11;
    /**
     * Text view from slot 12, which receives mCallback15 (source id 4).
     */
    @NonNull
    private final AppCompatTextView mboundView12;
    /**
     * Text view from slot 2, which receives mCallback12 (source id 1).
     */
    @NonNull
    private final AppCompatTextView mboundView2;
    /**
     * The four callback fields are each built once in the constructor and attached to their views
     * only when bit 35 is set in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback12;

    /**
     * mapBindings walks the inflated root once and returns a 30-element array whose indexes match
     * the slot numbers used in the static tables and in the private constructor.
     */
    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already mapped slots, hands each one to the superclass in its fixed argument
     * order, and then finishes setup on the views this class binds directly.
     */
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 31 is the number of local field ids this binding can observe, 0 through 30. That
        // matches the cases in onFieldChange and the low 31 bits of mDirtyFlags.
        super(bindingComponent, root, 31
            , (AppbarCollapsingBinding) bindings[22]
            , (ViewLabeledEditTextBinding) bindings[18]
            , (ViewLabeledEditTextBinding) bindings[15]
            , (ProgressImage) bindings[5]
            , (MaterialButton) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (FrameLayout) bindings[29]
            , (MaterialButton) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (ViewLabeledEditTextBinding) bindings[13]
            , (ProgressImage) bindings[27]
            , (ViewLabeledEditTextBinding) bindings[14]
            , (LinearLayout) bindings[24]
            , (AppCompatTextView) bindings[28]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (NotificationView) bindings[26]
            , (HideKeyboardScrollView) bindings[23]
            , (TextView) bindings[25]
            , (ViewLabeledEditTextBinding) bindings[16]
            , (AppCompatTextView) bindings[9]
            , (ViewLabeledEditTextBinding) bindings[21]
            , (ViewLabeledEditTextBinding) bindings[20]
            , (ViewLabeledEditTextBinding) bindings[19]
            , (ViewVerifyPhoneBinding) bindings[17]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // tag property is left free for other uses.
        this.facebookAvatarView.setTag(null);
        this.facebookConnectButton.setTag(null);
        this.facebookConnectDescription.setTag(null);
        this.facebookDisconnectButton.setTag(null);
        this.facebookLabel.setTag(null);
        this.facebookUserNameView.setTag(null);
        this.llChangePasswordContainer.setTag(null);
        this.llProfileContainer.setTag(null);
        // The root and three text views have no named superclass field, so they are held in
        // mboundView fields whose suffix is their slot number.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvChangePassword.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 calls
        // changePhoto, 2 changePassword, 3 cancelChangePassword, 4 logout. Field names do not
        // follow id order; for example, mCallback15 carries id 4.
        mCallback15 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 1);
        // Must come after the callbacks are assigned, because the pass this triggers attaches them
        // to their views.
        invalidateAll();
    }

    /**
     * Marks only bit 35 (0x800000000) dirty. Every mask tested in executeBindings contains that
     * bit, so the next pass recomputes every expression and also runs the hint, input-type and
     * click-listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: any finer bits already pending are dropped, because the
            // full-invalidation bit already covers them.
            mDirtyFlags = 0x800000000L;
        }
        // Each included binding keeps its own dirty state, so a full refresh must invalidate each
        // of the ten separately.
        firstName.invalidateAll();
        lastName.invalidateAll();
        email.invalidateAll();
        tvBirthday.invalidateAll();
        verifyPhoneView.invalidateAll();
        bio.invalidateAll();
        tvEnterOldPassword.invalidateAll();
        tvEnterNewPassword.invalidateAll();
        tvConfirmNewPassword.invalidateAll();
        appbar.invalidateAll();
        // Schedules executeBindings; the flags are set before this call so that the scheduled pass
        // sees them.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of its ten included
     * bindings has one. The checks run in a fixed order and return at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that the setters and observer handlers use, so a
        // bit set on another thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only after the own mask, since a dirty parent already answers true.
        if (firstName.hasPendingBindings()) {
            return true;
        }
        if (lastName.hasPendingBindings()) {
            return true;
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (tvBirthday.hasPendingBindings()) {
            return true;
        }
        if (verifyPhoneView.hasPendingBindings()) {
            return true;
        }
        if (bio.hasPendingBindings()) {
            return true;
        }
        if (tvEnterOldPassword.hasPendingBindings()) {
            return true;
        }
        if (tvEnterNewPassword.hasPendingBindings()) {
            return true;
        }
        if (tvConfirmNewPassword.hasPendingBindings()) {
            return true;
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by numeric id; a wrong object type for an id throws
     * ClassCastException at the cast. A null value is passed through as is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setVerifyPhoneViewModel((VerifyPhoneViewModel) variable);
        }
        else if (52 == variableId) {
            setFacebookViewModel((FacebookConnectViewModel) variable);
        }
        else if (12 == variableId) {
            setNavigation((ProfileNavigation) variable);
        }
        else if (20 == variableId) {
            setModel((ProfileViewModel) variable);
        }
        else {
            // An id this layout does not declare changes nothing and reports false, so a caller
            // can tell that the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each of the four setters stores the reference, sets its own dirty bit, notifies listeners of
     * the variable id and requests a rebind. This one sets bit 31 (0x80000000), which
     * executeBindings tests only through mask 0x880000000 to hand the model to the included phone
     * verification view.
     */
    @Override
    public void setVerifyPhoneViewModel(@Nullable VerifyPhoneViewModel verifyPhoneViewModel) {
        this.mVerifyPhoneViewModel = verifyPhoneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Sets bit 32 (0x100000000), which is part of all three Facebook masks (0x900000020,
     * 0x900000200, 0x900020000). A new view model therefore re-reads its avatar, username and
     * connection flag and re-registers all three observers.
     */
    @Override
    public void setFacebookViewModel(@Nullable FacebookConnectViewModel facebookViewModel) {
        this.mFacebookViewModel = facebookViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Sets bit 33 (0x200000000), which no mask in executeBindings contains, so changing navigation
     * alters no view. _internalCallbackOnClick reads mNavigation when a click arrives, so the new
     * value applies from the next click.
     */
    @Override
    public void setNavigation(@Nullable ProfileNavigation navigation) {
        this.mNavigation = navigation;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 34 (0x400000000), which is present in every model mask. For example, 0xc00000001 &
     * 0x400000000 is non-zero, so all eighteen model LiveData fields are fetched and re-registered
     * on the next pass.
     */
    @Override
    public void setModel(@Nullable ProfileViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each of the ten included bindings, since each one observes its own
     * LiveData separately from this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstName.setLifecycleOwner(lifecycleOwner);
        lastName.setLifecycleOwner(lifecycleOwner);
        email.setLifecycleOwner(lifecycleOwner);
        tvBirthday.setLifecycleOwner(lifecycleOwner);
        verifyPhoneView.setLifecycleOwner(lifecycleOwner);
        bio.setLifecycleOwner(lifecycleOwner);
        tvEnterOldPassword.setLifecycleOwner(lifecycleOwner);
        tvEnterNewPassword.setLifecycleOwner(lifecycleOwner);
        tvConfirmNewPassword.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local field id of an observed object that reported a change; each case casts
     * to the type registered under that id. Ids 0-3, 5-7, 9, 11, 13-18, 20, 22-24, 26 and 27 are
     * view-model LiveData, and ids 4, 8, 10, 12, 19, 21, 25 and 28-30 are included bindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFirstName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelLastNameErrorMessage((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelEnterConfirmPassErrorMsg((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelLastName((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeTvEnterOldPassword((ViewLabeledEditTextBinding) object, fieldId);
            case 5 :
                return onChangeFacebookViewModelFacebookAvatar((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelNewPass((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeModelEmailValue((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeAppbar((AppbarCollapsingBinding) object, fieldId);
            case 9 :
                return onChangeFacebookViewModelFacebookUsername((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeTvEnterNewPassword((ViewLabeledEditTextBinding) object, fieldId);
            case 11 :
                return onChangeModelBioValue((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeEmail((ViewLabeledEditTextBinding) object, fieldId);
            case 13 :
                return onChangeModelOldPass((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeModelBio((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeModelEmailErrorMessage((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeModelFirstNameValue((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeFacebookViewModelIsFacebookConnected((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeModelFirstNameErrorMessage((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onChangeTvConfirmNewPassword((ViewLabeledEditTextBinding) object, fieldId);
            case 20 :
                return onChangeModelEmail((MutableLiveData<String>) object, fieldId);
            case 21 :
                return onChangeLastName((ViewLabeledEditTextBinding) object, fieldId);
            case 22 :
                return onChangeModelEnterNewPassErrorMsg((MutableLiveData<String>) object, fieldId);
            case 23 :
                return onChangeModelBirthdayValue((MutableLiveData<String>) object, fieldId);
            case 24 :
                return onChangeModelEnterOldPassErrorMsg((MutableLiveData<String>) object, fieldId);
            case 25 :
                return onChangeVerifyPhoneView((ViewVerifyPhoneBinding) object, fieldId);
            case 26 :
                return onChangeModelConfirmPass((MutableLiveData<String>) object, fieldId);
            case 27 :
                return onChangeModelLastNameValue((MutableLiveData<String>) object, fieldId);
            case 28 :
                return onChangeTvBirthday((ViewLabeledEditTextBinding) object, fieldId);
            case 29 :
                return onChangeBio((ViewLabeledEditTextBinding) object, fieldId);
            case 30 :
                return onChangeFirstName((ViewLabeledEditTextBinding) object, fieldId);
        }
        // An id outside 0 to 30 reports no change, so nothing is marked dirty.
        return false;
    }
    /**
     * Every handler follows one pattern: local field id n sets bit 1<<n, so this one sets bit 0.
     * Only fieldId 0, a change of the whole observed object, counts; any other fieldId returns
     * false and marks nothing.
     */
    private boolean onChangeModelFirstName(MutableLiveData<String> modelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastNameErrorMessage(MutableLiveData<String> modelLastNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnterConfirmPassErrorMsg(MutableLiveData<String> modelEnterConfirmPassErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastName(MutableLiveData<String> modelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Included-binding ids such as 4 set bits that appear in no mask of executeBindings. They only
     * make mDirtyFlags non-zero so a rebind runs, and executeBindingsOn then applies the child's
     * own pending work.
     */
    private boolean onChangeTvEnterOldPassword(ViewLabeledEditTextBinding tvEnterOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20), the Facebook avatar, is read back under mask 0x900000020.
     */
    private boolean onChangeFacebookViewModelFacebookAvatar(MutableLiveData<String> facebookViewModelFacebookAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNewPass(MutableLiveData<String> modelNewPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailValue(MutableLiveData<String> modelEmailValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbar(AppbarCollapsingBinding appbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFacebookViewModelFacebookUsername(MutableLiveData<String> facebookViewModelFacebookUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvEnterNewPassword(ViewLabeledEditTextBinding tvEnterNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBioValue(MutableLiveData<String> modelBioValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmail(ViewLabeledEditTextBinding email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOldPass(MutableLiveData<String> modelOldPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBio(MutableLiveData<String> modelBio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailErrorMessage(MutableLiveData<String> modelEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirstNameValue(MutableLiveData<String> modelFirstNameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) lies in both the outer Facebook mask 0x900020220 and the inner 0x900020000.
     * A connection change therefore re-reads only that flag and redoes the six visibility toggles,
     * leaving the avatar URL and username untouched.
     */
    private boolean onChangeFacebookViewModelIsFacebookConnected(MutableLiveData<Boolean> facebookViewModelIsFacebookConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirstNameErrorMessage(MutableLiveData<String> modelFirstNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvConfirmNewPassword(ViewLabeledEditTextBinding tvConfirmNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(MutableLiveData<String> modelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastName(ViewLabeledEditTextBinding lastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnterNewPassErrorMsg(MutableLiveData<String> modelEnterNewPassErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBirthdayValue(MutableLiveData<String> modelBirthdayValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnterOldPassErrorMsg(MutableLiveData<String> modelEnterOldPassErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyPhoneView(ViewVerifyPhoneBinding verifyPhoneView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConfirmPass(MutableLiveData<String> modelConfirmPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastNameValue(MutableLiveData<String> modelLastNameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvBirthday(ViewLabeledEditTextBinding tvBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBio(ViewLabeledEditTextBinding bio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field id 30 gives bit 0x40000000, the highest observer bit. Bits 31 to 35 belong to
     * the four variables and the full-invalidation marker, so the two ranges must not overlap.
     */
    private boolean onChangeFirstName(ViewLabeledEditTextBinding firstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind was requested. It takes a snapshot of the dirty mask, recomputes only the
     * expressions whose mask overlaps it, writes the results into the views, and then lets each
     * included binding run its own pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so a setter called during the pass cannot mix two
        // models within one pass.
        VerifyPhoneViewModel verifyPhoneViewModel = mVerifyPhoneViewModel;
        FacebookConnectViewModel facebookViewModel = mFacebookViewModel;
        ProfileNavigation navigation = mNavigation;
        ProfileViewModel model = mModel;

        // Each default is written to a view only under the same mask that computes it, so a
        // skipped block never pushes its null or false default.
        String facebookAvatarValue = null;
        String facebookUsernameValue = null;
        boolean facebookConnected = false;
        boolean facebookNotConnected = false;

        MutableLiveData<String> modelFirstName = null;
        MutableLiveData<String> modelLastName = null;
        MutableLiveData<String> modelNewPass = null;
        MutableLiveData<String> modelOldPass = null;
        MutableLiveData<String> modelBio = null;
        MutableLiveData<String> modelEmail = null;
        MutableLiveData<String> modelConfirmPass = null;
        String lastNameErrorMessageValue = null;
        String enterConfirmPassErrorMsgValue = null;
        String emailValueValue = null;
        String bioValueValue = null;
        String emailErrorMessageValue = null;
        String firstNameValueValue = null;
        String firstNameErrorMessageValue = null;
        String enterNewPassErrorMsgValue = null;
        String birthdayValueValue = null;
        String enterOldPassErrorMsgValue = null;
        String lastNameValueValue = null;

        // Outer mask 0x900020220 is the union of the three Facebook masks: bits 5, 9 and 17 for
        // the avatar, username and connection LiveData, bit 32 for the view model and bit 35 for
        // full invalidation.
        if ((dirtyFlags & 0x900020220L) != 0) {
            if ((dirtyFlags & 0x900000020L) != 0) {
                MutableLiveData<String> facebookViewModelFacebookAvatar = null;
                if (facebookViewModel != null) {
                    facebookViewModelFacebookAvatar = facebookViewModel.getFacebookAvatar();
                }
                // Re-registers id 5 on the current LiveData and drops the observer on any previous
                // one. With a null view model it registers null, the value stays null, and that
                // null is what setImageUrl later receives.
                updateLiveDataRegistration(5, facebookViewModelFacebookAvatar);
                if (facebookViewModelFacebookAvatar != null) {
                    facebookAvatarValue = facebookViewModelFacebookAvatar.getValue();
                }
            }
            if ((dirtyFlags & 0x900000200L) != 0) {
                MutableLiveData<String> facebookViewModelFacebookUsername = null;
                if (facebookViewModel != null) {
                    facebookViewModelFacebookUsername = facebookViewModel.getFacebookUsername();
                }
                updateLiveDataRegistration(9, facebookViewModelFacebookUsername);
                if (facebookViewModelFacebookUsername != null) {
                    facebookUsernameValue = facebookViewModelFacebookUsername.getValue();
                }
            }
            if ((dirtyFlags & 0x900020000L) != 0) {
                MutableLiveData<Boolean> facebookViewModelIsFacebookConnected = null;
                if (facebookViewModel != null) {
                    facebookViewModelIsFacebookConnected = facebookViewModel.isFacebookConnected();
                }
                updateLiveDataRegistration(17, facebookViewModelIsFacebookConnected);
                // safeUnbox turns a missing LiveData or a null value into false. An unknown state
                // therefore shows the connect button and description, and hides the avatar, label,
                // username and disconnect button.
                facebookConnected = ViewDataBinding.safeUnbox(facebookViewModelIsFacebookConnected != null ? facebookViewModelIsFacebookConnected.getValue() : null);
                facebookNotConnected = !facebookConnected;
            }
        }
        // Outer mask 0xc0dd5e8cf covers bit 35, bit 34 for the model variable, and the eighteen
        // model LiveData bits 0-3, 6, 7, 11, 13-16, 18, 20, 22-24, 26 and 27. Each inner block
        // tests bits 35 and 34 plus its own bit.
        if ((dirtyFlags & 0xc0dd5e8cfL) != 0) {
            // For the seven fields kept in outer locals (first and last name, new, old and confirm
            // password, bio, email) the LiveData object itself is later passed to
            // setEditTextListener. The value and error-message fields contribute only their
            // current string.
            if ((dirtyFlags & 0xc00000001L) != 0) {
                if (model != null) {
                    modelFirstName = model.getFirstName();
                }
                // Registering under id 0 is what routes later changes of this LiveData to
                // onChangeModelFirstName and bit 0x1.
                updateLiveDataRegistration(0, modelFirstName);
                if (modelFirstName != null) {
                    modelFirstName.getValue();
                }
            }
            // Error-message LiveData are unwrapped to a string here; a null model or LiveData
            // leaves null, which setErrorMessage then receives.
            if ((dirtyFlags & 0xc00000002L) != 0) {
                MutableLiveData<String> modelLastNameErrorMessage = null;
                if (model != null) {
                    modelLastNameErrorMessage = model.getLastNameErrorMessage();
                }
                updateLiveDataRegistration(1, modelLastNameErrorMessage);
                if (modelLastNameErrorMessage != null) {
                    lastNameErrorMessageValue = modelLastNameErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xc00000004L) != 0) {
                MutableLiveData<String> modelEnterConfirmPassErrorMsg = null;
                if (model != null) {
                    modelEnterConfirmPassErrorMsg = model.getEnterConfirmPassErrorMsg();
                }
                updateLiveDataRegistration(2, modelEnterConfirmPassErrorMsg);
                if (modelEnterConfirmPassErrorMsg != null) {
                    enterConfirmPassErrorMsgValue = modelEnterConfirmPassErrorMsg.getValue();
                }
            }
            if ((dirtyFlags & 0xc00000008L) != 0) {
                if (model != null) {
                    modelLastName = model.getLastName();
                }
                updateLiveDataRegistration(3, modelLastName);
                if (modelLastName != null) {
                    modelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0xc00000040L) != 0) {
                if (model != null) {
                    modelNewPass = model.getNewPass();
                }
                updateLiveDataRegistration(6, modelNewPass);
                if (modelNewPass != null) {
                    modelNewPass.getValue();
                }
            }
            if ((dirtyFlags & 0xc00000080L) != 0) {
                MutableLiveData<String> modelEmailValue = null;
                if (model != null) {
                    modelEmailValue = model.getEmailValue();
                }
                updateLiveDataRegistration(7, modelEmailValue);
                if (modelEmailValue != null) {
                    emailValueValue = modelEmailValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc00000800L) != 0) {
                MutableLiveData<String> modelBioValue = null;
                if (model != null) {
                    modelBioValue = model.getBioValue();
                }
                updateLiveDataRegistration(11, modelBioValue);
                if (modelBioValue != null) {
                    bioValueValue = modelBioValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc00002000L) != 0) {
                if (model != null) {
                    modelOldPass = model.getOldPass();
                }
                updateLiveDataRegistration(13, modelOldPass);
                if (modelOldPass != null) {
                    modelOldPass.getValue();
                }
            }
            if ((dirtyFlags & 0xc00004000L) != 0) {
                if (model != null) {
                    modelBio = model.getBio();
                }
                updateLiveDataRegistration(14, modelBio);
                if (modelBio != null) {
                    modelBio.getValue();
                }
            }
            if ((dirtyFlags & 0xc00008000L) != 0) {
                MutableLiveData<String> modelEmailErrorMessage = null;
                if (model != null) {
                    modelEmailErrorMessage = model.getEmailErrorMessage();
                }
                updateLiveDataRegistration(15, modelEmailErrorMessage);
                if (modelEmailErrorMessage != null) {
                    emailErrorMessageValue = modelEmailErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xc00010000L) != 0) {
                MutableLiveData<String> modelFirstNameValue = null;
                if (model != null) {
                    modelFirstNameValue = model.getFirstNameValue();
                }
                updateLiveDataRegistration(16, modelFirstNameValue);
                if (modelFirstNameValue != null) {
                    firstNameValueValue = modelFirstNameValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc00040000L) != 0) {
                MutableLiveData<String> modelFirstNameErrorMessage = null;
                if (model != null) {
                    modelFirstNameErrorMessage = model.getFirstNameErrorMessage();
                }
                updateLiveDataRegistration(18, modelFirstNameErrorMessage);
                if (modelFirstNameErrorMessage != null) {
                    firstNameErrorMessageValue = modelFirstNameErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xc00100000L) != 0) {
                if (model != null) {
                    modelEmail = model.getEmail();
                }
                updateLiveDataRegistration(20, modelEmail);
                if (modelEmail != null) {
                    modelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xc00400000L) != 0) {
                MutableLiveData<String> modelEnterNewPassErrorMsg = null;
                if (model != null) {
                    modelEnterNewPassErrorMsg = model.getEnterNewPassErrorMsg();
                }
                updateLiveDataRegistration(22, modelEnterNewPassErrorMsg);
                if (modelEnterNewPassErrorMsg != null) {
                    enterNewPassErrorMsgValue = modelEnterNewPassErrorMsg.getValue();
                }
            }
            if ((dirtyFlags & 0xc00800000L) != 0) {
                MutableLiveData<String> modelBirthdayValue = null;
                if (model != null) {
                    modelBirthdayValue = model.getBirthdayValue();
                }
                updateLiveDataRegistration(23, modelBirthdayValue);
                if (modelBirthdayValue != null) {
                    birthdayValueValue = modelBirthdayValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc01000000L) != 0) {
                MutableLiveData<String> modelEnterOldPassErrorMsg = null;
                if (model != null) {
                    modelEnterOldPassErrorMsg = model.getEnterOldPassErrorMsg();
                }
                updateLiveDataRegistration(24, modelEnterOldPassErrorMsg);
                if (modelEnterOldPassErrorMsg != null) {
                    enterOldPassErrorMsgValue = modelEnterOldPassErrorMsg.getValue();
                }
            }
            if ((dirtyFlags & 0xc04000000L) != 0) {
                if (model != null) {
                    modelConfirmPass = model.getConfirmPass();
                }
                updateLiveDataRegistration(26, modelConfirmPass);
                if (modelConfirmPass != null) {
                    modelConfirmPass.getValue();
                }
            }
            if ((dirtyFlags & 0xc08000000L) != 0) {
                MutableLiveData<String> modelLastNameValue = null;
                if (model != null) {
                    modelLastNameValue = model.getLastNameValue();
                }
                updateLiveDataRegistration(27, modelLastNameValue);
                if (modelLastNameValue != null) {
                    lastNameValueValue = modelLastNameValue.getValue();
                }
            }
        }

        // Each view update below is guarded by the same mask as the block that computed its input.
        // For example, bio's listener uses 0xc00004000 (bit 14, the model or full invalidation),
        // and its text uses 0xc00000800 (bit 11).
        if ((dirtyFlags & 0xc00004000L) != 0) {
            this.bio.setEditTextListener(modelBio);
        }
        if ((dirtyFlags & 0xc00000800L) != 0) {
            this.bio.setEditTextValue(bioValueValue);
        }
        // static setup, only on the full invalidation
        if ((dirtyFlags & 0x800000000L) != 0) {
            // Hints are looked up from string resources on each full invalidation. The character
            // limits are 1500 for bio, 500 for email and both names, and 100 for each password
            // field; the birthday field gets a date input type and no limit.
            this.bio.setHint(getRoot().getResources().getString(R.string.short_bio_description));
            this.bio.setInputType(LabeledEditTextInputType.MULTILINE);
            this.bio.setMaxChars(1500);
            this.email.setHint(getRoot().getResources().getString(R.string.hint_email));
            this.email.setInputType(LabeledEditTextInputType.EMAIL);
            this.email.setMaxChars(500);
            this.firstName.setHint(getRoot().getResources().getString(R.string.hint_first_name));
            this.firstName.setInputType(LabeledEditTextInputType.PERSON_NAME);
            this.firstName.setMaxChars(500);
            this.lastName.setHint(getRoot().getResources().getString(R.string.hint_last_name));
            this.lastName.setInputType(LabeledEditTextInputType.PERSON_NAME);
            this.lastName.setMaxChars(500);
            // Click listeners are attached only in this block, so they are set on the
            // constructor's first pass and again on any later invalidateAll.
            this.mboundView11.setOnClickListener(mCallback14);
            this.mboundView12.setOnClickListener(mCallback15);
            this.mboundView2.setOnClickListener(mCallback12);
            this.tvBirthday.setHint(getRoot().getResources().getString(R.string.date_of_birth));
            this.tvBirthday.setInputType(LabeledEditTextInputType.DATE);
            this.tvChangePassword.setOnClickListener(mCallback13);
            this.tvConfirmNewPassword.setHint(getRoot().getResources().getString(R.string.confirm_new_password));
            this.tvConfirmNewPassword.setInputType(LabeledEditTextInputType.PASSWORD);
            this.tvConfirmNewPassword.setMaxChars(100);
            this.tvEnterNewPassword.setHint(getRoot().getResources().getString(R.string.enter_new_password));
            this.tvEnterNewPassword.setInputType(LabeledEditTextInputType.PASSWORD);
            this.tvEnterNewPassword.setMaxChars(100);
            this.tvEnterOldPassword.setHint(getRoot().getResources().getString(R.string.enter_old_password));
            this.tvEnterOldPassword.setInputType(LabeledEditTextInputType.PASSWORD);
            this.tvEnterOldPassword.setMaxChars(100);
        }
        // The email field gets its listener, value and error message under three separate masks,
        // so a change to one of the three LiveData touches only that setter.
        if ((dirtyFlags & 0xc00100000L) != 0) {
            this.email.setEditTextListener(modelEmail);
        }
        if ((dirtyFlags & 0xc00000080L) != 0) {
            this.email.setEditTextValue(emailValueValue);
        }
        if ((dirtyFlags & 0xc00008000L) != 0) {
            this.email.setErrorMessage(emailErrorMessageValue);
        }
        // The avatar URL, even when null, is sent to the ProgressImage whenever bit 5, 32 or 35 is
        // set.
        if ((dirtyFlags & 0x900000020L) != 0) {
            this.facebookAvatarView.setImageUrl(facebookAvatarValue);
        }
        if ((dirtyFlags & 0x900020000L) != 0) {
            // Connected shows the avatar, label, username and disconnect button; not connected
            // shows only the connect button and its description. Because the flags are exact
            // opposites, the two groups are never visible together.
            BindingAdaptersKt.setVisibleOrGone(this.facebookAvatarView, facebookConnected);
            BindingAdaptersKt.setVisibleOrGone(this.facebookConnectButton, facebookNotConnected);
            BindingAdaptersKt.setVisibleOrGone(this.facebookConnectDescription, facebookNotConnected);
            BindingAdaptersKt.setVisibleOrGone(this.facebookDisconnectButton, facebookConnected);
            BindingAdaptersKt.setVisibleOrGone(this.facebookLabel, facebookConnected);
            BindingAdaptersKt.setVisibleOrGone(this.facebookUserNameView, facebookConnected);
        }
        if ((dirtyFlags & 0x900000200L) != 0) {
            // The username text is set through the platform TextViewBindingAdapter.
            TextViewBindingAdapter.setText(this.facebookUserNameView, facebookUsernameValue);
        }
        if ((dirtyFlags & 0xc00000001L) != 0) {
            this.firstName.setEditTextListener(modelFirstName);
        }
        if ((dirtyFlags & 0xc00010000L) != 0) {
            this.firstName.setEditTextValue(firstNameValueValue);
        }
        if ((dirtyFlags & 0xc00040000L) != 0) {
            this.firstName.setErrorMessage(firstNameErrorMessageValue);
        }
        if ((dirtyFlags & 0xc00000008L) != 0) {
            this.lastName.setEditTextListener(modelLastName);
        }
        if ((dirtyFlags & 0xc08000000L) != 0) {
            this.lastName.setEditTextValue(lastNameValueValue);
        }
        if ((dirtyFlags & 0xc00000002L) != 0) {
            this.lastName.setErrorMessage(lastNameErrorMessageValue);
        }
        // The birthday field only receives its value here; no listener is attached to it in this
        // class.
        if ((dirtyFlags & 0xc00800000L) != 0) {
            this.tvBirthday.setEditTextValue(birthdayValueValue);
        }
        if ((dirtyFlags & 0xc04000000L) != 0) {
            this.tvConfirmNewPassword.setEditTextListener(modelConfirmPass);
        }
        if ((dirtyFlags & 0xc00000004L) != 0) {
            this.tvConfirmNewPassword.setErrorMessage(enterConfirmPassErrorMsgValue);
        }
        if ((dirtyFlags & 0xc00000040L) != 0) {
            this.tvEnterNewPassword.setEditTextListener(modelNewPass);
        }
        if ((dirtyFlags & 0xc00400000L) != 0) {
            this.tvEnterNewPassword.setErrorMessage(enterNewPassErrorMsgValue);
        }
        if ((dirtyFlags & 0xc00002000L) != 0) {
            this.tvEnterOldPassword.setEditTextListener(modelOldPass);
        }
        if ((dirtyFlags & 0xc01000000L) != 0) {
            this.tvEnterOldPassword.setErrorMessage(enterOldPassErrorMsgValue);
        }
        // Mask 0x880000000 combines bit 35 with bit 31 from setVerifyPhoneViewModel. The phone
        // view model is not observed here, only handed to the included view.
        if ((dirtyFlags & 0x880000000L) != 0) {
            this.verifyPhoneView.setVerifyPhoneViewModel(verifyPhoneViewModel);
        }
        // Included bindings run last, so their own dirty state, including variables just set on
        // them above, is applied in this same pass.
        executeBindingsOn(firstName);
        executeBindingsOn(lastName);
        executeBindingsOn(email);
        executeBindingsOn(tvBirthday);
        executeBindingsOn(verifyPhoneView);
        executeBindingsOn(bio);
        executeBindingsOn(tvEnterOldPassword);
        executeBindingsOn(tvEnterNewPassword);
        executeBindingsOn(tvConfirmNewPassword);
        executeBindingsOn(appbar);
    }

    /**
     * Dispatches the four click callbacks by source id. Navigation is read from the field at click
     * time, and a null navigation makes every click do nothing; an id outside 1 to 4 is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ProfileNavigation navigation = mNavigation;
        switch (sourceId) {
            // Id 1 comes from mCallback12, which is attached to the slot 2 text view.
            case 1:
                if (navigation != null) {
                    navigation.changePhoto();
                }
                break;
            // Id 2 comes from mCallback13, which is attached to tvChangePassword.
            case 2:
                if (navigation != null) {
                    navigation.changePassword();
                }
                break;
            // Id 3 comes from mCallback14, which is attached to the slot 11 text view.
            case 3:
                if (navigation != null) {
                    navigation.cancelChangePassword();
                }
                break;
            // Id 4 comes from mCallback15, which is attached to the slot 12 text view.
            case 4:
                if (navigation != null) {
                    navigation.logout();
                }
                break;
        }
    }
}
