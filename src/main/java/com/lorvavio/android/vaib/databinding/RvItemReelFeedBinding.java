/*
 * Declares the abstract data-binding type for a layout with a ComposeView, a media PlayerView and
 * a ShapeableImageView thumbnail; a generated subclass tracks the binding state. Every static bind
 * and inflate overload resolves to the library's bind or inflateInternal with the same layout
 * resource. The non-deprecated overloads supply DataBindingUtil's default component, and the
 * deprecated ones let the caller pass one.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class RvItemReelFeedBinding
  extends ViewDataBinding
{
  @NonNull
  public final ComposeView composeView;
  
  @NonNull
  public final PlayerView playerView;
  
  @NonNull
  public final ShapeableImageView thumbnail;
  
  /**
   * A subclass must pass the views in this order (compose view, thumbnail, player view), because
   * the three fields are assigned by position.
   */
  protected RvItemReelFeedBinding(Object component, View view, int localFieldCount, ComposeView composeView, ShapeableImageView thumbnail, PlayerView playerView)
  {
    super(component, view, localFieldCount);
    this.composeView = composeView;
    this.thumbnail = thumbnail;
    this.playerView = playerView;
  }
  
  @Deprecated
  public static RvItemReelFeedBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (RvItemReelFeedBinding)bind(component, view, 2131558671);
  }
  
  public static RvItemReelFeedBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static RvItemReelFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    return (RvItemReelFeedBinding)ViewDataBinding.inflateInternal(inflater, 2131558671, parent, attachToParent, component);
  }
  
  @Deprecated
  @NonNull
  public static RvItemReelFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (RvItemReelFeedBinding)ViewDataBinding.inflateInternal(inflater, 2131558671, null, false, component);
  }
  
  @NonNull
  public static RvItemReelFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Adds only the default component; the parent and attachToParent pass through unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RvItemReelFeedBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
