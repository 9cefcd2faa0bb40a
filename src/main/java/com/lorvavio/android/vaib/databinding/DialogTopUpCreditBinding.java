/*
 * Declares the binding for the dialog_top_up_credit layout. It holds the balance TextView and an
 * EpoxyRecyclerView for the top-up options, with no variables. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with this layout id, and the shorter
 * ones supply the default DataBindingComponent. DialogTopUpCreditBindingImpl extends it and
 * supplies the two views after mapping the tree.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorvavio.android.vaib.R;

/**
 * Binding for the dialog_top_up_credit layout (TopUpCreditDialog): the balance and the coin
 * products.
 */
public abstract class DialogTopUpCreditBinding extends ViewDataBinding {
  /**
   * Nothing in the binding writes to this view, so any text shown here must be set by the code
   * that owns the binding.
   */
  @NonNull
  public final TextView tvBalance;

  /**
   * No models are bound here, so the list stays empty until the owner fills it.
   */
  @NonNull
  public final EpoxyRecyclerView rvTopUpOptions;

  protected DialogTopUpCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance, EpoxyRecyclerView rvTopUpOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.rvTopUpOptions = rvTopUpOptions;
  }

  @NonNull
  public static DialogTopUpCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTopUpCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopUpCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<DialogTopUpCreditBinding>inflateInternal(inflater, R.layout.dialog_top_up_credit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTopUpCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the root to its dialog or container.
    return ViewDataBinding.<DialogTopUpCreditBinding>inflateInternal(inflater, R.layout.dialog_top_up_credit, null, false, component);
  }

  public static DialogTopUpCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopUpCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree from this layout id and casts the result to this type.
    return (DialogTopUpCreditBinding)bind(component, view, R.layout.dialog_top_up_credit);
  }
}
