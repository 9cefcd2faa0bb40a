/*
 * Exposes an included pill binding and two Material text views for a layout, plus static bind and
 * inflate entry points. bind attaches to a view that is already inflated, and inflate creates the
 * view tree from the layout resource. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. optionPill is itself a
 * binding, not a view, so callers reach the pill's own views and setters through it.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSwapUploadOptionBinding extends ViewDataBinding {
  @NonNull
  public final ViewPillIconTitleDescBinding optionPill;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView descriptionView;

  /**
   * _localFieldCount is the number of local fields the base class watches for changes; the
   * concrete subclass passes 1 for the included pill.
   */
  protected FragmentSwapUploadOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPillIconTitleDescBinding optionPill,
      MaterialTextView titleView, MaterialTextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionPill = optionPill;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  @Deprecated
  public static FragmentSwapUploadOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSwapUploadOptionBinding)bind(component, view, 2131558540);
  }

  public static FragmentSwapUploadOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwapUploadOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558540, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSwapUploadOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, 2131558540, null, false, component);
  }

  @NonNull
  public static FragmentSwapUploadOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSwapUploadOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
