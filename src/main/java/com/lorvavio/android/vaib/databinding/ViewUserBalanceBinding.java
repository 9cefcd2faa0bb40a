/*
 * Exposes the two icons and two text views of the view_user_balance layout, along with four
 * bindable inputs for the balance row: amount, secondary amount, label and icon drawable. Callers
 * get an instance from inflate or bind and set values through the abstract setters. The
 * implementing class applies those values on its next binding pass.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public abstract class ViewUserBalanceBinding extends ViewDataBinding {
  /**
   * The subclass's constructor fills this from the mapped bindings, but none of the four inputs is
   * bound to it.
   */
  @NonNull
  public final AppCompatImageView iconEndView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView secondaryAmountView;

  /**
   * The implementation writes mAmount into this view; mLabel goes to a text view that this type
   * does not expose.
   */
  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  protected String mSecondaryAmount;

  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mAmount;

  /**
   * The subclass supplies these views from bindings slots 5, 1, 3 and 2, in parameter order.
   */
  protected ViewUserBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconEndView, AppCompatImageView iconView,
      AppCompatTextView secondaryAmountView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconEndView = iconEndView;
    this.iconView = iconView;
    this.secondaryAmountView = secondaryAmountView;
    this.titleView = titleView;
  }

  /**
   * Every setter accepts null and only records the value; the views change on the next binding
   * pass.
   */
  public abstract void setSecondaryAmount(@Nullable String secondaryAmount);

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  public abstract void setLabel(@Nullable String label);

  public abstract void setAmount(@Nullable String amount);

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewUserBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here; inflateInternal inflates R.layout.view_user_balance and
   * returns its binding.
   */
  @NonNull
  @Deprecated
  public static ViewUserBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserBalanceBinding>inflateInternal(inflater, R.layout.view_user_balance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewUserBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUserBalanceBinding>inflateInternal(inflater, R.layout.view_user_balance, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than creating a new one.
   */
  public static ViewUserBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_user_balance.
    return (ViewUserBalanceBinding)bind(component, view, R.layout.view_user_balance);
  }
}
