/*
 * Provides a binding for activity_simple_fragment, whose one mapped view is the fragment
 * container. Whether inflating or binding, each overload reaches ViewDataBinding with
 * R.layout.activity_simple_fragment. DataBindingUtil's default component is filled in when the
 * caller gives none.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lorvavio.android.vaib.R;

/**
 * Binding for activity_simple_fragment: the container that hosts one fragment.
 */
public abstract class ActivitySimpleFragmentBinding extends ViewDataBinding {
  /**
   * As a FragmentContainerView it takes fragments added through a FragmentManager, with its id
   * used as the container id.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected ActivitySimpleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    // Forwards the component, root and observed-field count, then keeps the container; there is no
    // view-model slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated layout under root.
    return ViewDataBinding.<ActivitySimpleFragmentBinding>inflateInternal(inflater, R.layout.activity_simple_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleFragmentBinding>inflateInternal(inflater, R.layout.activity_simple_fragment, null, false, component);
  }

  public static ActivitySimpleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_simple_fragment; the cast assumes the binding found
    // for that layout is of this type.
    return (ActivitySimpleFragmentBinding)bind(component, view, R.layout.activity_simple_fragment);
  }
}
