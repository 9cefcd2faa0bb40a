/*
 * Finds the title, message, action button and cancel button under a LinearLayout root and holds
 * them as final fields. inflate always inflates without attaching and then calls bind. bind looks
 * up each child by id in a fixed order and throws on the first one it cannot find. The root is
 * exposed through getRoot.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for dialog_general_action_cancel: a title, a message and the action and cancel
 * buttons of ActionCancelDialog.
 */
public final class DialogGeneralActionCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton cancelButton;

  private DialogGeneralActionCancelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, which is the view the dialog should
    // show.
    return rootView;
  }

  @NonNull
  public static DialogGeneralActionCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so this path never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralActionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only for layout parameters;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_general_action_cancel, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralActionCancelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of the block leaves id pointing at the
    // first missing view.
    missingId: {
      // Order matters for the error message. If both tv_title and tv_message are missing, only
      // tv_title is reported.
      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all four
      // children were found.
      return new DialogGeneralActionCancelBinding((LinearLayout) rootView, tvTitle, tvMessage,
          actionButton, cancelButton);
    }
    // Reached only by a break. The id is turned into its resource name for the message, for
    // example the name of R.id.cancelButton when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
