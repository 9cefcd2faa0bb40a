/*
 * Abstract data-binding base for a full-screen loading layout that holds a FrameLayout root, a
 * ConstraintLayout content area and a MaterialTextView title. It stores bindable loading and title
 * values. Callers change them through setLoading and setTitle, which the concrete subclass
 * implements so that it can schedule a rebind. Every factory method ends in ViewDataBinding with
 * R.layout.layout_full_screen_loading_title, and the short forms use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutFullScreenLoadingTitleBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once in the constructor, so they stay valid for the
   * life of the binding.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * Value backing setLoading. It may be null, and a null value reads as false when unboxed
   * null-safely.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * Value backing setTitle. A null title is kept as null rather than turned into an empty string.
   */
  @Bindable
  protected String mTitle;

  /**
   * The subclass passes the views in this order: root, content, title. It must match the parameter
   * order, because all three are plain view types and a wrong order surfaces only as a cast
   * failure.
   */
  protected LayoutFullScreenLoadingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ConstraintLayout contentLayout, MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  /**
   * Implementations store the value and schedule a rebind instead of touching the views directly.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static LayoutFullScreenLoadingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFullScreenLoadingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFullScreenLoadingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload uses this same layout id. Changing it in one place would split inflate and
    // bind across different layouts.
    return ViewDataBinding.<LayoutFullScreenLoadingTitleBinding>inflateInternal(inflater, R.layout.layout_full_screen_loading_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFullScreenLoadingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere yet.
    return ViewDataBinding.<LayoutFullScreenLoadingTitleBinding>inflateInternal(inflater, R.layout.layout_full_screen_loading_title, null, false, component);
  }

  public static LayoutFullScreenLoadingTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFullScreenLoadingTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if ViewDataBinding.bind returns a binding of another type for this
    // view.
    return (LayoutFullScreenLoadingTitleBinding)bind(component, view, R.layout.layout_full_screen_loading_title);
  }
}
