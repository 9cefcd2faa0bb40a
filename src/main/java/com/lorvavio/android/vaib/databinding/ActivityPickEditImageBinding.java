/*
 * Declares the four views of activity_pick_edit_image and the static ways to get a binding for it.
 * It has no view-model slot, so callers set each view's state through these fields themselves.
 * Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_pick_edit_image, and the ones without a component use DataBindingUtil's
 * default.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorvavio.android.vaib.R;

/**
 * Base binding for activity_pick_edit_image: the title, the crop view and the OK (actionButton)
 * and cancel buttons.
 */
public abstract class ActivityPickEditImageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MaterialTextView titleText;

  protected ActivityPickEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton,
      MaterialButton cancelButton,
      CropImageView cropImageView,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.cropImageView = cropImageView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityPickEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil.getDefaultComponent() as the
    // component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPickEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickEditImageBinding>inflateInternal(inflater, R.layout.activity_pick_edit_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPickEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickEditImageBinding>inflateInternal(inflater, R.layout.activity_pick_edit_image, null, false, component);
  }

  public static ActivityPickEditImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickEditImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_pick_edit_image; the cast assumes the library's
    // binding for that layout is of this type.
    return (ActivityPickEditImageBinding)bind(component, view, R.layout.activity_pick_edit_image);
  }
}
