/*
 * Exposes three views of fragment_base_compose_bottom_sheet: the MaterialCardView, the top pill
 * wrapped in its own LayoutBottomSheetTopPillBinding, and the ComposeView. Static factories either
 * inflate the layout or bind to an existing view. Each non-deprecated factory supplies
 * DataBindingUtil's default component to a deprecated overload, which hands the layout id to
 * ViewDataBinding. That call builds the concrete subclass, which fills the three fields through
 * the protected constructor.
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
 * Binding for fragment_base_compose_bottom_sheet: the sheet card, its top pill and the ComposeView
 * for the content.
 */
public abstract class FragmentBaseComposeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Holds a nested binding rather than a plain view, so the pill's own views are reached through
   * it instead of being looked up again by id.
   */
  @NonNull
  public final LayoutBottomSheetTopPillBinding topPill;

  @NonNull
  public final ComposeView composeView;

  /**
   * Called only by subclasses, which pass views they have already found; all three fields are
   * final and fixed from here on.
   */
  protected FragmentBaseComposeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView,
      LayoutBottomSheetTopPillBinding topPill,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.topPill = topPill;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentBaseComposeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true with a non-null root adds the sheet view to root,
    // while false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseComposeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseComposeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseComposeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_base_compose_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseComposeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root, and the caller must supply layout params
    // when adding it.
    return ViewDataBinding.<FragmentBaseComposeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_base_compose_bottom_sheet, null, false, component);
  }

  public static FragmentBaseComposeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseComposeBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding wraps the existing tree rather than inflating a new one.
    return (FragmentBaseComposeBottomSheetBinding)bind(component, view, R.layout.fragment_base_compose_bottom_sheet);
  }
}
