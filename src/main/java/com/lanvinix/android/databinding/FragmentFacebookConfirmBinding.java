/*
 * Declares the typed view references and bindable values for the confirm layout, and leaves the
 * setters abstract for the implementing binding class. The constructor stores each view and
 * registers the three labeled-edit-text bindings as bindings contained in this one. The static
 * inflate and bind overloads all resolve to the fragment_facebook_confirm layout resource and cast
 * the result to this type. They use DataBindingUtil's default component unless a component is
 * passed in.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.screens.auth.facebook.FacebookConfirmViewModel;
import com.lanvinix.android.widgets.ProgressButton;
import com.lanvinix.android.widgets.ProgressImage;

@SuppressWarnings("WeakerAccess")
public abstract class FragmentFacebookConfirmBinding extends android.databinding.ViewDataBinding {


    @NonNull
    public final ProgressImage avatarImageView;

    @NonNull
    public final MaterialButton btnChangePhoto;

    @NonNull
    public final FloatingActionButton closeBtn;

    @NonNull
    public final ProgressButton confirmButton;

    /**
     * This is the binding of an included layout, not a plain view; firstNameView and lastNameView
     * below have the same type.
     */
    @NonNull
    public final ViewLabeledEditTextBinding emailView;

    @NonNull
    public final ViewLabeledEditTextBinding firstNameView;

    @NonNull
    public final ViewLabeledEditTextBinding lastNameView;

    /**
     * These are the backing fields read by executeBindings in the implementing class. The getters
     * return them directly. Assigning them directly skips the dirty bit and rebind request that
     * the implementing setters perform.
     */
    @Bindable
    protected String mFirstNameValue;
    @Bindable
    protected String mLastNameValue;
    @Bindable
    protected String mEmailValue;
    @Bindable
    protected FacebookConfirmViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass can register; the
     * implementing class passes 10. The view arguments arrive already cast from its binding array.
     */
    protected FragmentFacebookConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressImage avatarImageView
        , MaterialButton btnChangePhoto
        , FloatingActionButton closeBtn
        , ProgressButton confirmButton
        , ViewLabeledEditTextBinding emailView
        , ViewLabeledEditTextBinding firstNameView
        , ViewLabeledEditTextBinding lastNameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImageView = avatarImageView;
        this.btnChangePhoto = btnChangePhoto;
        this.closeBtn = closeBtn;
        this.confirmButton = confirmButton;
        this.emailView = emailView;
        // Each included binding is marked as contained in this binding right after it is stored.
        setContainedBinding(this.emailView);
        this.firstNameView = firstNameView;
        setContainedBinding(this.firstNameView);
        this.lastNameView = lastNameView;
        setContainedBinding(this.lastNameView);
    }

    public abstract void setFirstNameValue(@Nullable String firstName);

    @Nullable
    public String getFirstNameValue() {
        return mFirstNameValue;
    }

    public abstract void setLastNameValue(@Nullable String lastName);

    @Nullable
    public String getLastNameValue() {
        return mLastNameValue;
    }

    public abstract void setEmailValue(@Nullable String email);

    @Nullable
    public String getEmailValue() {
        return mEmailValue;
    }

    public abstract void setViewModel(@Nullable com.lanvinix.android.screens.auth.facebook.FacebookConfirmViewModel viewModel);

    @Nullable
    public FacebookConfirmViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFacebookConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in DataBindingUtil's default component and forward to
        // the deprecated variant that takes it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bindingComponent is typed as Object here and is passed unchanged to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentFacebookConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFacebookConfirmBinding)android.databinding.ViewDataBinding.<FragmentFacebookConfirmBinding>inflateInternal(inflater, com.lanvinix.android.R.layout.fragment_facebook_confirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFacebookConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFacebookConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, inflation uses a null root and attachToRoot false, so the returned root
        // view is not attached to any parent.
        return (FragmentFacebookConfirmBinding)android.databinding.ViewDataBinding.<FragmentFacebookConfirmBinding>inflateInternal(inflater, com.lanvinix.android.R.layout.fragment_facebook_confirm, null, false, bindingComponent);
    }
    public static FragmentFacebookConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFacebookConfirmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // fragment_facebook_confirm.
        return (FragmentFacebookConfirmBinding)bind(bindingComponent, view, com.lanvinix.android.R.layout.fragment_facebook_confirm);
    }
}
