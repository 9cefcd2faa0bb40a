/*
 * Holds the view references and a bindable drawable for the rv_item_feed_comment layout. Static
 * inflate and bind helpers pass that layout id and DataBindingUtil's default component to
 * ViewDataBinding. setDrawable is abstract; RvItemFeedCommentBindingImpl stores the value in
 * mDrawable and binds it into imageView on the next pass.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public abstract class RvItemFeedCommentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds the last drawable given to setDrawable and may be null. It is protected so the subclass
   * can read it while binding.
   */
  @Bindable
  protected Drawable mDrawable;

  /**
   * composeView and imageView are taken in that order and stored as given.
   */
  protected RvItemFeedCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.imageView = imageView;
  }

  /**
   * Subclasses store the drawable and request a rebind instead of setting imageView directly.
   */
  public abstract void setDrawable(@Nullable Drawable drawable);

  /**
   * With attachToRoot false, root only supplies layout parameters; component may be null.
   */
  @Deprecated
  @NonNull
  public static RvItemFeedCommentBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemFeedCommentBinding>inflateInternal(inflater, R.layout.rv_item_feed_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemFeedCommentBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<RvItemFeedCommentBinding>inflateInternal(inflater, R.layout.rv_item_feed_comment, null, false, component);
  }

  @NonNull
  public static RvItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemFeedCommentBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rv_item_feed_comment.
    return (RvItemFeedCommentBinding)ViewDataBinding.bind(component, view, R.layout.rv_item_feed_comment);
  }

  public static RvItemFeedCommentBinding bind(@NonNull View view) {
    return bindLegacy(view, DataBindingUtil.getDefaultComponent());
  }
}
