/*
 * Declares the abstract binding for the roommate item layout, holding an ApplyInfoRoommateHolder
 * that a subclass must accept through setHolder. Its static inflate and bind entry points all
 * resolve to R.layout.view_apply_roommate_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take an explicit
 * component.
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
import com.lanvinix.android.screens.apply.info.ApplyInfoRoommateHolder;

/**
 * Base class for bindings, should not be used directly.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class ViewApplyRoommateItemBinding extends ViewDataBinding {
    // Marked @Bindable so it can be observed as a binding property; getHolder returns it as is,
    // null until set.
    @Bindable
    protected ApplyInfoRoommateHolder mHolder;

    /**
     * This constructor should be used only from internal generation logic.
     */
    protected ViewApplyRoommateItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is passed straight through as the number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Set data instance {@link ApplyInfoRoommateHolder} */
    public abstract void setHolder(@Nullable ApplyInfoRoommateHolder Holder);

    /** Returns data instance {@link ApplyInfoRoommateHolder} */
    @Nullable
    public ApplyInfoRoommateHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static ViewApplyRoommateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewApplyRoommateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<ViewApplyRoommateItemBinding>inflateInternal(inflater, R.layout.view_apply_roommate_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewApplyRoommateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewApplyRoommateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned binding's root view itself.
        return ViewDataBinding.<ViewApplyRoommateItemBinding>inflateInternal(inflater, R.layout.view_apply_roommate_item, null, false, component);
    }
    public static ViewApplyRoommateItemBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewApplyRoommateItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view under this layout id; the view must have been
        // inflated from view_apply_roommate_item.
        return (ViewApplyRoommateItemBinding)bind(component, view, R.layout.view_apply_roommate_item);
    }
}
