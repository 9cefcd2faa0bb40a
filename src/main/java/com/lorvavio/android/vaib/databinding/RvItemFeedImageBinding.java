/*
 * Abstract data binding for a feed image item that exposes a ConstraintLayout container and a
 * ShapeableImageView. Each static bind and inflate entry point ends in ViewDataBinding.bind or
 * inflateInternal with the same layout resource id, and the non-deprecated overloads pass the
 * default DataBindingComponent. A concrete subclass finds the two views and passes them to the
 * constructor.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class RvItemFeedImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Only stores the two views and the local field count; the subclass casts them out of its
   * bindings array.
   */
  protected RvItemFeedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ShapeableImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = image;
  }

  /**
   * Binds a view that was already inflated from this layout, using the given component.
   */
  @Deprecated
  public static RvItemFeedImageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (RvItemFeedImageBinding)bind(component, view, 2131558656);
  }

  /**
   * Same as bindWithComponent with the default component.
   */
  public static RvItemFeedImageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemFeedImageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root; attachToRoot decides whether the new view is added to root or
    // only sized against it.
    return (RvItemFeedImageBinding)inflateInternal(inflater, 2131558656, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemFeedImageBinding inflateWithComponentNoGroup(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout params are not resolved against any parent.
    return (RvItemFeedImageBinding)inflateInternal(inflater, 2131558656, null, false, component);
  }

  @NonNull
  public static RvItemFeedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload with the default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemFeedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflateWithComponentNoGroup(inflater, DataBindingUtil.getDefaultComponent());
  }
}
