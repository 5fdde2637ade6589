/*
 * Declares typed access to R.layout.fragment_search_suggestion, whose only referenced view is the
 * suggestions RecyclerView. The layout has no bindable variables. The static inflate and bind
 * methods create or attach an instance by passing this layout's id to ViewDataBinding.
 */
package com.lanvinix.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinix.android.R;

public abstract class FragmentSearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSuggestions;

  /**
   * Stores the list view after passing the component, root and field count to ViewDataBinding. The
   * subclass supplies the list from its mapped slot.
   */
  protected FragmentSearchSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSuggestions = rvSuggestions;
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, adding the result to root when attachToRoot is true.
    return ViewDataBinding.<FragmentSearchSuggestionBinding>inflateInternal(inflater, R.layout.fragment_search_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attach, so the caller must add the view.
    return ViewDataBinding.<FragmentSearchSuggestionBinding>inflateInternal(inflater, R.layout.fragment_search_suggestion, null, false, component);
  }

  public static FragmentSearchSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing hierarchy. The cast succeeds only for a view inflated from
    // fragment_search_suggestion.
    return (FragmentSearchSuggestionBinding)bind(component, view, R.layout.fragment_search_suggestion);
  }
}
