/*
 * Declares the typed binding for the country code picker sheet: a card, a country list and a title
 * text are exposed as fields, next to a bindable view model. The subclass supplies the setter that
 * applies the view model. Inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.sheet_country_code_picker. They fall back to the default DataBindingComponent
 * when none is passed.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.phone.CountryCodeViewModel;
import com.lorvavio.android.vaib.widget.NcwRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SheetCountryCodePickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final NcwRecyclerView countryList;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Holds the view model for the sheet; setViewModel is abstract, so the subclass decides how a
   * new value reaches the views.
   */
  @Bindable
  protected CountryCodeViewModel mViewModel;

  protected SheetCountryCodePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, NcwRecyclerView countryList,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countryList = countryList;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CountryCodeViewModel viewModel);

  @NonNull
  public static SheetCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both plain inflate overloads pass the default component to the deprecated ones, so all
    // inflation follows one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the sheet is added to root; with root null only the sheet's own view
    // tree is created.
    return ViewDataBinding.<SheetCountryCodePickerBinding>inflateInternal(inflater, R.layout.sheet_country_code_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SheetCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetCountryCodePickerBinding>inflateInternal(inflater, R.layout.sheet_country_code_picker, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout elsewhere; the layout id selects the
   * binding class.
   */
  public static SheetCountryCodePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetCountryCodePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetCountryCodePickerBinding)bind(component, view, R.layout.sheet_country_code_picker);
  }
}
