/*
 * Provides a typed binding for the pet item layout, R.layout.view_apply_pet_item, with one
 * bindable field, the holder, plus static factories that either inflate that layout or attach to a
 * view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which call the
 * ViewDataBinding helpers with the layout id. ViewApplyPetItemBindingImpl implements setHolder,
 * storing into mHolder and scheduling a rebind.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.screens.apply.info.ApplyPetHolder;

public abstract class ViewApplyPetItemBinding extends ViewDataBinding {

    /**
     * Stays null until setHolder runs; getHolder returns it as stored, so callers must handle
     * null.
     */
    @Bindable
    protected ApplyPetHolder mHolder;

    protected ViewApplyPetItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract because only the layout-specific subclass knows which dirty bits and property id to
     * raise when the holder changes.
     */
    public abstract void setHolder(@Nullable ApplyPetHolder holder);

    @Nullable
    public ApplyPetHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static ViewApplyPetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null; attachToRoot is passed through unchanged, so with
        // true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewApplyPetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding happen in one call; the cast relies on view_apply_pet_item being
        // bound by this class.
        return (ViewApplyPetItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_pet_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewApplyPetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewApplyPetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the view gets no layout params from a parent
        // and is not attached anywhere.
        return (ViewApplyPetItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_apply_pet_item, null, false, component);
    }
    public static ViewApplyPetItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewApplyPetItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must have been inflated from view_apply_pet_item, since the layout id
        // decides which binding class is used.
        return (ViewApplyPetItemBinding)bind(component, view, R.layout.view_apply_pet_item);
    }
}
