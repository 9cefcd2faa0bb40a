/*
 * Holds the binding for the dialog_block layout, which exposes only its root view. Callers get an
 * instance through the static inflate and bind overloads. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_block. The shorter
 * forms supply the default DataBindingComponent, and DialogBlockBindingImpl extends this type with
 * the dirty-flag logic.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

/**
 * Binding for the dialog_block layout. The dialog that shows this layout is not in the code; it
 * has its root only.
 */
public abstract class DialogBlockBinding extends ViewDataBinding {
  protected DialogBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the binding tracks. The subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root, so a non-null root is needed
    // in that case.
    return ViewDataBinding.<DialogBlockBinding>inflateInternal(inflater, R.layout.dialog_block, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.<DialogBlockBinding>inflateInternal(inflater, R.layout.dialog_block, null, false, component);
  }

  public static DialogBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that has already been inflated from R.layout.dialog_block and casts the
    // result to this type.
    return (DialogBlockBinding)bind(component, view, R.layout.dialog_block);
  }
}
