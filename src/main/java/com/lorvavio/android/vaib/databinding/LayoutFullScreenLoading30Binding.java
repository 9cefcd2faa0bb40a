/*
 * Abstract data-binding base for a full-screen loading layout with a RelativeLayout root and one
 * bindable Boolean, loading. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the same layout id, and both bind overloads end in ViewDataBinding.bind with that id. The forms
 * that take no component fill in DataBindingUtil.getDefaultComponent(). The concrete subclass
 * returned by those calls implements setLoading and turns the stored value into view state.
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

public abstract class LayoutFullScreenLoading30Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected Boolean mLoading;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to. It
   * is passed through unchanged.
   */
  protected LayoutFullScreenLoading30Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @NonNull
  public static LayoutFullScreenLoading30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, so callers that never set one
    // still get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFullScreenLoading30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFullScreenLoading30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one used in the other inflate overload and in bind, or the
    // binding would be built for a different layout.
    return ViewDataBinding.<LayoutFullScreenLoading30Binding>inflateInternal(inflater, 2131558561, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFullScreenLoading30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout params from a
    // parent. The caller adds it where needed.
    return ViewDataBinding.<LayoutFullScreenLoading30Binding>inflateInternal(inflater, 2131558561, null, false, component);
  }

  public static LayoutFullScreenLoading30Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFullScreenLoading30Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind. The cast fails if the view was inflated from a
    // layout that maps to another binding class.
    return (LayoutFullScreenLoading30Binding)bind(component, view, 2131558561);
  }
}
