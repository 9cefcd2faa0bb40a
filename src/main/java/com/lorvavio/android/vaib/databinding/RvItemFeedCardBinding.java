/*
 * Declares the typed holder for the rv_item_feed_card layout. It has public final fields for each
 * addressed view and for five nested bindings of included layouts, filled once by a subclass
 * through the protected constructor. The static inflate and bind methods are the entry points.
 * Each forwards to a deprecated legacy overload with DataBindingUtil's default component, which
 * hands R.layout.rv_item_feed_card to ViewDataBinding to build the binding for that layout.
 * Callers read the fields after inflation; nothing here updates them later.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.widget.zoom.ZoomableConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RvItemFeedCardBinding extends ViewDataBinding {
  /**
   * The four pillIconLabel fields and simpleComposeView are bindings of included layouts, not
   * views, so their views are reached through them.
   */
  @NonNull
  public final ViewPillIconLabelFeedBinding pillIconLabelFirst;

  @NonNull
  public final ViewSimpleComposeViewBinding simpleComposeView;

  @NonNull
  public final ViewPillIconLabelFeedBinding pillIconLabelSecond;

  @NonNull
  public final ViewPillIconLabelFeedBinding pillIconLabelThird;

  @NonNull
  public final ViewPillIconLabelFeedBinding pillIconLabelFourth;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View overlayView;

  /**
   * zoomContainer and zoomLayout are separate ZoomableConstraintLayout references. The constructor
   * takes zoomLayout in the middle and zoomContainer last, so keep the two apart when editing
   * either list.
   */
  @NonNull
  public final ZoomableConstraintLayout zoomContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final LinearLayoutCompat tabContainer;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ZoomableConstraintLayout zoomLayout;

  @NonNull
  public final ShapeableImageView imageFirst;

  @NonNull
  public final ShapeableImageView imageSecond;

  @NonNull
  public final ShapeableImageView imageThird;

  @NonNull
  public final ShapeableImageView imageFourth;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView likeCountText;

  @NonNull
  public final AppCompatTextView commentCountText;

  @NonNull
  public final AppCompatTextView shareCountText;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * A subclass must follow this parameter order, which differs from the field order, because it
   * passes its view slots positionally. Swapping two same-typed parameters such as imageFirst and
   * imageSecond would still compile but store the wrong views. _localFieldCount is the number of
   * observable local fields the subclass tracks.
   */
  protected RvItemFeedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View divider, ComposeView composeTop,
      ViewPillIconLabelFeedBinding pillIconLabelFirst, LinearLayoutCompat tabContainer,
      ComposeView composeBottom, ConstraintLayout contentLayout,
      ViewSimpleComposeViewBinding simpleComposeView,
      ViewPillIconLabelFeedBinding pillIconLabelSecond, ZoomableConstraintLayout zoomLayout,
      ShapeableImageView imageFirst, ShapeableImageView imageSecond, ShapeableImageView imageThird,
      ShapeableImageView imageFourth, MaterialTextView titleText,
      ViewPillIconLabelFeedBinding pillIconLabelThird,
      ViewPillIconLabelFeedBinding pillIconLabelFourth, ViewPager2 viewPager,
      PlayerView playerView, TabLayout tabLayout, View overlayView, AppCompatTextView likeCountText,
      AppCompatTextView commentCountText, AppCompatTextView shareCountText,
      MaterialTextView descriptionText, ZoomableConstraintLayout zoomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.divider = divider;
    this.composeTop = composeTop;
    this.pillIconLabelFirst = pillIconLabelFirst;
    this.tabContainer = tabContainer;
    this.composeBottom = composeBottom;
    this.contentLayout = contentLayout;
    this.simpleComposeView = simpleComposeView;
    this.pillIconLabelSecond = pillIconLabelSecond;
    this.zoomLayout = zoomLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.titleText = titleText;
    this.pillIconLabelThird = pillIconLabelThird;
    this.pillIconLabelFourth = pillIconLabelFourth;
    this.viewPager = viewPager;
    this.playerView = playerView;
    this.tabLayout = tabLayout;
    this.overlayView = overlayView;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.descriptionText = descriptionText;
    this.zoomContainer = zoomContainer;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters. component may be null.
   */
  @Deprecated
  @NonNull
  public static RvItemFeedCardBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemFeedCardBinding>inflateInternal(inflater, R.layout.rv_item_feed_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the result has no parent layout parameters until
   * it is added somewhere.
   */
  @Deprecated
  @NonNull
  public static RvItemFeedCardBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemFeedCardBinding>inflateInternal(inflater, R.layout.rv_item_feed_card, null, false, component);
  }

  /**
   * Passes DataBindingUtil's default component, so an app-wide binding component set there also
   * applies to this item.
   */
  @NonNull
  public static RvItemFeedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemFeedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view comes from rv_item_feed_card.
   */
  @Deprecated
  public static RvItemFeedCardBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    return (RvItemFeedCardBinding)ViewDataBinding.bind(component, view, R.layout.rv_item_feed_card);
  }

  /**
   * Uses the same default component as inflate.
   */
  public static RvItemFeedCardBinding bind(@NonNull View view) {
    return bindLegacy(view, DataBindingUtil.getDefaultComponent());
  }
}
