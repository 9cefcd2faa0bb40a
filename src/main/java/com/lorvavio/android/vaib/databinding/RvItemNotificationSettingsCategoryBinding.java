/*
 * Base binding for a settings category layout. It exposes a FrameLayout container and a bindable
 * categoryName string. Its static factories bind an existing root or inflate resource 2131558664,
 * with the given or default binding component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RvItemNotificationSettingsCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The field may be null. No setter for it is declared here.
   */
  @Bindable
  protected String categoryName;

  /**
   * Only the container is passed as a view. The local field count goes straight to
   * ViewDataBinding.
   */
  protected RvItemNotificationSettingsCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @Deprecated
  public static RvItemNotificationSettingsCategoryBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes the root was inflated from this layout.
    return (RvItemNotificationSettingsCategoryBinding) bind(component, root, 2131558664);
  }

  public static RvItemNotificationSettingsCategoryBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemNotificationSettingsCategoryBinding inflateWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true, the inflated root is added to group.
    return ViewDataBinding.<RvItemNotificationSettingsCategoryBinding>inflateInternal(inflater, 2131558664, group, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RvItemNotificationSettingsCategoryBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view unattached.
    return ViewDataBinding.<RvItemNotificationSettingsCategoryBinding>inflateInternal(inflater, 2131558664, null, false, component);
  }

  @NonNull
  public static RvItemNotificationSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // Forwards to inflateWithGroup with the default component.
    return inflateWithGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemNotificationSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to inflateWithComponent with the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
