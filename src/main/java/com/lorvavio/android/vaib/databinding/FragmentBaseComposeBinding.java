/*
 * Exposes the one ComposeView of the fragment_base_compose layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component.
 * Both paths end in ViewDataBinding, which builds the concrete subclass, and that subclass fills
 * composeView through the protected constructor.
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

/**
 * Binding for fragment_base_compose: one ComposeView that BaseComposeFragment fills.
 */
public abstract class FragmentBaseComposeBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same view for the binding's whole
   * life.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Only subclasses call this, passing a view they have already found and the number of observable
   * fields ViewDataBinding must track.
   */
  protected FragmentBaseComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentBaseComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates; as with LayoutInflater, attachToRoot true with a
    // non-null root adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseComposeBinding>inflateInternal(inflater, R.layout.fragment_base_compose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root comes back detached, with no layout
    // params taken from a parent.
    return ViewDataBinding.<FragmentBaseComposeBinding>inflateInternal(inflater, R.layout.fragment_base_compose, null, false, component);
  }

  public static FragmentBaseComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseComposeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding is built over the existing view tree instead of
    // inflating a new one.
    return (FragmentBaseComposeBinding)bind(component, view, R.layout.fragment_base_compose);
  }
}
