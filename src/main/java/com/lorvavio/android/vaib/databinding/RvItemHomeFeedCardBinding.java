/*
 * View binding for the home feed card layout. Its root is a MaterialCardView, and it holds direct
 * references to fourteen child views, among them a media PlayerView, a carousel and a progress
 * indicator. inflate creates the layout and hands its root to bind, which looks up each required
 * child by id in a fixed order and stops at the first one missing. There are no variables or dirty
 * flags; an instance only holds the views it found.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.widget.CarouselNoSnap;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class RvItemHomeFeedCardBinding implements ViewBinding {
  /**
   * Private; callers reach the root card only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Guideline infImageViewBottomBarrier;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView bigImage;

  @NonNull
  public final AppCompatImageView bigIcon;

  @NonNull
  public final CarouselNoSnap carousel;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatTextView userTimeText;

  @NonNull
  public final AppCompatTextView viewCountText;

  /**
   * Private: instances come only from bind, after every child view has been found.
   */
  private RvItemHomeFeedCardBinding(@NonNull MaterialCardView rootCard,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialToolbar toolbar,
      @NonNull Guideline infImageViewBottomBarrier, @NonNull AppCompatImageView avatar,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView bigImage,
      @NonNull AppCompatImageView bigIcon, @NonNull CarouselNoSnap carousel,
      @NonNull PlayerView playerView, @NonNull LinearProgressIndicator progressBar,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView userNameText,
      @NonNull AppCompatTextView userTimeText, @NonNull AppCompatTextView viewCountText) {
    this.rootCard = rootCard;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.infImageViewBottomBarrier = infImageViewBottomBarrier;
    this.avatar = avatar;
    this.avatarImage = avatarImage;
    this.bigImage = bigImage;
    this.bigIcon = bigIcon;
    this.carousel = carousel;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.userNameText = userNameText;
    this.userTimeText = userTimeText;
    this.viewCountText = viewCountText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card passed in as rootView when bind built this object.
    return rootCard;
  }

  @NonNull
  public static RvItemHomeFeedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeFeedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so the returned root is the
    // card itself rather than the parent; attachToParent true needs a non-null parent because
    // addView is called on it directly.
    View root = inflater.inflate(2131558658, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same lookup as an externally inflated view.
    return bind(root);
  }

  @NonNull
  public static RvItemHomeFeedCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name the view that was
    // missing.
    int id;
    // Each lookup leaves this labeled block on a null result; reaching the return means all
    // fourteen views were found.
    missingId: {
      id = 2131362101;
      // Each lookup searches under rootView by id, and the result type comes from the variable it
      // is assigned to.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362240;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362312;
      Guideline infImageViewBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infImageViewBottomBarrier == null) {
        break missingId;
      }

      id = 2131362394;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362410;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362411;
      ShapeableImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = 2131362413;
      AppCompatImageView bigIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigIcon == null) {
        break missingId;
      }

      id = 2131362516;
      CarouselNoSnap carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = 2131362599;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = 2131362605;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362832;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131362834;
      AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = 2131362852;
      AppCompatTextView userTimeText = ViewBindings.findChildViewById(rootView, id);
      if (userTimeText == null) {
        break missingId;
      }

      id = 2131362853;
      AppCompatTextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView; a layout with a different root type throws
      // ClassCastException here.
      return new RvItemHomeFeedCardBinding((MaterialCardView) rootView, contentLayout, toolbar,
          infImageViewBottomBarrier, avatar, avatarImage, bigImage, bigIcon, carousel, playerView,
          progressBar, tvTitle, userNameText, userTimeText, viewCountText);
    }
    // Only reached through a break, when id still holds the id that failed; it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails on the first missing view with a NullPointerException naming it, so views later in the
    // order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
