/*
 * Abstract data binding for an influencer row: two ComposeViews, a ConstraintLayout container and
 * three text views, plus bindable fields for an influencer, an adapter, a click function and two
 * KeyedContent values. Static bind and inflate methods pass the layout resource id to
 * ViewDataBinding, using the default component unless one is given. The abstract setters have no
 * body here, so a concrete subclass decides which field and dirty bit each one updates.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.http.model.Influencer;
import com.lorvavio.android.vaib.ui.adapter.InfluencerAdapter;

import app.capture.KeyedContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class RvItemInfRowBinding extends ViewDataBinding {
  /**
   * Bindable; subclasses read it when binding.
   */
  @Bindable
  protected KeyedContent mFollowingState;

  /**
   * Takes the clicked influencer and returns Unit.
   */
  @Bindable
  protected Function1<Influencer, Unit> mOnInfluencerClick;

  @NonNull
  public final ComposeView actionCompose;

  @NonNull
  public final ComposeView avatarCompose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView followerText;

  @NonNull
  public final AppCompatTextView handleText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Bindable reference to the adapter that owns the row.
   */
  @Bindable
  protected InfluencerAdapter mAdapter;

  /**
   * Bindable; the influencer whose data the row shows.
   */
  @Bindable
  protected Influencer mInfluencer;

  /**
   * A second KeyedContent bindable, held apart from mFollowingState.
   */
  @Bindable
  protected KeyedContent mFollowState;

  /**
   * Only stores the six views and the local field count; the subclass casts them out of its
   * bindings array.
   */
  protected RvItemInfRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView actionCompose, ComposeView avatarCompose, ConstraintLayout container,
      AppCompatTextView followerText, AppCompatTextView handleText, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCompose = actionCompose;
    this.avatarCompose = avatarCompose;
    this.container = container;
    this.followerText = followerText;
    this.handleText = handleText;
    this.nameText = nameText;
  }

  @Deprecated
  public static RvItemInfRowBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, using the given component.
    return (RvItemInfRowBinding)bind(component, view, 2131558659);
  }

  /**
   * Same as bindWithComponent with the default component.
   */
  public static RvItemInfRowBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemInfRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root; attachToRoot decides whether the new view is added to root.
    return (RvItemInfRowBinding)inflateInternal(inflater, 2131558659, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemInfRowBinding inflateWithComponentNoGroup(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout inflated with no parent and no attach.
    return (RvItemInfRowBinding)inflateInternal(inflater, 2131558659, null, false, component);
  }

  @NonNull
  public static RvItemInfRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload with the default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemInfRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflateWithComponentNoGroup(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract; the concrete subclass decides what storing status updates and marks dirty.
   */
  public abstract void setStatus(@Nullable KeyedContent status);

  /**
   * Abstract; implemented by the concrete subclass.
   */
  public abstract void setInfluencer(@Nullable Influencer influencer);

  /**
   * Abstract; the function takes the influencer and returns Unit.
   */
  public abstract void setOnClickAction(@Nullable Function1<Influencer, Unit> onClickAction);

  /**
   * Abstract; takes an InfluencerAdapter.
   */
  public abstract void setSelection(@Nullable InfluencerAdapter selection);

  /**
   * Abstract; takes a second KeyedContent value in the same way as setStatus.
   */
  public abstract void setBadge(@Nullable KeyedContent badge);
}
