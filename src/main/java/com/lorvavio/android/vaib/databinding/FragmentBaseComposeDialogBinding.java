/*
 * Exposes the MaterialCardView of fragment_base_compose_dialog and the ComposeView inside it, plus
 * static factories that inflate the layout or bind to a view already inflated from it. The
 * non-deprecated factories add DataBindingUtil's default component and forward to deprecated
 * overloads, which pass the layout id to ViewDataBinding. The concrete subclass it builds fills
 * both final fields through the protected constructor.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvavio.android.vaib.R;

/**
 * Binding for fragment_base_compose_dialog: a card holding the dialog content in a ComposeView.
 */
public abstract class FragmentBaseComposeDialogBinding extends ViewDataBinding {
  /**
   * Fixed at construction; both fields refer to views inside the same inflated tree.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ComposeView composeView;

  /**
   * For subclasses only: they pass views already found in the tree plus the number of observable
   * fields to watch.
   */
  protected FragmentBaseComposeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentBaseComposeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseComposeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseComposeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseComposeDialogBinding>inflateInternal(inflater, R.layout.fragment_base_compose_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseComposeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root comes back detached.
    return ViewDataBinding.<FragmentBaseComposeDialogBinding>inflateInternal(inflater, R.layout.fragment_base_compose_dialog, null, false, component);
  }

  public static FragmentBaseComposeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseComposeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view by layout id instead of inflating.
    return (FragmentBaseComposeDialogBinding)bind(component, view, R.layout.fragment_base_compose_dialog);
  }
}
