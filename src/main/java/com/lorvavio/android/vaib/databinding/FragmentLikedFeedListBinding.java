/*
 * Typed holder for a liked-feed list layout, with static factories that inflate that layout or
 * bind an existing view of it. It holds a UserProfileViewModel as its bindable variable. The
 * subclass in this document reads the profile from that model and writes only the display username
 * into usernameView. The other views, such as avatarView and subtitleView, are only exposed as
 * fields, and no binding here writes to them. Every inflate and bind overload uses one layout id.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavio.android.vaib.ui.profile.UserProfileViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLikedFeedListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView usernameView;

  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * Constructor order differs from field order; the subclass passes the username view before the
   * subtitle view.
   */
  protected FragmentLikedFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      MaterialTextView usernameView, MaterialTextView subtitleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.usernameView = usernameView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the model and request a rebind; a null model leaves usernameView with
   * null text.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @NonNull
  public static FragmentLikedFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLikedFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikedFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories reach this layout id, either directly or through bind.
    return ViewDataBinding.<FragmentLikedFeedListBinding>inflateInternal(inflater, 2131558516, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLikedFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentLikedFeedListBinding>inflateInternal(inflater, 2131558516, null, false, component);
  }

  public static FragmentLikedFeedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLikedFeedListBinding bind(@NonNull View view, @Nullable Object component) {
    // Only for a view already inflated from this layout.
    return (FragmentLikedFeedListBinding)bind(component, view, 2131558516);
  }
}
