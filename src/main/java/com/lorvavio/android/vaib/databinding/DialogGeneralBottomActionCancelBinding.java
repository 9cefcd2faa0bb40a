/*
 * Declares the binding for dialog_general_bottom_action_cancel. It exposes the title and message
 * text views and the positive and negative buttons, plus a bindable Args value. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with this layout id.
 * DialogGeneralBottomActionCancelBindingImpl extends it and, after setArgs, copies the Args fields
 * onto the four views during executeBindings.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.dialog.GeneralBottomActionCancelDialog;

/**
 * Binding for dialog_general_bottom_action_cancel: title, message and the two buttons, filled from
 * the dialog's Args.
 */
public abstract class DialogGeneralBottomActionCancelBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array and never reassigned.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  /**
   * Written only through setArgs; executeBindings reads it to fill the views, and null is allowed.
   */
  @Bindable
  protected GeneralBottomActionCancelDialog.Args mArgs;

  protected DialogGeneralBottomActionCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText,
      MaterialTextView messageText,
      MaterialButton positiveButton,
      MaterialButton negativeButton) {
    // _localFieldCount is the number of observable fields the binding tracks. The subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  /**
   * The subclass stores args, marks it dirty and requests a rebind. The views change only when
   * executeBindings runs.
   */
  public abstract void setArgs(@Nullable GeneralBottomActionCancelDialog.Args args);

  @NonNull
  public static DialogGeneralBottomActionCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGeneralBottomActionCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGeneralBottomActionCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<DialogGeneralBottomActionCancelBinding>inflateInternal(inflater, R.layout.dialog_general_bottom_action_cancel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogGeneralBottomActionCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<DialogGeneralBottomActionCancelBinding>inflateInternal(inflater, R.layout.dialog_general_bottom_action_cancel, null, false, component);
  }

  public static DialogGeneralBottomActionCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGeneralBottomActionCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout id and casts the result to this type.
    return (DialogGeneralBottomActionCancelBinding)bind(component, view, R.layout.dialog_general_bottom_action_cancel);
  }
}
