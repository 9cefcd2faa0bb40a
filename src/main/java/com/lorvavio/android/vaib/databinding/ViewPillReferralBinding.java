/*
 * Declares the binding for the referral pill layout. It holds one icon view reference fixed at
 * construction and two bindable values, an icon drawable and a label string, that a subclass
 * applies. Instances come from binding an inflated view or inflating the layout. The
 * component-free overloads fill in DataBindingUtil's default component.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public abstract class ViewPillReferralBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @Bindable
  protected Drawable mIcon;

  /**
   * The label is written through setText, not through a setter named after the field.
   */
  @Bindable
  protected String mLabel;

  protected ViewPillReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  /**
   * Accepts null; applying the value to a view is left to the implementing subclass.
   */
  public abstract void setText(@Nullable String label);

  @Deprecated
  public static ViewPillReferralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from view_pill_referral; component may be null.
    return (ViewPillReferralBinding)bind(component, view, R.layout.view_pill_referral);
  }

  public static ViewPillReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPillReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPillReferralBinding)inflateInternal(inflater, R.layout.view_pill_referral, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPillReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view, which the caller must
    // place.
    return (ViewPillReferralBinding)inflateInternal(inflater, R.layout.view_pill_referral, null, false, component);
  }

  @NonNull
  public static ViewPillReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPillReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
