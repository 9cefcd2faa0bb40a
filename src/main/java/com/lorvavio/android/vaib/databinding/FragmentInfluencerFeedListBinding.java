/*
 * Exposes the views of one fragment layout as typed fields and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload reaches ViewDataBinding with the same layout id, and the subclass the library returns
 * fills the fields and implements setViewModel. Callers get the recycler, the refresh container
 * and the included top bar binding without view lookups, then hand in an InfFeedListViewModel to
 * drive the bound values.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavio.android.vaib.ui.influencerprofile.InfFeedListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentInfluencerFeedListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the binding of an included layout, not a View; its setters are called from the
   * subclass's binding pass.
   */
  @NonNull
  public final ViewInfluencerFeedTopbarBinding topbar;

  @Bindable
  protected InfFeedListViewModel mViewModel;

  protected FragmentInfluencerFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ViewInfluencerFeedTopbarBinding topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and leads to null
   * values being passed to the top bar.
   */
  public abstract void setViewModel(@Nullable InfFeedListViewModel viewModel);

  @NonNull
  public static FragmentInfluencerFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfluencerFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfluencerFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories end here or in bind with the same layout id; changing one without the others
    // would make inflate and bind disagree about the layout.
    return ViewDataBinding.<FragmentInfluencerFeedListBinding>inflateInternal(inflater, 2131558514, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInfluencerFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfluencerFeedListBinding>inflateInternal(inflater, 2131558514, null, false, component);
  }

  public static FragmentInfluencerFeedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfluencerFeedListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already come from that layout, and the cast relies on the library returning
    // the matching subclass.
    return (FragmentInfluencerFeedListBinding)bind(component, view, 2131558514);
  }
}
