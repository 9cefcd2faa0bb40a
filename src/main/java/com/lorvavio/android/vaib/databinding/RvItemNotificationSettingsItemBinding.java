/*
 * Exposes a typed data-binding handle for a list item layout whose root is a FrameLayout and which
 * carries one bindable string. Callers get an instance in one of two ways: they inflate the layout
 * through the static inflate overloads, or they attach to a view that is already inflated through
 * bind. The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which hand the layout id to ViewDataBinding. A subclass supplies the logic that
 * moves mText into the view.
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

public abstract class RvItemNotificationSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Holds the text that the concrete binding pushes into its text view. Setting it through the
   * subclass setter, not directly, is what schedules a rebind.
   */
  @Bindable
  protected String mText;

  protected RvItemNotificationSettingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @Deprecated
  public static RvItemNotificationSettingsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the layout id passed here.
    return (RvItemNotificationSettingsItemBinding)ViewDataBinding.bind(component, view, 2131558665);
  }

  public static RvItemNotificationSettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemNotificationSettingsItemBinding>inflateInternal(inflater, 2131558665, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached, and layout params that depend on a parent
    // are not applied.
    return ViewDataBinding.<RvItemNotificationSettingsItemBinding>inflateInternal(inflater, 2131558665, null, false, component);
  }

  @NonNull
  public static RvItemNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
