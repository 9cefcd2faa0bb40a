/*
 * Declares the typed binding for a top-up option row: it exposes the single label view and holds
 * the four bindable variables that the subclass sets and reads. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.rv_item_top_up_option. Each uses
 * the default DataBindingComponent unless one is passed, so the row is always built from that one
 * layout.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.manager.billing.FnfOrder;
import com.lorvavio.android.vaib.ui.topup.TopUpOptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class RvItemTopUpOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  /**
   * Handed to bindOnClick together with the click listener; a new value re-attaches the listener.
   */
  @Bindable
  protected CoroutineScope itemState;

  @Bindable
  protected LifecycleOwner lifecycleOwner;

  /**
   * Receives the option's product on tap; while it is null, taps do nothing.
   */
  @Bindable
  protected Function1<FnfOrder.Type.IapProduct, Unit> onProductSelected;

  /**
   * Supplies the label text, background, enabled flag and product for the row.
   */
  @Bindable
  protected TopUpOptionState topUpOptionState;

  /**
   * labelView must be the view built from the layout, since every update targets it.
   */
  protected RvItemTopUpOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  @NonNull
  public static RvItemTopUpOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both plain overloads pass the default component to the deprecated ones, so all inflation
    // follows one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemTopUpOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemTopUpOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemTopUpOptionBinding>inflateInternal(inflater, R.layout.rv_item_top_up_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RvItemTopUpOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemTopUpOptionBinding>inflateInternal(inflater, R.layout.rv_item_top_up_option, null, false, component);
  }

  public static RvItemTopUpOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemTopUpOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for an already inflated
    // view; the result is cast to this type.
    return (RvItemTopUpOptionBinding)bind(component, view, R.layout.rv_item_top_up_option);
  }
}
