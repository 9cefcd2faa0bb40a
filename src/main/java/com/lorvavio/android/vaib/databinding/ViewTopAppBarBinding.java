/*
 * Exposes the icon and title views of the view_top_app_bar layout, along with seven bindable
 * inputs for the title text, the icon, the divider and colors. Five of these inputs have abstract
 * setters here. mTextColor and mIconTint have none, so code holding this type can set them only
 * through setVariable or the implementing class. Instances come from inflate, which creates the
 * layout, or from bind, which wraps an existing view.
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

public abstract class ViewTopAppBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * Protected so the implementing class can read these inputs while binding; every setter accepts
   * null.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mIconEnabled;

  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected Boolean mDividerVisible;

  @Bindable
  protected Boolean mImageHidden;

  @Bindable
  protected Integer mTextColor;

  @Bindable
  protected Integer mIconTint;

  /**
   * The subclass passes in the icon and title after locating them; other views in the layout are
   * not exposed on this type.
   */
  protected ViewTopAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * The implementation passes this Boolean as is to the icon's back-press adapter, so null reaches
   * that adapter unchanged.
   */
  public abstract void setIconEnabled(@Nullable Boolean iconEnabled);

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  public abstract void setDividerVisible(@Nullable Boolean dividerVisible);

  /**
   * The implementation shows the icon when this is null or false, because it negates the unboxed
   * value.
   */
  public abstract void setImageHidden(@Nullable Boolean imageHidden);

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewTopAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTopAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here; inflateInternal inflates R.layout.view_top_app_bar and
   * returns its binding.
   */
  @NonNull
  @Deprecated
  public static ViewTopAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTopAppBarBinding>inflateInternal(inflater, R.layout.view_top_app_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTopAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTopAppBarBinding>inflateInternal(inflater, R.layout.view_top_app_bar, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than creating a new one.
   */
  public static ViewTopAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTopAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_top_app_bar.
    return (ViewTopAppBarBinding)bind(component, view, R.layout.view_top_app_bar);
  }
}
