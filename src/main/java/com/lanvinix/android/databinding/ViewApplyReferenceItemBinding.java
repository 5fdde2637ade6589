/*
 * Provides a typed binding for the reference item layout, R.layout.view_apply_reference_item,
 * holding an ApplyInfoReferenceHolder in mHolder. Static factories either inflate that layout or
 * attach to a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and hand it to the deprecated overloads, which call the
 * ViewDataBinding helpers with the layout id and cast the result to this type. Subclasses supply
 * setHolder.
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
import com.lanvinix.android.screens.apply.info.ApplyInfoReferenceHolder;

public abstract class ViewApplyReferenceItemBinding extends ViewDataBinding {
  /**
   * Stays null until setHolder runs; getHolder returns it as stored.
   */
  @Bindable
  protected ApplyInfoReferenceHolder mHolder;

  protected ViewApplyReferenceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete subclass can both store the holder and schedule its own rebind.
   */
  public abstract void setHolder(@Nullable ApplyInfoReferenceHolder holder);

  @Nullable
  public ApplyInfoReferenceHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static ViewApplyReferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; with attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyReferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on view_apply_reference_item being bound by this class.
    return (ViewApplyReferenceItemBinding)ViewDataBinding.<ViewApplyReferenceItemBinding>inflateInternal(inflater, R.layout.view_apply_reference_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewApplyReferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewApplyReferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and not attached, so the caller must add the view itself.
    return (ViewApplyReferenceItemBinding)ViewDataBinding.<ViewApplyReferenceItemBinding>inflateInternal(inflater, R.layout.view_apply_reference_item, null, false, component);
  }

  public static ViewApplyReferenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewApplyReferenceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_apply_reference_item, since the layout id selects
    // the binding class.
    return (ViewApplyReferenceItemBinding)bind(component, view, R.layout.view_apply_reference_item);
  }
}
