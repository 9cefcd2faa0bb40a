/*
 * Holds typed references to a root, an icon, a row and four text views, plus a bindable flag
 * balanceVisible that the concrete subclass reads when rebinding. Static bind wraps a view that is
 * already inflated, and inflate builds one from the layout resource. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the overload that takes one, so all
 * paths use the same layout id.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeBalanceViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView balanceIcon;

  @NonNull
  public final LinearLayoutCompat balanceRow;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView currencyText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * This is a boxed Boolean, so it can be null, and the subclass treats null as false when
   * unboxing. The subclass writes it through setBalanceVisible, which also marks the binding
   * dirty.
   */
  @Bindable
  protected Boolean balanceVisible;

  /**
   * Fields are assigned in the order of the parameters, so the subclass must pass the views in
   * exactly this sequence.
   */
  protected IncludeBalanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView balanceIcon, LinearLayoutCompat balanceRow,
      AppCompatTextView titleText, AppCompatTextView amountText, AppCompatTextView currencyText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.balanceIcon = balanceIcon;
    this.balanceRow = balanceRow;
    this.titleText = titleText;
    this.amountText = amountText;
    this.currencyText = currencyText;
    this.subtitleText = subtitleText;
  }

  @Deprecated
  public static IncludeBalanceViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeBalanceViewBinding)bind(component, view, 2131558544);
  }

  public static IncludeBalanceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, 2131558544, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558544, null, false, component);
  }

  @NonNull
  public static IncludeBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
