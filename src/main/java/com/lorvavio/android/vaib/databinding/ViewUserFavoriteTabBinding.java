/*
 * Inflates or attaches a data-binding object for the favorite-tab view, which exposes an image
 * view and a text view and holds three bindable values: a label string, a selected flag and a
 * drawable. The overloads that take no component fill in DataBindingUtil's default component and
 * forward to the overloads that take one. Those overloads hand the inflating or binding to
 * ViewDataBinding and use one fixed resource number throughout.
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

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewUserFavoriteTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView titleView;

  @Bindable
  protected String label;

  /**
   * This is a boxed Boolean rather than a boolean, so besides true and false it can also hold
   * null.
   */
  @Bindable
  protected Boolean selected;

  @Bindable
  protected Drawable drawable;

  /**
   * Only subclasses build this. The two views are kept in final public fields so callers read them
   * straight off the binding.
   */
  protected ViewUserFavoriteTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @NonNull
  public static ViewUserFavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserFavoriteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserFavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same resource number is passed to bind below, so the inflate and bind paths must stay in
    // step if it ever changes.
    return ViewDataBinding.<ViewUserFavoriteTabBinding>inflateInternal(inflater, 2131558710, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewUserFavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the inflated view comes back detached and the
    // caller decides where to add it.
    return ViewDataBinding.<ViewUserFavoriteTabBinding>inflateInternal(inflater, 2131558710, null, false, component);
  }

  public static ViewUserFavoriteTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserFavoriteTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned here is cast to this type. This only holds when the view was
    // laid out from the same resource number that inflate uses.
    return (ViewUserFavoriteTabBinding)bind(component, view, 2131558710);
  }
}
