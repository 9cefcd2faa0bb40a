/*
 * Declares the binding for the post-kind option card. It holds an icon view and a label view
 * captured at construction, plus five bindable values: card color, label color, label text, icon
 * and icon tint. Each value has an abstract setter, and the subclass applies it during the next
 * binding pass. Instances come from bind or inflate; the overloads without a component use
 * DataBindingUtil's default component, while the deprecated ones accept an explicit one.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ViewPostKindOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView labelView;

  /**
   * Colors are boxed so they can be null; the implementing subclass unboxes a null card or label
   * color to 0.
   */
  @Bindable
  protected Integer mCardColor;

  @Bindable
  protected Integer mLabelColor;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected Integer mIconColor;

  /**
   * The card root is not exposed here; only the icon and label views are public.
   */
  protected ViewPostKindOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, MaterialTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  /**
   * All five setters are abstract, so callers holding this type can set every value without going
   * through setVariable.
   */
  public abstract void setCardColor(@Nullable Integer cardColor);

  public abstract void setLabelColor(@Nullable Integer labelColor);

  public abstract void setLabel(@Nullable String label);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setIconColor(@Nullable Integer iconColor);

  @Deprecated
  public static ViewPostKindOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from view_post_kind_option; component may be null.
    return (ViewPostKindOptionBinding)bind(component, view, R.layout.view_post_kind_option);
  }

  public static ViewPostKindOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostKindOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPostKindOptionBinding)inflateInternal(inflater, R.layout.view_post_kind_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPostKindOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return (ViewPostKindOptionBinding)inflateInternal(inflater, R.layout.view_post_kind_option, null, false, component);
  }

  @NonNull
  public static ViewPostKindOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPostKindOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
