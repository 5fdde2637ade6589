/*
 * Abstract binding for activity_property_apply_list that exposes the included appbar, two
 * show-more progress buttons, a progress bar and two recycler views as public final fields. It
 * declares eight bindable values in two parallel groups, active and archive, each with a loading
 * flag, a visibility flag, a current count and a total count. Setters are abstract, and the
 * getters return the stored boxed values, which stay null until set. Instances come from the
 * inflate overloads, which inflate R.layout.activity_property_apply_list, or from the bind
 * overloads, which wrap an existing view, using DataBindingUtil's default component when none is
 * given.
 */
package com.lanvinix.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lanvinix.android.R;
import com.lanvinix.android.widgets.ProgressButton;

public abstract class ActivityPropertyApplyListBinding extends ViewDataBinding {
  @NonNull
  public final AppbarDefaultBinding appbar;

  @NonNull
  public final ProgressButton buttonShowMoreActive;

  @NonNull
  public final ProgressButton buttonShowMoreArchive;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerActiveApply;

  @NonNull
  public final RecyclerView recyclerArchiveApply;

  /**
   * Boxed Boolean so the value can be null, which is what the getter returns before any setter
   * call.
   */
  @Bindable
  protected Boolean mActiveLoading;

  @Bindable
  protected Boolean mArchiveLoading;

  @Bindable
  protected Boolean mShowActiveApply;

  @Bindable
  protected Boolean mShowArchiveApply;

  /**
   * Counts come in current and total pairs, one pair for the active list and one for the archive
   * list.
   */
  @Bindable
  protected Integer mActiveApplyCurrentCount;

  @Bindable
  protected Integer mActiveApplyTotalCount;

  @Bindable
  protected Integer mArchiveApplyCurrentCount;

  @Bindable
  protected Integer mArchiveApplyTotalCount;

  /**
   * The subclass passes the views already located and cast, in this fixed order, along with its
   * count of observed fields.
   */
  protected ActivityPropertyApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppbarDefaultBinding appbar, ProgressButton buttonShowMoreActive,
      ProgressButton buttonShowMoreArchive, ProgressBar progress, RecyclerView recyclerActiveApply,
      RecyclerView recyclerArchiveApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    // Registers appbar as a binding contained in this one.
    setContainedBinding(this.appbar);
    this.buttonShowMoreActive = buttonShowMoreActive;
    this.buttonShowMoreArchive = buttonShowMoreArchive;
    this.progress = progress;
    this.recyclerActiveApply = recyclerActiveApply;
    this.recyclerArchiveApply = recyclerArchiveApply;
  }

  /**
   * Abstract, as are the other seven setters; the concrete binding decides how each value reaches
   * the views.
   */
  public abstract void setActiveLoading(@Nullable Boolean activeLoading);

  public abstract void setArchiveLoading(@Nullable Boolean archiveLoading);

  public abstract void setShowActiveApply(@Nullable Boolean showActiveApply);

  public abstract void setShowArchiveApply(@Nullable Boolean showArchiveApply);

  public abstract void setActiveApplyCurrentCount(@Nullable Integer activeApplyCurrentCount);

  public abstract void setActiveApplyTotalCount(@Nullable Integer activeApplyTotalCount);

  public abstract void setArchiveApplyCurrentCount(@Nullable Integer archiveApplyCurrentCount);

  public abstract void setArchiveApplyTotalCount(@Nullable Integer archiveApplyTotalCount);

  @Nullable
  public Boolean getActiveLoading() {
    // Returns the field directly with no default, so callers must handle null before
    // setActiveLoading is called; the seven getters below behave the same way.
    return mActiveLoading;
  }

  @Nullable
  public Boolean getArchiveLoading() {
    return mArchiveLoading;
  }

  @Nullable
  public Boolean getShowActiveApply() {
    return mShowActiveApply;
  }

  @Nullable
  public Boolean getShowArchiveApply() {
    return mShowArchiveApply;
  }

  @Nullable
  public Integer getActiveApplyCurrentCount() {
    return mActiveApplyCurrentCount;
  }

  @Nullable
  public Integer getActiveApplyTotalCount() {
    return mActiveApplyTotalCount;
  }

  @Nullable
  public Integer getArchiveApplyCurrentCount() {
    return mArchiveApplyCurrentCount;
  }

  @Nullable
  public Integer getArchiveApplyTotalCount() {
    return mArchiveApplyTotalCount;
  }

  @NonNull
  public static ActivityPropertyApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and casts the
    // created binding to this type.
    return (ActivityPropertyApplyListBinding)ViewDataBinding.<ActivityPropertyApplyListBinding>inflateInternal(inflater, R.layout.activity_property_apply_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPropertyApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached for the caller to add.
    return (ActivityPropertyApplyListBinding)ViewDataBinding.<ActivityPropertyApplyListBinding>inflateInternal(inflater, R.layout.activity_property_apply_list, null, false, component);
  }

  public static ActivityPropertyApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyApplyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the layout id selects the binding class created for it.
    return (ActivityPropertyApplyListBinding)bind(component, view, R.layout.activity_property_apply_list);
  }
}
