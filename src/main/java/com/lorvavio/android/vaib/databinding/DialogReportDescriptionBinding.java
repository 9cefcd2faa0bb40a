/*
 * Gives typed entry points for the dialog_report_description layout. The inflate overloads inflate
 * R.layout.dialog_report_description through ViewDataBinding.inflateInternal, and the bind
 * overloads attach a binding to a view already inflated from that layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), which can be null, to the overloads that
 * take one.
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
 * Binding for the dialog_report_description layout. The dialog that shows this layout is not in
 * the code; it has its root only.
 */
public abstract class DialogReportDescriptionBinding extends ViewDataBinding {
  /**
   * Only subclasses construct this; _localFieldCount is how many observable fields the subclass
   * watches.
   */
  protected DialogReportDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogReportDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReportDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; with a null root it is
    // returned unattached.
    return ViewDataBinding.<DialogReportDescriptionBinding>inflateInternal(inflater, R.layout.dialog_report_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogReportDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReportDescriptionBinding>inflateInternal(inflater, R.layout.dialog_report_description, null, false, component);
  }

  public static DialogReportDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_report_description, since the layout id picks
    // the binding type that this cast expects.
    return (DialogReportDescriptionBinding)bind(component, view, R.layout.dialog_report_description);
  }
}
