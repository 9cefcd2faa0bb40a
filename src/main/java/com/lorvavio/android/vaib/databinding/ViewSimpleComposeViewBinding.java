/*
 * Declares the binding for a layout whose only view is a ComposeView, exposed as a final field so
 * callers can set its content. It has no bindable values. The static bind and inflate overloads
 * only locate or create the layout, and the component-free overloads pass DataBindingUtil's
 * default component.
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

import com.lorvavio.android.vaib.R;

public abstract class ViewSimpleComposeViewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * composeView is fixed at construction and stays the same for the binding's lifetime.
   */
  protected ViewSimpleComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @Deprecated
  public static ViewSimpleComposeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // This deprecated overload accepts an explicit component, which may be null, and casts the
    // result for view_simple_compose_view.
    return (ViewSimpleComposeViewBinding)bind(component, view, R.layout.view_simple_compose_view);
  }

  public static ViewSimpleComposeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimpleComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewSimpleComposeViewBinding)inflateInternal(inflater, R.layout.view_simple_compose_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSimpleComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent; attaching it is left to the caller.
    return (ViewSimpleComposeViewBinding)inflateInternal(inflater, R.layout.view_simple_compose_view, null, false, component);
  }

  @NonNull
  public static ViewSimpleComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers without a component use this overload, which supplies the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSimpleComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
