/*
 * Epoxy data-binding model for a toggle row that binds four values into its layout: an item, an
 * option, a nullable selection flag and a callback taking the item and the option. Each setter
 * records a mutation before storing its value, and addTo registers the model with a controller.
 * Binding sets all four variables in full or, given a previous model of the same class, only those
 * that changed. The three data fields are compared by value, while the callback counts only by
 * whether it is present.
 */
package app.ui.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.lorvavio.android.vaib.http.model.UserSettingItemData;
import com.lorvavio.android.vaib.http.model.UserSettingOptionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class NotificationSettingsItemToggleModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, NotificationSettingsItemToggleModelBuilder {
  private UserSettingItemData itemData;

  private UserSettingOptionData optionData;

  /**
   * Boxed, so a null selection stays distinct from false; equals and hashCode treat null as its
   * own value.
   */
  private Boolean isSelected;

  /**
   * Kotlin function of the item and the option, returning Unit; null is allowed.
   */
  private Function2<UserSettingItemData, UserSettingOptionData, Unit> optionClicked;

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return 2131558666;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof NotificationSettingsItemToggleModel)) {
      return false;
    }
    // The superclass fields are compared first, so different ids make the models unequal whatever
    // the row data is.
    if (!super.equals(obj)) {
      return false;
    }
    NotificationSettingsItemToggleModel that = (NotificationSettingsItemToggleModel) obj;
    if ((this.itemData != null ? !this.itemData.equals(that.itemData) : that.itemData != null)) {
      return false;
    }
    if ((this.optionData != null ? !this.optionData.equals(that.optionData) : that.optionData != null)) {
      return false;
    }
    if ((this.isSelected != null ? !this.isSelected.equals(that.isSelected) : that.isSelected != null)) {
      return false;
    }
    // Two different non-null callbacks pass this check; only null against non-null makes the
    // models unequal.
    if (((this.optionClicked == null) != (that.optionClicked == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (itemData != null ? itemData.hashCode() : 0);
    result = 31 * result + (optionData != null ? optionData.hashCode() : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    // The callback adds 1 when present and 0 when absent, never its own hash. Example: with a
    // superclass hash of 0, all data fields null and a callback set, the steps give 0, 0, 0 and
    // then 1.
    result = 31 * result + (optionClicked != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Variables are set in this order, and the first one the layout lacks throws, which leaves the
    // later variables unset.
    if (!dataBinding.setVariable(46, itemData)) {
      throw new IllegalStateException("The attribute itemData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(59, optionData)) {
      throw new IllegalStateException("The attribute optionData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(40, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(58, optionClicked)) {
      throw new IllegalStateException("The attribute optionClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Without a same-class previous model there is nothing to diff, so everything is bound.
    if (!(previousModel instanceof NotificationSettingsItemToggleModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    NotificationSettingsItemToggleModel that = (NotificationSettingsItemToggleModel) previousModel;
    if ((this.itemData != null ? !this.itemData.equals(that.itemData) : that.itemData != null)) {
      dataBinding.setVariable(46, itemData);
    }
    if ((this.optionData != null ? !this.optionData.equals(that.optionData) : that.optionData != null)) {
      dataBinding.setVariable(59, optionData);
    }
    if ((this.isSelected != null ? !this.isSelected.equals(that.isSelected) : that.isSelected != null)) {
      // Null and false are different here, so a change from null to false re-sets the flag.
      dataBinding.setVariable(40, isSelected);
    }
    if (((this.optionClicked == null) != (that.optionClicked == null))) {
      // The callback is re-sent only when it switches between null and non-null; a new non-null
      // callback after an old non-null one leaves the binding with the earlier callback.
      dataBinding.setVariable(58, optionClicked);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Checks after binding that the model's state matches the state recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // Checks before binding for changes made after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NotificationSettingsItemToggleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationSettingsItemToggleModel ids(@Nullable Number... ids) {
    super.id(ids);
    // The superclass combines the numbers into one id; this override returns the concrete type for
    // chaining.
    return this;
  }

  @Override
  public NotificationSettingsItemToggleModel setSelected(Boolean isSelected) {
    // Every setter calls onMutation() before assigning its field, and new setters should keep that order.
    this.onMutation();
    this.isSelected = isSelected;
    return this;
  }

  @Override
  public String toString() {
    // The callback is left out of the string; only the three data fields and the superclass text
    // appear.
    return "RvItemNotificationSettingsItemToggleBindingModel_{"
        + "itemData=" + itemData
        + ", optionData=" + optionData
        + ", isSelected=" + isSelected
        + "}"
        + super.toString();
  }

  @Override
  public NotificationSettingsItemToggleModel setItemData(UserSettingItemData itemData) {
    // Records the mutation before storing, in the same order as setSelected.
    this.onMutation();
    this.itemData = itemData;
    return this;
  }

  @Override
  public NotificationSettingsItemToggleModel setOptionClicked(
      Function2<UserSettingItemData, UserSettingOptionData, Unit> optionClicked) {
    // Storing a different non-null callback still records a mutation, even though equals ignores
    // which callback it is.
    this.onMutation();
    this.optionClicked = optionClicked;
    return this;
  }

  @Override
  public NotificationSettingsItemToggleModel setOptionData(UserSettingOptionData optionData) {
    this.onMutation();
    this.optionData = optionData;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model, then records its state for the debug checks run at bind time.
    addWithDebugValidation(controller);
  }
}
