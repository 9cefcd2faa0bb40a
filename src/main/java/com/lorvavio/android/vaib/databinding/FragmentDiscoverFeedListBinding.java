/*
 * Exposes typed references to the five views of the fragment_discover_feed_list layout, and static
 * factories that create or attach the binding. The overloads without a component add
 * DataBindingUtil's default component. The inflate overloads then pass the layout id to
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. A concrete
 * subclass looks the views up and stores them through the protected constructor, so the final
 * fields are set exactly once.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavio.android.vaib.R;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDiscoverFeedListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only a subclass calls this, passing the views it found. _localFieldCount tells the base class
   * how many observed sources to track. The views are stored as given, so the NonNull annotations
   * depend on the caller passing real views.
   */
  protected FragmentDiscoverFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      MaterialTextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentDiscoverFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDiscoverFeedListBinding>inflateInternal(inflater, R.layout.fragment_discover_feed_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentDiscoverFeedListBinding>inflateInternal(inflater, R.layout.fragment_discover_feed_list, null, false, component);
  }

  public static FragmentDiscoverFeedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverFeedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout id, because the base bind is keyed on
    // R.layout.fragment_discover_feed_list.
    return (FragmentDiscoverFeedListBinding)bind(component, view, R.layout.fragment_discover_feed_list);
  }
}
