/*
 * Declares the binding type for the labeled edit text layout: it holds the edit text, label and
 * spinner found in that layout and nine bindable values, and leaves each setter abstract so the
 * concrete binding can mark its own dirty bits and schedule a rebind. Getters only return the
 * stored field, so they reflect the last setter call, not what the views currently show. Callers
 * obtain an instance through the static inflate or bind methods, which hand the layout id to
 * ViewDataBinding and cast the result to this type.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;
import com.lanvinix.android.widgets.BarrierSelectionEditText;
import com.lanvinix.android.widgets.labeled.LabeledEditTextInputType;
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource;

import java.util.List;

public abstract class ViewLabeledEditTextBinding extends ViewDataBinding {
    @NonNull
    public final BarrierSelectionEditText editText;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatSpinner spinnerView;

    /**
     * These fields are written only by the concrete setters; being protected lets that subclass
     * read them during its binding pass.
     */
    @Bindable
    protected String mErrorMessage;
    @Bindable
    protected String mEditTextValue;
    @Bindable
    protected String mCurrency;

    /**
     * Unlike the plain values, this LiveData can change after it is set, so the concrete binding
     * watches it for updates.
     */
    @Bindable
    protected MutableLiveData<String> mEditTextListener;
    @Bindable
    protected LabeledEditTextInputType mInputType;
    @Bindable
    protected Integer mMaxChars;

    @Bindable
    protected String mPhoneCountryCode;
    @Bindable
    protected List<LabeledEditTextSource> mSpinnerSource;

    @Bindable
    protected String mHint;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the three views
     * come from the subclass's mapped bindings array.
     */
    protected ViewLabeledEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, BarrierSelectionEditText editText, AppCompatTextView label, AppCompatSpinner spinnerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.label = label;
        this.spinnerView = spinnerView;
    }

    public abstract void setErrorMessage(@Nullable String errorMessage);

    @Nullable
    public String getErrorMessage() {
        return mErrorMessage;
    }

    public abstract void setEditTextValue(@Nullable String editTextValue);

    @Nullable
    public String getEditTextValue() {
        return mEditTextValue;
    }

    public abstract void setCurrency(@Nullable String currency);

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    public abstract void setEditTextListener(@Nullable MutableLiveData<String> editTextListener);

    @Nullable
    public MutableLiveData<String> getEditTextListener() {
        return mEditTextListener;
    }

    public abstract void setInputType(@Nullable LabeledEditTextInputType inputType);

    @Nullable
    public LabeledEditTextInputType getInputType() {
        return mInputType;
    }

    public abstract void setSpinnerSource(@Nullable List<LabeledEditTextSource> spinnerSource);

    @Nullable
    public List<LabeledEditTextSource> getSpinnerSource() {
        return mSpinnerSource;
    }

    public abstract void setHint(@Nullable String hint);

    @Nullable
    public String getHint() {
        return mHint;
    }

    public abstract void setPhoneCountryCode(@Nullable String phoneCountryCode);

    @Nullable
    public String getPhoneCountryCode() {
        return mPhoneCountryCode;
    }

    public abstract void setMaxChars(@Nullable Integer maxChars);

    @Nullable
    public Integer getMaxChars() {
        return mMaxChars;
    }

    /**
     * The overloads without a component pass DataBindingUtil's default DataBindingComponent; the
     * deprecated ones let a caller supply one explicitly.
     */
    @NonNull
    public static ViewLabeledEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLabeledEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; the cast holds only while
        // this layout id maps to a subclass of this type.
        return ((ViewLabeledEditTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_labeled_edit_text, root, attachToRoot, component));
    }
    @NonNull
    public static ViewLabeledEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLabeledEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached, so
        // the caller must add it to a hierarchy itself.
        return ((ViewLabeledEditTextBinding)ViewDataBinding.<ViewLabeledEditTextBinding>inflateInternal(inflater, R.layout.view_labeled_edit_text,null, false, component));
    }
    public static ViewLabeledEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLabeledEditTextBinding bind(@NonNull View view, @Nullable Object component) {
        // bind wraps a view already inflated from this layout instead of inflating a new one.
        return (ViewLabeledEditTextBinding)ViewDataBinding.<ViewLabeledEditTextBinding>bind(component, view, R.layout.view_labeled_edit_text);
    }
}
