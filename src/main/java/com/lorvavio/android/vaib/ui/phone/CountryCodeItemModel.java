/*
 * Describes one country-code row as an Epoxy model holding a CountryCodeModel and a selection
 * function that receives the chosen country. The selection function is kept by the base class and
 * reached through its listener setter and getter. Equality and hashCode use the country's value
 * and only the presence of the listener. The model must not change after it is added to a
 * controller, because each bind is checked against the state recorded then.
 */
package com.lorvavio.android.vaib.ui.phone;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class CountryCodeItemModel extends CountryCodeItemBase implements GeneratedModel<CountryCodeItemBase.CountryCodeHolder>, CountryCodeCallbacks {
  @Override
  public void handlePostBind(CountryCodeItemBase.CountryCodeHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return 2131558651;
  }

  @Override
  public CountryCodeItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CountryCodeItemModel setCountry(CountryCodeModel country) {
    // onMutation runs before the write so that Epoxy can refuse changes made after the model was
    // added to a controller.
    this.onMutation();
    this.country = country;
    return this;
  }

  @Override
  public CountryCodeItemModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CountryCodeItemModel setOnCountrySelected(
      Function1<? super CountryCodeModel, Unit> onCountrySelected) {
    this.onMutation();
    // The selection listener is kept by the base class, so equals and hashCode reach it through
    // getOnCountrySelectedListener.
    super.setOnCountrySelectedListener(onCountrySelected);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base add goes first, and then the state is recorded for the validation in handlePreBind
    // and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(CountryCodeItemBase.CountryCodeHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CountryCodeItemBase.CountryCodeHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CountryCodeItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CountryCodeItemModel that = (CountryCodeItemModel) o;
    if (country != null ? !country.equals(that.country) : that.country != null) {
      return false;
    }
    // Two rows with different non-null selection listeners compare equal, so only a different
    // country or a listener appearing or disappearing makes them differ.
    return (getOnCountrySelectedListener() == null) == (that.getOnCountrySelectedListener() == null);
 }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() equal to 0, a country whose hash is 10 and a listener set,
    // the steps give 0, then 10, then 31 * 10 + 1 = 311.
    int result = 28629151 * super.hashCode();
    result = result + (country != null ? country.hashCode() : 0);
    result = 31 * result + (getOnCountrySelectedListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CountryCodeItemModel_{"
        + "item=" + country
        + "}"
        + super.toString();
  }

  @Override
  protected CountryCodeItemBase.CountryCodeHolder createNewHolder(ViewParent parent) {
    // The parent is not used, and every call returns a new, empty holder.
    return new CountryCodeItemBase.CountryCodeHolder();
  }
}
