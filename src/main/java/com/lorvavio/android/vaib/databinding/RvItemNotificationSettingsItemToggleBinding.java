/*
 * Declares the typed binding for a list row that shows a title and a SwitchMaterial inside a
 * ConstraintLayout. It holds four bindable values: a nullable checked flag, the setting item and
 * option models, and a two-argument callback that receives an item and an option. Instances come
 * from the static inflate or bind methods. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated variants, which pass the layout id to
 * ViewDataBinding. Concrete subclasses map the views and decide how the values reach them.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.http.model.UserSettingItemData;
import com.lorvavio.android.vaib.http.model.UserSettingOptionData;
import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class RvItemNotificationSettingsItemToggleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Boxed so it can be null; the concrete binding unboxes null to false before setting the switch.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected UserSettingOptionData mOption;

  @Bindable
  protected UserSettingItemData mItem;

  /**
   * Invoked with the current mItem and mOption when the row is clicked. While it is null, clicks
   * do nothing.
   */
  @Bindable
  protected Function2<UserSettingItemData, UserSettingOptionData, Unit> mOnToggle;

  /**
   * The three views are stored in the order given: root container, switch, then title.
   */
  protected RvItemNotificationSettingsItemToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, SwitchMaterial toggle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toggle = toggle;
    this.title = title;
  }

  @Deprecated
  public static RvItemNotificationSettingsItemToggleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the layout id passed here.
    return (RvItemNotificationSettingsItemToggleBinding)ViewDataBinding.bind(component, view, 2131558666);
  }

  public static RvItemNotificationSettingsItemToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemNotificationSettingsItemToggleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemNotificationSettingsItemToggleBinding>inflateInternal(inflater, 2131558666, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemNotificationSettingsItemToggleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<RvItemNotificationSettingsItemToggleBinding>inflateInternal(inflater, 2131558666, null, false, component);
  }

  @NonNull
  public static RvItemNotificationSettingsItemToggleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemNotificationSettingsItemToggleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
