/*
 * Declares the typed holder for the rv_item_feed_grid layout. It holds two images, three text
 * views, the root ConstraintLayout and a nested loading-layout binding, all filled once by a
 * subclass through the protected constructor. inflate and bind forward to deprecated legacy
 * overloads with DataBindingUtil's default component, which pass R.layout.rv_item_feed_grid to
 * ViewDataBinding. Nothing here changes the fields after construction.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RvItemFeedGridBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivStarPic;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * This is the binding of an included layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutFullScreenLoading30Binding loadingLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters are positional and their names differ from the fields: thumbnailImage is stored in
   * ivStarPic and previewImage in ivIcon. A subclass must therefore pass the view meant for
   * ivStarPic right after rootLayout, followed by the one for ivIcon.
   */
  protected RvItemFeedGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView thumbnailImage,
      ShapeableImageView previewImage, LayoutFullScreenLoading30Binding loadingLayout,
      TextView titleText, TextView subtitleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivStarPic = thumbnailImage;
    this.ivIcon = previewImage;
    this.loadingLayout = loadingLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also becomes the parent of the
   * item.
   */
  @Deprecated
  @NonNull
  public static RvItemFeedGridBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemFeedGridBinding>inflateInternal(inflater, R.layout.rv_item_feed_grid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemFeedGridBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemFeedGridBinding>inflateInternal(inflater, R.layout.rv_item_feed_grid, null, false, component);
  }

  @NonNull
  public static RvItemFeedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller adds the root view itself.
   */
  @NonNull
  public static RvItemFeedGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemFeedGridBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    return (RvItemFeedGridBinding)ViewDataBinding.bind(component, view, R.layout.rv_item_feed_grid);
  }

  /**
   * The cast assumes the view is the root of an rv_item_feed_grid inflation.
   */
  public static RvItemFeedGridBinding bind(@NonNull View view) {
    return bindLegacy(view, DataBindingUtil.getDefaultComponent());
  }
}
