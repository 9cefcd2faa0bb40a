/*
 * Base binding for a layout that exposes no views and no variables. Its factories bind an existing
 * root or inflate resource 2131558661, using the given or default binding component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RvItemNothingBinding extends ViewDataBinding {
  /**
   * There are no view fields, so only the component, root and local field count are passed on.
   */
  protected RvItemNothingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static RvItemNothingBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes the root belongs to this layout.
    return (RvItemNothingBinding) ViewDataBinding.bind(component, root, 2131558661);
  }

  public static RvItemNothingBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemNothingBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to group.
    return ViewDataBinding.<RvItemNothingBinding>inflateInternal(inflater, 2131558661, group, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RvItemNothingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated view is left unattached.
    return ViewDataBinding.<RvItemNothingBinding>inflateInternal(inflater, 2131558661, null, false, component);
  }

  @NonNull
  public static RvItemNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // The non-deprecated overloads always use DataBindingUtil's default component.
    return inflateWithGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
