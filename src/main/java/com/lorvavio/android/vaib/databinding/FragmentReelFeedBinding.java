/*
 * Holds typed references to a screen's back button, list, pull-to-refresh container and title
 * text, and offers static ways to obtain them. bind wraps a view that is already inflated, and
 * inflate first builds the view tree from the layout resource. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one. So every
 * path ends in ViewDataBinding.bind or inflateInternal with the same layout id, and the concrete
 * subclass supplies the views through the protected constructor.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentReelFeedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView reelList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Each view is stored once in a final field, so a binding never points at a different view after
   * it is constructed.
   */
  protected FragmentReelFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, RecyclerView reelList, SmartRefreshLayout refreshLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.reelList = reelList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Deprecated
  public static FragmentReelFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base ViewDataBinding.bind returns the base type rather than
    // this class.
    return (FragmentReelFeedBinding)bind(component, view, 2131558539);
  }

  public static FragmentReelFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReelFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558539, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReelFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558539, null, false, component);
  }

  @NonNull
  public static FragmentReelFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReelFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
