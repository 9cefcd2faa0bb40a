/*
 * Wraps the Space that is the root of rv_item_space_16, giving typed access to a row that has no
 * bound data.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvavio.android.vaib.R;

public final class RvItemSpace16Binding implements ViewBinding {
  @NonNull
  private final Space rootSpace;

  private RvItemSpace16Binding(@NonNull final Space rootSpace) {
    this.rootSpace = rootSpace;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootSpace;
  }

  @NonNull
  public static RvItemSpace16Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSpace16Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps root as the Space itself,
    // because LayoutInflater returns the parent when it attaches; bind needs the Space.
    final View root = inflater.inflate(R.layout.rv_item_space_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSpace16Binding bind(@NonNull final View rootView) {
    // Throws NullPointerException naming the argument; a root that is not a Space fails at the
    // cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RvItemSpace16Binding((Space) rootView);
  }
}
