/*
 * Abstract data-binding base for the home feed page, which holds a ComposeView and a ViewPager2
 * and declares no bindable variables. The two-argument and one-argument inflate forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads and bind all
 * resolve R.layout.page_home_feed through ViewDataBinding. Callers use the exposed views directly,
 * since there is no data to bind.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvavio.android.vaib.R;

public abstract class PageHomeFeedBinding extends ViewDataBinding {
  /**
   * Final and set once by the subclass, so this reference is stable for the binding's lifetime.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the views already located. The order must be the ComposeView first, then
   * the pager.
   */
  protected PageHomeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PageHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory uses this same layout id, so inflate and bind agree on the layout.
    return ViewDataBinding.<PageHomeFeedBinding>inflateInternal(inflater, R.layout.page_home_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PageHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent. The caller attaches the root view.
    return ViewDataBinding.<PageHomeFeedBinding>inflateInternal(inflater, R.layout.page_home_feed, null, false, component);
  }

  public static PageHomeFeedBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageHomeFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view's layout maps to a different binding class.
    return (PageHomeFeedBinding)bind(component, view, R.layout.page_home_feed);
  }
}
