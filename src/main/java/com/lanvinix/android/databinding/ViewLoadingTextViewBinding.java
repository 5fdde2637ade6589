/*
 * Declares the binding type for the loading text view layout, holding its text view and progress
 * bar plus three bindable values: an in-progress flag, a click listener and the text. Setters are
 * abstract so the concrete binding can mark dirty bits and schedule a rebind, and getters return
 * the last value set. Instances come from the static inflate and bind methods, which resolve the
 * layout through ViewDataBinding and cast the result.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvinix.android.R;

public abstract class ViewLoadingTextViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Kept as a boxed Boolean so it can be null; the concrete binding treats null as false.
     */
    @Bindable
    protected Boolean mInProgress;
    @Bindable
    protected android.view.View.OnClickListener mOnClick;
    @Bindable
    protected String mText;

    /**
     * The view references are final and fixed at construction from the layout's mapped views.
     */
    protected ViewLoadingTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonText = buttonText;
        this.progressBar = progressBar;
    }

    public abstract void setInProgress(@Nullable Boolean inProgress);

    @Nullable
    public Boolean getInProgress() {
        return mInProgress;
    }

    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * The overloads without a component use DataBindingUtil's default one; with a null parent and
     * attachToRoot false, the view comes back unattached.
     */
    @NonNull
    public static ViewLoadingTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLoadingTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while this layout id maps to a subclass of this type.
        return ((ViewLoadingTextViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_loading_text_view, root, attachToRoot, component));
    }
    @NonNull
    public static ViewLoadingTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLoadingTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewLoadingTextViewBinding)ViewDataBinding.<ViewLoadingTextViewBinding>inflateInternal(inflater, R.layout.view_loading_text_view,null, false, component));
    }
    public static ViewLoadingTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoadingTextViewBinding bind(@NonNull View view, @Nullable Object component) {
        // bind wraps an already inflated view of this layout rather than inflating a new one.
        return (ViewLoadingTextViewBinding)ViewDataBinding.<ViewLoadingTextViewBinding>bind(component, view, R.layout.view_loading_text_view);
    }
}
