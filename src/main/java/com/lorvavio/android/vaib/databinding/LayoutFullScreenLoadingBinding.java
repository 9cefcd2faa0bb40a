/*
 * Abstract data-binding base for a full-screen loading layout with a RelativeLayout root and two
 * bindable fields, loading and title. The inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.layout_full_screen_loading, and bind converges on
 * ViewDataBinding.bind with that same id. The short forms fill in
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public abstract class LayoutFullScreenLoadingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Both bindable fields start null. A subclass reading them has to handle null, for example
   * through safeUnbox for the Boolean.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected String mTitle;

  /**
   * Only subclasses construct this, with views that have already been located in the inflated
   * hierarchy.
   */
  protected LayoutFullScreenLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever DataBindingUtil currently holds.
    // That may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot lets the inflater size the view from root's layout params
    // while still returning the binding, not root.
    return ViewDataBinding.<LayoutFullScreenLoadingBinding>inflateInternal(inflater, R.layout.layout_full_screen_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutFullScreenLoadingBinding>inflateInternal(inflater, R.layout.layout_full_screen_loading, null, false, component);
  }

  public static LayoutFullScreenLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFullScreenLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing a LayoutFullScreenLoadingBinding for this
    // layout id. Otherwise it throws ClassCastException.
    return (LayoutFullScreenLoadingBinding)bind(component, view, R.layout.layout_full_screen_loading);
  }
}
