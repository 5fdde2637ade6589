/*
 * Exposes the label, notes field and character count views of the notes layout, plus two bindable
 * LiveData values: an editable text holder and an error flag. Getters and static factories inflate
 * or bind the layout. The subclass implements the setters and observes each LiveData, so its
 * changes trigger a rebind into the root view.
 */
package com.lanvinix.android.databinding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;

public abstract class ViewApplyNotesAddBinding extends ViewDataBinding {
  /**
   * This view is looked up by view id, not set through binding expressions; the same holds for
   * notesView and textCount.
   */
  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatEditText notesView;

  @NonNull
  public final AppCompatTextView textCount;

  /**
   * Holds the LiveData itself, not a copy of its text; the subclass hands this same object to the
   * root view.
   */
  @Bindable
  protected MutableLiveData<String> mEditTextListener;

  /**
   * Read-only LiveData; the subclass passes only its current value, possibly null, to the root
   * view.
   */
  @Bindable
  protected LiveData<Boolean> mIsInErrorState;

  protected ViewApplyNotesAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelView, AppCompatEditText notesView, AppCompatTextView textCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.notesView = notesView;
    this.textCount = textCount;
  }

  public abstract void setEditTextListener(@Nullable MutableLiveData<String> editTextListener);

  @Nullable
  public MutableLiveData<String> getEditTextListener() {
    return mEditTextListener;
  }

  public abstract void setIsInErrorState(@Nullable LiveData<Boolean> isInErrorState);

  @Nullable
  public LiveData<Boolean> getIsInErrorState() {
    return mIsInErrorState;
  }

  /**
   * Uses the default binding component; the four-argument form it calls is deprecated.
   */
  @NonNull
  public static ViewApplyNotesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyNotesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewApplyNotesAddBinding>inflateInternal(inflater, R.layout.view_apply_notes_add, root, attachToRoot, component);
  }

  @NonNull
  public static ViewApplyNotesAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyNotesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewApplyNotesAddBinding>inflateInternal(inflater, R.layout.view_apply_notes_add, null, false, component);
  }

  /**
   * The cast assumes the view came from view_apply_notes_add.
   */
  public static ViewApplyNotesAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewApplyNotesAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewApplyNotesAddBinding)bind(component, view, R.layout.view_apply_notes_add);
  }
}
