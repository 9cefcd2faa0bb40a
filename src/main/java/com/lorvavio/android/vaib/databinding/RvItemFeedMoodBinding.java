/*
 * Abstract data binding for one mood icon item: a single ImageView plus bindable fields for a mood
 * status, the mood item state, an icon drawable, a selection function taking the item state and
 * the status, and a coroutine scope. The subclass turns these into the image's alpha, selected
 * level, drawable and click handling. Static bind and inflate methods pass the layout resource id
 * to ViewDataBinding, using the default component unless one is given.
 */
package com.lorvavio.android.vaib.databinding;

import app.home.influencer.FeedItemUiState;
import app.home.influencer.MoodStatus;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public abstract class RvItemFeedMoodBinding extends ViewDataBinding {
  /**
   * Read when binding to choose the image alpha and selected level, and passed as the second
   * argument on click.
   */
  @Bindable
  protected MoodStatus mMoodStatus;

  /**
   * Called with the item state and the status when the image is clicked; while it is null, clicks
   * do nothing.
   */
  @Bindable
  protected Function2<FeedItemUiState, MoodStatus, Unit> mOnMoodSelected;

  /**
   * Only the first argument to the selection function; no view shows it directly.
   */
  @Bindable
  protected FeedItemUiState mMood;

  @NonNull
  public final ImageView image;

  /**
   * Set on the image as its drawable.
   */
  @Bindable
  protected Drawable mIcon;

  /**
   * Handed to the click binding helper together with the click listener.
   */
  @Bindable
  protected CoroutineScope mItem;

  /**
   * Stores the image view; the subclass takes it from slot 0 of its bindings array.
   */
  protected RvItemFeedMoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @Deprecated
  public static RvItemFeedMoodBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, using the given component.
    return (RvItemFeedMoodBinding)bind(component, view, 2131558657);
  }

  public static RvItemFeedMoodBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemFeedMoodBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvItemFeedMoodBinding)inflateInternal(inflater, 2131558657, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemFeedMoodBinding inflateWithComponentNoGroup(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RvItemFeedMoodBinding)inflateInternal(inflater, 2131558657, null, false, component);
  }

  @NonNull
  public static RvItemFeedMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemFeedMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponentNoGroup(inflater, DataBindingUtil.getDefaultComponent());
  }
}
