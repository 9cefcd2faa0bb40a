/*
 * Base binding for a header layout with two bindable values, enabled and count, and no exposed
 * views. Its factories bind a root or inflate resource 2131558662, with the given or default
 * component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RvItemNotificationHeaderBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean enabled;

  /**
   * Boxed Integer, which can likewise be null.
   */
  @Bindable
  protected Integer count;

  protected RvItemNotificationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static RvItemNotificationHeaderBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind without qualification. The cast assumes the root belongs
    // to this layout.
    return (RvItemNotificationHeaderBinding) bind(component, root, 2131558662);
  }

  public static RvItemNotificationHeaderBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemNotificationHeaderBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to group.
    return ViewDataBinding.<RvItemNotificationHeaderBinding>inflateInternal(inflater, 2131558662, group, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RvItemNotificationHeaderBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is left unattached.
    return ViewDataBinding.<RvItemNotificationHeaderBinding>inflateInternal(inflater, 2131558662, null, false, component);
  }

  @NonNull
  public static RvItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // Forwards with the default binding component.
    return inflateWithGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
