/*
 * Declares the abstract data-binding type for a feed item overlay. The layout has a toolbar, a
 * guideline, an avatar, an action icon, a carousel and five text views. It also has bindable
 * variables for the feed item, two image sources, a badge, a title, a subtitle, a coroutine scope
 * and three callbacks. A generated subclass fills the view fields through the constructor and
 * reads the variables from the protected fields. Each static bind and inflate overload goes to the
 * library's bind or inflateInternal with the same layout resource, and the non-deprecated
 * overloads supply DataBindingUtil's default component.
 */
package com.lorvavio.android.vaib.databinding;

import app.home.influencer.FeedItemUiState;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.http.model.Influencer;
import com.lorvavio.android.vaib.utils.UiText;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.lorvavio.android.vaib.widget.CarouselNoSnap;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import badge.BadgeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class RvItemSocialFeedOverlayBinding
  extends ViewDataBinding
{
  @NonNull
  public final AppCompatImageView actionIcon;
  
  /**
   * mDrawableSrc and mRequestSrc are separate variables of different types, a CoilDrawableSrc and
   * a CoilRequestSrc, so setting one leaves the other as it was.
   */
  @Bindable
  protected CoilDrawableSrc mDrawableSrc;
  
  @NonNull
  public final ShapeableImageView avatar;
  
  @Bindable
  protected CoilRequestSrc mRequestSrc;
  
  @NonNull
  public final CarouselNoSnap carousel;
  
  @NonNull
  public final AppCompatTextView captionText;
  
  /**
   * Typed CoroutineScope, not FeedItemUiState; the FeedItemUiState value is held in mFeedItem.
   */
  @Bindable
  protected CoroutineScope mFeedState;
  
  @NonNull
  public final Guideline guideline;
  
  /**
   * mTitle and mSubtitle are both UiText but are separate variables. Setting one does not
   * change the other.
   */
  @Bindable
  protected UiText mTitle;
  
  /**
   * Declared as a plain TextView, unlike the four AppCompatTextView fields, so code using it
   * cannot rely on the AppCompat subtype.
   */
  @NonNull
  public final TextView label;
  
  @NonNull
  public final AppCompatTextView nameText;
  
  /**
   * mOnInfluencerAction and mOnInfluencerClick share the type Function1<Influencer, Unit> but are
   * separate variables; assigning one does not change the other.
   */
  @Bindable
  protected Function1<Influencer, Unit> mOnInfluencerAction;
  
  @Bindable
  protected Function1<Influencer, Unit> mOnInfluencerClick;
  
  /**
   * Receives the whole FeedItemUiState rather than an Influencer.
   */
  @Bindable
  protected Function1<FeedItemUiState, Unit> mOnItemClick;
  
  @Bindable
  protected FeedItemUiState mFeedItem;
  
  @NonNull
  public final AppCompatTextView statsText;
  
  @NonNull
  public final AppCompatTextView timeText;
  
  @NonNull
  public final MaterialToolbar toolbar;
  
  @Bindable
  protected BadgeData mBadge;
  
  @Bindable
  protected UiText mSubtitle;
  
  /**
   * Views arrive in this parameter order, not the field order. nameText, statsText, captionText
   * and timeText share one type, so a subclass that swaps two of them still compiles but fills the
   * wrong fields.
   */
  protected RvItemSocialFeedOverlayBinding(Object component, View view, int localFieldCount, MaterialToolbar toolbar, Guideline guideline, ShapeableImageView avatar, AppCompatImageView actionIcon, CarouselNoSnap carousel, TextView label, AppCompatTextView nameText, AppCompatTextView statsText, AppCompatTextView captionText, AppCompatTextView timeText)
  {
    super(component, view, localFieldCount);
    this.toolbar = toolbar;
    this.guideline = guideline;
    this.avatar = avatar;
    this.actionIcon = actionIcon;
    this.carousel = carousel;
    this.label = label;
    this.nameText = nameText;
    this.statsText = statsText;
    this.captionText = captionText;
    this.timeText = timeText;
  }
  
  @Deprecated
  public static RvItemSocialFeedOverlayBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The caller supplies the component here; the one-argument bind below passes DataBindingUtil's
    // default.
    return (RvItemSocialFeedOverlayBinding)bind(component, view, 2131558673);
  }
  
  public static RvItemSocialFeedOverlayBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static RvItemSocialFeedOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    return (RvItemSocialFeedOverlayBinding)ViewDataBinding.inflateInternal(inflater, 2131558673, parent, attachToParent, component);
  }
  
  @Deprecated
  @NonNull
  public static RvItemSocialFeedOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (RvItemSocialFeedOverlayBinding)ViewDataBinding.inflateInternal(inflater, 2131558673, null, false, component);
  }
  
  @NonNull
  public static RvItemSocialFeedOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RvItemSocialFeedOverlayBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
