/*
 * Base binding that exposes the seven views of a notification row as final fields: a card, a
 * compose view, the container, two ShapeableImageViews, an icon and a message text. The
 * constructor stores the views its subclass passes in. The static factories bind an existing root
 * or inflate resource 2131558663, with the given or default component. No bindable variables are
 * declared.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RvItemNotificationRowBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  /**
   * ComposeView hosts Compose content inside this view-based row.
   */
  @NonNull
  public final ComposeView compose;

  @NonNull
  public final ConstraintLayout container;

  /**
   * avatar and thumbnail share the ShapeableImageView type. Only the constructor argument order
   * tells them apart.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView message;

  /**
   * Arguments are stored in parameter order. Swapping two of the same type, such as avatar and
   * thumbnail, would compile but bind the wrong views.
   */
  protected RvItemNotificationRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ComposeView compose, ConstraintLayout container,
      ShapeableImageView avatar, ShapeableImageView thumbnail, AppCompatImageView icon,
      AppCompatTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.compose = compose;
    this.container = container;
    this.avatar = avatar;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.message = message;
  }

  @Deprecated
  public static RvItemNotificationRowBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // Uses the inherited static bind. The cast assumes the root belongs to this layout.
    return (RvItemNotificationRowBinding) bind(component, root, 2131558663);
  }

  public static RvItemNotificationRowBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemNotificationRowBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to group.
    return ViewDataBinding.<RvItemNotificationRowBinding>inflateInternal(inflater, 2131558663, group, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RvItemNotificationRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view is returned unattached.
    return ViewDataBinding.<RvItemNotificationRowBinding>inflateInternal(inflater, 2131558663, null, false, component);
  }

  @NonNull
  public static RvItemNotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // Both inflate overloads use the default component.
    return inflateWithGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemNotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
