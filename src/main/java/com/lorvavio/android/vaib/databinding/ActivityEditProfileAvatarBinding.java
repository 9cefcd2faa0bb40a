/*
 * Declares the views and view-model slot of activity_edit_profile_avatar, plus the static ways to
 * obtain such a binding. Inflating and binding both lead to ViewDataBinding, keyed by
 * R.layout.activity_edit_profile_avatar. DataBindingUtil's default component stands in when the
 * caller passes none. The constructor is the one place the fields get their values: a concrete
 * subclass passes the found views and also supplies setViewModel for EditProfileAvatarViewModel.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.profile.EditProfileAvatarViewModel;
import com.lorvavio.android.vaib.widget.EditImageView;

/**
 * Base binding for activity_edit_profile_avatar: the avatar, its edit controls and hints, the save
 * text and the toolbar, bound to EditProfileAvatarViewModel.
 */
public abstract class ActivityEditProfileAvatarBinding extends ViewDataBinding {
  /**
   * Non-null and final, so readable as soon as inflate or bind returns.
   */
  @NonNull
  public final MaterialTextView saveText;

  @NonNull
  public final FrameLayout avatarViewContainer;

  @NonNull
  public final MaterialTextView editTextView;

  @NonNull
  public final EditImageView editIcon;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final MaterialTextView pickTipView;

  @NonNull
  public final MaterialTextView pickHintView;

  /**
   * toolbar is a nested binding, not a view, so its widgets are read through that binding's own
   * fields.
   */
  @NonNull
  public final ViewOnlyVaibToolbarBinding toolbar;

  @Bindable
  protected EditProfileAvatarViewModel mViewModel;

  protected ActivityEditProfileAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView saveText,
      FrameLayout avatarViewContainer,
      MaterialTextView editTextView,
      EditImageView editIcon,
      ShapeableImageView avatarView,
      MaterialTextView pickTipView,
      MaterialTextView pickHintView,
      ViewOnlyVaibToolbarBinding toolbar) {
    // Forwards the component, root and observed-field count. The eight references after them are
    // stored in declaration order with no checks, so the subclass must pass each one matched to
    // its parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveText = saveText;
    this.avatarViewContainer = avatarViewContainer;
    this.editTextView = editTextView;
    this.editIcon = editIcon;
    this.avatarView = avatarView;
    this.pickTipView = pickTipView;
    this.pickHintView = pickHintView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable EditProfileAvatarViewModel viewModel);

  @NonNull
  public static ActivityEditProfileAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short inflate overloads differ only in supplying the default component. Pass
    // attachToRoot false with a non-null root to get layout params from root without adding the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileAvatarBinding>inflateInternal(inflater, R.layout.activity_edit_profile_avatar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileAvatarBinding>inflateInternal(inflater, R.layout.activity_edit_profile_avatar, null, false, component);
  }

  public static ActivityEditProfileAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileAvatarBinding)bind(component, view, R.layout.activity_edit_profile_avatar);
  }
}
