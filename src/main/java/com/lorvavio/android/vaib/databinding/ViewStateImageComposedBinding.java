/*
 * Exposes the card and image views of the view_state_image_composed layout, along with three
 * bindable inputs: an image request, a visibility flag and a highlight flag. Callers get an
 * instance from inflate, which creates the layout, or from bind, which wraps a view that already
 * exists. They then push values through the abstract setters, and the implementing class applies
 * those values to the views.
 */
package com.lorvavio.android.vaib.databinding;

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
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.google.android.material.card.MaterialCardView;

public abstract class ViewStateImageComposedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Protected so the implementing class can read it during binding; the setter accepts null.
   */
  @Bindable
  protected CoilRequestSrc mImageRequest;

  @Bindable
  protected Boolean mVisible;

  @Bindable
  protected Boolean mHighlighted;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The subclass passes
   * the two views in after locating them in the layout.
   */
  protected ViewStateImageComposedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }

  /**
   * Implementations store the request and schedule a rebind rather than loading the image right
   * away.
   */
  public abstract void setImageRequest(@Nullable CoilRequestSrc imageRequest);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ViewStateImageComposedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ViewStateImageComposedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here; inflateInternal inflates R.layout.view_state_image_composed
   * and returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static ViewStateImageComposedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStateImageComposedBinding>inflateInternal(inflater, R.layout.view_state_image_composed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStateImageComposedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStateImageComposedBinding>inflateInternal(inflater, R.layout.view_state_image_composed, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one, using the default
   * component.
   */
  public static ViewStateImageComposedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStateImageComposedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_state_image_composed.
    return (ViewStateImageComposedBinding)bind(component, view, R.layout.view_state_image_composed);
  }
}
