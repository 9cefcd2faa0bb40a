/*
 * Wraps an inflated zoom-area view in a view binding whose root is a ConstraintLayout. That same
 * layout is exposed both through getRoot() and through the public layout field.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewZoomAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  private ViewZoomAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZoomAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZoomAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view itself rather than the parent, which
    // is what bind needs. Attaching is then done by hand, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(2131558711, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZoomAreaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the layout, so both fields point at one object. A root of any other view
    // type makes this cast throw ClassCastException.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    return new ViewZoomAreaBinding((ConstraintLayout) rootView, layout);
  }
}
