/*
 * Inflates or binds the media viewer layout and looks up its two image views, throwing with the
 * missing view's resource name if either lookup fails.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.R;

/**
 * Binding for the media viewer activity: two required image views.
 */
public final class ActivityMediaViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView primaryImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  private ActivityMediaViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView primaryImage, @NonNull AppCompatImageView secondaryImage) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the binding adds the root itself; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_media_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaViewerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, primary image then secondary image, and id is updated before each one,
    // so a break reports the view that failed.
    missingId: {
      id = R.id.primary_image;
      AppCompatImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      AppCompatImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ActivityMediaViewerBinding((ConstraintLayout) rootView, primaryImage,
          secondaryImage);
    }
    // Reached only through break missingId, because a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
