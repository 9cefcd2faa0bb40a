/*
 * Abstract data-binding base for a result card that holds a MaterialCardView, an icon view and one
 * bindable Boolean, success. The concrete subclass implements setSuccess to turn the value into an
 * icon and a message. Every inflate path goes through ViewDataBinding.inflateInternal with
 * R.layout.layout_post_result_snackbar, and bind goes through ViewDataBinding.bind with that same
 * id. The short overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.lorvavio.android.vaib.databinding;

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
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutPostResultSnackbarBinding extends ViewDataBinding {
  /**
   * The card and the icon are exposed as public final fields, set once by the subclass
   * constructor.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the last value given to setSuccess. It starts null, and a null value reads as false when
   * unboxed null-safely.
   */
  @Bindable
  protected Boolean mSuccess;

  /**
   * The view arguments arrive already located and cast by the subclass. This constructor only
   * stores them.
   */
  protected LayoutPostResultSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
  }

  /**
   * Implementations store the value and schedule a rebind, not an immediate view update.
   */
  public abstract void setSuccess(@Nullable Boolean success);

  @NonNull
  public static LayoutPostResultSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPostResultSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPostResultSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for this layout id, whose concrete type must be this
    // class or a subclass of it.
    return ViewDataBinding.<LayoutPostResultSnackbarBinding>inflateInternal(inflater, R.layout.layout_post_result_snackbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPostResultSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<LayoutPostResultSnackbarBinding>inflateInternal(inflater, R.layout.layout_post_result_snackbar, null, false, component);
  }

  public static LayoutPostResultSnackbarBinding bind(@NonNull View view) {
    // Uses the default component, so any component set globally on DataBindingUtil applies here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPostResultSnackbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the view belongs to a layout that binds to another class.
    return (LayoutPostResultSnackbarBinding)bind(component, view, R.layout.layout_post_result_snackbar);
  }
}
