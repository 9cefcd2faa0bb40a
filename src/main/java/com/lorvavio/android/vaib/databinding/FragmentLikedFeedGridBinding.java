/*
 * Typed holder for the views of a liked-feed grid layout, with static factories that inflate the
 * layout or attach to an existing view of it. It carries no view-model variable: callers get the
 * app bar, scroll view, included empty-state binding, Compose host, recycler and refresh container
 * directly and drive them in code. Every inflate and bind overload reaches ViewDataBinding with
 * one shared layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLikedFeedGridBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the binding of an included empty-state layout rather than a View; its text is set by the
   * subclass.
   */
  @NonNull
  public final ViewEmptyExploreBinding emptyExplore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameter order differs from field order, so subclasses must pass the views in this
   * constructor order.
   */
  protected FragmentLikedFeedGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, NestedScrollView scrollView, ViewEmptyExploreBinding emptyExplore,
      ComposeView composeView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.emptyExplore = emptyExplore;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentLikedFeedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLikedFeedGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikedFeedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared layout id for all factories; with attachToRoot true the result is added to root,
    // otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentLikedFeedGridBinding>inflateInternal(inflater, 2131558515, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLikedFeedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentLikedFeedGridBinding>inflateInternal(inflater, 2131558515, null, false, component);
  }

  public static FragmentLikedFeedGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLikedFeedGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the same layout, because bind attaches to it and does not inflate.
    return (FragmentLikedFeedGridBinding)bind(component, view, 2131558515);
  }
}
