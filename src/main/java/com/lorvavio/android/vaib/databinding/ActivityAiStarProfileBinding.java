/*
 * Offers typed ways to get a binding for the activity_ai_star_profile layout. The overloads
 * without a component pass DataBindingUtil's default component to the ones that take one. Those
 * either inflate through ViewDataBinding.inflateInternal or attach to an existing view through
 * ViewDataBinding.bind. Both are keyed by R.layout.activity_ai_star_profile and return the binding
 * the data binding library makes for that layout.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

/**
 * Binding for the activity_ai_star_profile layout. No code binds views of this layout; it has its
 * root only.
 */
public abstract class ActivityAiStarProfileBinding extends ViewDataBinding {
  protected ActivityAiStarProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only forwards the component, root and count of observed fields to ViewDataBinding; the class
    // stores nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAiStarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiStarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiStarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; with a
    // null root there is no parent to take layout params from.
    return ViewDataBinding.<ActivityAiStarProfileBinding>inflateInternal(inflater, R.layout.activity_ai_star_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiStarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiStarProfileBinding>inflateInternal(inflater, R.layout.activity_ai_star_profile, null, false, component);
  }

  public static ActivityAiStarProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiStarProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiStarProfileBinding)bind(component, view, R.layout.activity_ai_star_profile);
  }
}
