/*
 * Declares typed view references for the followed list layout, including nested bindings for two
 * included layouts, the top app bar and the empty-explore view. It also holds a bindable
 * FollowedInfViewModel slot. Callers inflate or bind through the static factories, which all end
 * in ViewDataBinding with the fragment_followed_inf_list layout id. They then supply a model
 * through setViewModel, which the subclass implements to drive the views' text and visibility from
 * the model's values. Every view field is final and set once in the protected constructor.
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

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.profile.FollowedInfViewModel;
import com.lorvavio.android.vaib.widget.NcwRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFollowedInfListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * This is a nested binding, not a view. Its root, variables and pending work belong to the
   * included layout's binding.
   */
  @NonNull
  public final ViewEmptyExploreBinding emptyExploreLayout;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  /**
   * A MaterialTextView; the subclass writes the formatted followed count into it.
   */
  @NonNull
  public final MaterialTextView imageView;

  @NonNull
  public final NcwRecyclerView listView;

  /**
   * The subclass sets this to INVISIBLE while search mode is on and VISIBLE otherwise.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  /**
   * The subclass passes the search mode flag for this layout to MenuHelper.setVisible.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding for the included top app bar. The subclass sets its icon, divider and title,
   * and toggles its root with search mode.
   */
  @NonNull
  public final ViewTopAppBarBinding topAppBar;

  /**
   * Read by the subclass on every rebind. Null is allowed and leaves the bound values at their
   * defaults.
   */
  @Bindable
  protected FollowedInfViewModel mViewModel;

  /**
   * The implementation passes 6 for _localFieldCount, one per index its onFieldChange handles.
   */
  protected FragmentFollowedInfListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView countText, MaterialCardView cardView,
      ViewEmptyExploreBinding emptyExploreLayout, ConstraintLayout emptyStateLayout,
      MaterialTextView imageView, NcwRecyclerView listView, AppCompatImageView imageView1,
      ConstraintLayout bottomLayout, SmartRefreshLayout refreshLayout,
      ViewTopAppBarBinding topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.cardView = cardView;
    this.emptyExploreLayout = emptyExploreLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.imageView = imageView;
    this.listView = listView;
    this.imageView1 = imageView1;
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static FragmentFollowedInfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowedInfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowedInfListBinding>inflateInternal(inflater, R.layout.fragment_followed_inf_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowedInfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowedInfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowedInfListBinding>inflateInternal(inflater, R.layout.fragment_followed_inf_list, null, false, component);
  }

  public static FragmentFollowedInfListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowedInfListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowedInfListBinding)bind(component, view, R.layout.fragment_followed_inf_list);
  }

  /**
   * Implementations store the model and schedule a rebind. The views change only when bindings
   * next execute.
   */
  public abstract void setViewModel(@Nullable FollowedInfViewModel viewModel);
}
