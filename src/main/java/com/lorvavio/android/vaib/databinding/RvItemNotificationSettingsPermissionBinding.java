/*
 * Declares the typed binding for a permission row: a ConstraintLayout with a title, an icon, a
 * description and an action text, plus one bindable no-argument callback. Instances come from the
 * static inflate and bind overloads. Those without a component pass DataBindingUtil's default
 * component to the deprecated variants, which give the layout id to ViewDataBinding. Every view
 * field is final and set once in the constructor.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class RvItemNotificationSettingsPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * This class only declares the callback as bindable and keeps it; it does not read or invoke it.
   */
  @Bindable
  protected Function0<Unit> onAction;

  /**
   * The views after the root are stored in the order given, so a subclass must pass title, icon,
   * description and action text in that order.
   */
  protected RvItemNotificationSettingsPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, AppCompatTextView title,
      AppCompatImageView icon, AppCompatTextView description, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.description = description;
    this.actionText = actionText;
  }

  @Deprecated
  public static RvItemNotificationSettingsPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the layout id passed here.
    return (RvItemNotificationSettingsPermissionBinding)ViewDataBinding.bind(component, view, 2131558668);
  }

  public static RvItemNotificationSettingsPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemNotificationSettingsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemNotificationSettingsPermissionBinding>inflateInternal(inflater, 2131558668, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemNotificationSettingsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must attach the returned root itself.
    return ViewDataBinding.<RvItemNotificationSettingsPermissionBinding>inflateInternal(inflater, 2131558668, null, false, component);
  }

  @NonNull
  public static RvItemNotificationSettingsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemNotificationSettingsPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
