/*
 * Abstract binding for the view_apply_document_file layout that holds the icon, progress bar and
 * title views plus the bound LocalFileItem, while a subclass supplies setLocalFile and the binding
 * logic. The static inflate and bind methods all end in inflateInternal or bind with that layout
 * id, and the shorter forms fill in DataBindingUtil's default component.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lanvinix.android.R;
import com.lanvinix.android.model.api.apply.LocalFileItem;

public abstract class ViewApplyDocumentFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Written through the subclass's setLocalFile and read back by getLocalFile.
   */
  @Bindable
  protected LocalFileItem mLocalFile;

  /**
   * The three views arrive already located by the subclass, and the local field count tells the
   * superclass how many observable slots it watches.
   */
  protected ViewApplyDocumentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fileIcon, ProgressBar progressBar, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileIcon = fileIcon;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  public abstract void setLocalFile(@Nullable LocalFileItem localFile);

  @Nullable
  public LocalFileItem getLocalFile() {
    return mLocalFile;
  }

  @NonNull
  public static ViewApplyDocumentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyDocumentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewApplyDocumentFileBinding>inflateInternal(inflater, R.layout.view_apply_document_file, root, attachToRoot, component);
  }

  @NonNull
  public static ViewApplyDocumentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyDocumentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is unattached and gets no parent layout parameters.
    return ViewDataBinding.<ViewApplyDocumentFileBinding>inflateInternal(inflater, R.layout.view_apply_document_file, null, false, component);
  }

  public static ViewApplyDocumentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewApplyDocumentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from view_apply_document_file.
    return (ViewApplyDocumentFileBinding)bind(component, view, R.layout.view_apply_document_file);
  }
}
