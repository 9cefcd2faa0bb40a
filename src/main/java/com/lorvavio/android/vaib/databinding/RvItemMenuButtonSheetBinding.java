/*
 * Base binding for a layout with an icon image and a label text, which are exposed as final
 * fields. The static factories either bind an existing root or inflate the layout, all with
 * resource id 2131558660. The non-deprecated overloads pass the default binding component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class RvItemMenuButtonSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView label;

  /**
   * The subclass supplies the two views already cast from its bindings array. The local field
   * count is passed through unchanged.
   */
  protected RvItemMenuButtonSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  @Deprecated
  public static RvItemMenuButtonSheetBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes the root was inflated from this layout.
    return (RvItemMenuButtonSheetBinding) ViewDataBinding.bind(component, root, 2131558660);
  }

  public static RvItemMenuButtonSheetBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMenuButtonSheetBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to group. Otherwise group only supplies
    // layout parameters.
    return ViewDataBinding.<RvItemMenuButtonSheetBinding>inflateInternal(inflater, 2131558660, group, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RvItemMenuButtonSheetBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's own layout parameters are not resolved against a container, and
    // the view is left unattached.
    return ViewDataBinding.<RvItemMenuButtonSheetBinding>inflateInternal(inflater, 2131558660, null, false, component);
  }

  @NonNull
  public static RvItemMenuButtonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // Same as inflateWithGroup, using the default component.
    return inflateWithGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemMenuButtonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
