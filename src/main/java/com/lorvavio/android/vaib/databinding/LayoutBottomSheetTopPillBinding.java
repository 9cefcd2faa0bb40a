/*
 * Wraps an inflated pill layout whose root view is a ShapeableImageView and exposes that view as
 * the binding root. Both inflate overloads end in the three-argument form, which inflates the
 * view, optionally adds it to the parent, and passes it to bind. bind checks for null and casts
 * the view.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvavio.android.vaib.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutBottomSheetTopPillBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  /**
   * Private so that instances come only from bind, which has already checked and cast the view.
   */
  private LayoutBottomSheetTopPillBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetTopPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetTopPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the pill view itself rather than the
    // parent, so bind can cast it. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_top_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetTopPillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ShapeableImageView.
    return new LayoutBottomSheetTopPillBinding((ShapeableImageView) rootView);
  }
}
