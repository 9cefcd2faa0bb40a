/*
 * Declares the typed binding for a list row showing an option title and an icon inside a
 * ConstraintLayout. It has the same four bindable values as the toggle row: a nullable checked
 * flag, the item and option models, and a callback taking an item and an option. Instances are
 * made through the static inflate and bind methods. Those without a component forward
 * DataBindingUtil's default component to the deprecated variants, which hand the layout id to
 * ViewDataBinding. The subclass decides which icon and text the values produce.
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

import com.lorvavio.android.vaib.http.model.UserSettingItemData;
import com.lorvavio.android.vaib.http.model.UserSettingOptionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class RvItemNotificationSettingsOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Boxed and nullable; the concrete binding treats null as false when it picks the icon.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected UserSettingOptionData mOption;

  @Bindable
  protected UserSettingItemData mItem;

  /**
   * Called with the current mItem and mOption when the row is clicked; while it is null, clicks
   * are ignored.
   */
  @Bindable
  protected Function2<UserSettingItemData, UserSettingOptionData, Unit> mOnToggle;

  /**
   * The views are stored in the order given: root container, icon, then title.
   */
  protected RvItemNotificationSettingsOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @Deprecated
  public static RvItemNotificationSettingsOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the layout id passed here.
    return (RvItemNotificationSettingsOptionBinding)ViewDataBinding.bind(component, view, 2131558667);
  }

  public static RvItemNotificationSettingsOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemNotificationSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemNotificationSettingsOptionBinding>inflateInternal(inflater, 2131558667, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemNotificationSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must attach the returned root itself.
    return ViewDataBinding.<RvItemNotificationSettingsOptionBinding>inflateInternal(inflater, 2131558667, null, false, component);
  }

  @NonNull
  public static RvItemNotificationSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemNotificationSettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
