/*
 * Wraps a layout whose root is a Snackbar.SnackbarLayout and exposes only that root. inflate
 * creates the view and hands it to bind, which checks the view for null and casts it.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;

public final class LayoutBaseSnackbarBinding implements ViewBinding {
  @NonNull
  private final Snackbar.SnackbarLayout rootView;

  private LayoutBaseSnackbarBinding(@NonNull Snackbar.SnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Snackbar.SnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply the layout parameters, and the
    // explicit addView attaches the view. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558558, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseSnackbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SnackbarLayout fails here with ClassCastException.
    return new LayoutBaseSnackbarBinding((Snackbar.SnackbarLayout) rootView);
  }
}
