/*
 * Declares the views and view-model slot of activity_edit_name, plus the static ways to obtain
 * such a binding. Callers either inflate the layout or bind a view already inflated from it. Each
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_edit_name, using
 * DataBindingUtil's default component when none is passed. The constructor only stores the
 * references a concrete subclass hands it, and setViewModel is left abstract for that subclass.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.profile.EditNameViewModel;

/**
 * Base binding for activity_edit_name: the name, email and bio inputs of EditNameViewModel, the
 * save text, the top bar and the loading cover.
 */
public abstract class ActivityEditNameBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * for the binding's whole life.
   */
  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final MaterialButton hintView;

  @NonNull
  public final MaterialTextView nameLimit;

  /**
   * titleLayout and topAppBar hold bindings rather than views, so the widgets inside them are
   * reached through those objects' own fields.
   */
  @NonNull
  public final LayoutFullScreenLoadingTitleBinding titleLayout;

  @NonNull
  public final ViewTopAppBarBinding topAppBar;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView hintTextView;

  @NonNull
  public final MaterialTextView nameTip;

  @Bindable
  protected EditNameViewModel mViewModel;

  protected ActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView saveText,
      MaterialButton hintView,
      MaterialTextView nameLimit,
      LayoutFullScreenLoadingTitleBinding titleLayout,
      ViewTopAppBarBinding topAppBar,
      MaterialTextView hintText,
      MaterialTextView hintTextView,
      MaterialTextView nameTip) {
    // _localFieldCount comes from the subclass and is only forwarded here; the eight references
    // that follow are stored in the order the fields are declared.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveText = saveText;
    this.hintView = hintView;
    this.nameLimit = nameLimit;
    this.titleLayout = titleLayout;
    this.topAppBar = topAppBar;
    this.hintText = hintText;
    this.hintTextView = hintTextView;
    this.nameTip = nameTip;
  }

  public abstract void setViewModel(@Nullable EditNameViewModel viewModel);

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app set through
    // setDefaultComponent, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.activity_edit_name, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.activity_edit_name, null, false, component);
  }

  public static ActivityEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditNameBinding)bind(component, view, R.layout.activity_edit_name);
  }
}
