/*
 * Gives the profile screen typed access to the views and nested bindings of
 * R.layout.fragment_profile, and holds four bindable slots: the profile model, the
 * Facebook-connect model, the phone-verification model and the navigation handler. The static
 * inflate and bind methods create or attach an instance for that layout. The constructor stores
 * every view and registers each nested binding as contained under this one. Callers inflate or
 * bind first, then hand in the models through the abstract setters, which a concrete subclass
 * implements. The getters return whatever was last set, and null before any setter runs.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.profile.own.FacebookConnectViewModel;
import com.lanvinix.android.screens.profile.own.HideKeyboardScrollView;
import com.lanvinix.android.screens.profile.own.ProfileNavigation;
import com.lanvinix.android.screens.profile.own.ProfileViewModel;
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel;
import com.lanvinix.android.widgets.NotificationView;
import com.lanvinix.android.widgets.ProgressImage;

/**
 * Abstract because the setters and the binding logic belong to a concrete subclass. This class
 * only declares the view references and the stored variables.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppbarCollapsingBinding appbar;

  /**
   * Nested binding for an included labeled edit-text layout. The email, name, birthday and three
   * password fields use the same type, and every one of them is registered as contained.
   */
  @NonNull
  public final ViewLabeledEditTextBinding bio;

  @NonNull
  public final ViewLabeledEditTextBinding email;

  /**
   * Plain views such as this one are only stored. They get no contained-binding registration
   * because they carry no binding of their own.
   */
  @NonNull
  public final ProgressImage facebookAvatarView;

  @NonNull
  public final MaterialButton facebookConnectButton;

  @NonNull
  public final AppCompatTextView facebookConnectDescription;

  @NonNull
  public final FrameLayout facebookConnectProgress;

  @NonNull
  public final MaterialButton facebookDisconnectButton;

  @NonNull
  public final AppCompatTextView facebookLabel;

  @NonNull
  public final AppCompatTextView facebookUserNameView;

  @NonNull
  public final ViewLabeledEditTextBinding firstName;

  @NonNull
  public final ProgressImage ivProfilePhoto;

  @NonNull
  public final ViewLabeledEditTextBinding lastName;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final AppCompatTextView linkedAccountsTitle;

  @NonNull
  public final LinearLayout llChangePasswordContainer;

  @NonNull
  public final LinearLayout llProfileContainer;

  @NonNull
  public final NotificationView notificationView;

  @NonNull
  public final HideKeyboardScrollView nsvProfileRoot;

  @NonNull
  public final TextView textSwitch;

  @NonNull
  public final ViewLabeledEditTextBinding tvBirthday;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final ViewLabeledEditTextBinding tvConfirmNewPassword;

  @NonNull
  public final ViewLabeledEditTextBinding tvEnterNewPassword;

  @NonNull
  public final ViewLabeledEditTextBinding tvEnterOldPassword;

  /**
   * Nested binding for the included phone-verification layout, registered as contained like the
   * other binding-typed fields.
   */
  @NonNull
  public final ViewVerifyPhoneBinding verifyPhoneView;

  /**
   * Stored only by the subclass's setModel. It stays null until that setter runs and is read back
   * unchanged by getModel.
   */
  @Bindable
  protected ProfileViewModel mModel;

  @Bindable
  protected FacebookConnectViewModel mFacebookViewModel;

  @Bindable
  protected VerifyPhoneViewModel mVerifyPhoneViewModel;

  @Bindable
  protected ProfileNavigation mNavigation;

  /**
   * Parameters arrive in the same order as the fields. _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarCollapsingBinding appbar, ViewLabeledEditTextBinding bio,
      ViewLabeledEditTextBinding email, ProgressImage facebookAvatarView,
      MaterialButton facebookConnectButton, AppCompatTextView facebookConnectDescription,
      FrameLayout facebookConnectProgress, MaterialButton facebookDisconnectButton,
      AppCompatTextView facebookLabel, AppCompatTextView facebookUserNameView,
      ViewLabeledEditTextBinding firstName, ProgressImage ivProfilePhoto,
      ViewLabeledEditTextBinding lastName, LinearLayout layoutSwitch,
      AppCompatTextView linkedAccountsTitle, LinearLayout llChangePasswordContainer,
      LinearLayout llProfileContainer, NotificationView notificationView,
      HideKeyboardScrollView nsvProfileRoot, TextView textSwitch,
      ViewLabeledEditTextBinding tvBirthday, AppCompatTextView tvChangePassword,
      ViewLabeledEditTextBinding tvConfirmNewPassword,
      ViewLabeledEditTextBinding tvEnterNewPassword,
      ViewLabeledEditTextBinding tvEnterOldPassword, ViewVerifyPhoneBinding verifyPhoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    // Each binding-typed field is registered right after it is assigned. The ten such fields are
    // appbar, bio, email, firstName, lastName, tvBirthday, the three password fields and
    // verifyPhoneView.
    setContainedBinding(this.appbar);
    this.bio = bio;
    setContainedBinding(this.bio);
    this.email = email;
    setContainedBinding(this.email);
    this.facebookAvatarView = facebookAvatarView;
    this.facebookConnectButton = facebookConnectButton;
    this.facebookConnectDescription = facebookConnectDescription;
    this.facebookConnectProgress = facebookConnectProgress;
    this.facebookDisconnectButton = facebookDisconnectButton;
    this.facebookLabel = facebookLabel;
    this.facebookUserNameView = facebookUserNameView;
    this.firstName = firstName;
    setContainedBinding(this.firstName);
    this.ivProfilePhoto = ivProfilePhoto;
    this.lastName = lastName;
    setContainedBinding(this.lastName);
    this.layoutSwitch = layoutSwitch;
    this.linkedAccountsTitle = linkedAccountsTitle;
    this.llChangePasswordContainer = llChangePasswordContainer;
    this.llProfileContainer = llProfileContainer;
    this.notificationView = notificationView;
    this.nsvProfileRoot = nsvProfileRoot;
    this.textSwitch = textSwitch;
    this.tvBirthday = tvBirthday;
    setContainedBinding(this.tvBirthday);
    this.tvChangePassword = tvChangePassword;
    this.tvConfirmNewPassword = tvConfirmNewPassword;
    setContainedBinding(this.tvConfirmNewPassword);
    this.tvEnterNewPassword = tvEnterNewPassword;
    setContainedBinding(this.tvEnterNewPassword);
    this.tvEnterOldPassword = tvEnterOldPassword;
    setContainedBinding(this.tvEnterOldPassword);
    this.verifyPhoneView = verifyPhoneView;
    setContainedBinding(this.verifyPhoneView);
  }

  /**
   * Implemented by the subclass, which stores the value in mModel and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setModel(@Nullable ProfileViewModel model);

  @Nullable
  public ProfileViewModel getModel() {
    return mModel;
  }

  public abstract void setFacebookViewModel(@Nullable FacebookConnectViewModel facebookViewModel);

  @Nullable
  public FacebookConnectViewModel getFacebookViewModel() {
    return mFacebookViewModel;
  }

  public abstract void setVerifyPhoneViewModel(@Nullable VerifyPhoneViewModel verifyPhoneViewModel);

  @Nullable
  public VerifyPhoneViewModel getVerifyPhoneViewModel() {
    return mVerifyPhoneViewModel;
  }

  public abstract void setNavigation(@Nullable ProfileNavigation navigation);

  @Nullable
  public ProfileNavigation getNavigation() {
    return mNavigation;
  }

  /**
   * Convenience overload that fills in the default binding component and delegates to the
   * four-argument form.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_profile into root. When attachToRoot is true the new hierarchy is
   * added to root. A null root yields a detached view.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The root element therefore gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_profile. The cast assumes the view really came
   * from that layout.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
