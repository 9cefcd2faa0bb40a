/*
 * Epoxy data-binding model for a row whose only state is a callback with no arguments, passed to
 * the layout as a binding variable. The setter records a mutation and stores the callback, and
 * addTo registers the model with a controller. Binding sets the variable in full, or against a
 * previous model of this class only when the callback switched between null and non-null. equals
 * and hashCode look only at whether the callback is present, so apart from that the row's equality
 * comes from the superclass.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NotificationSettingsPermissionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, NotificationSettingsPermissionModelBuilder {
  /**
   * Kotlin function with no arguments returning Unit; null is allowed and counts as absent.
   */
  private Function0<Unit> launchPermissionClicked;

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout resource id inflated for this row by default.
    return 2131558668;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof NotificationSettingsPermissionModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    NotificationSettingsPermissionModel that = (NotificationSettingsPermissionModel) obj;
    // Only presence is compared, so two rows with different non-null callbacks are equal if the
    // superclass fields match.
    if (((this.launchPermissionClicked == null) != (that.launchPermissionClicked == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (launchPermissionClicked != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Binding fails with this exception when the layout has no variable for binding id 49.
    if (!dataBinding.setVariable(49, launchPermissionClicked)) {
      throw new IllegalStateException("The attribute launchPermissionClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof NotificationSettingsPermissionModel)) {
      // A different previous class means no diff, so the full bind runs.
      setDataBindingVariables(dataBinding);
      return;
    }
    NotificationSettingsPermissionModel that = (NotificationSettingsPermissionModel) previousModel;
    if (((this.launchPermissionClicked == null) != (that.launchPermissionClicked == null))) {
      // Runs only on a null/non-null switch; replacing one callback with another leaves the
      // earlier one in the binding.
      dataBinding.setVariable(49, launchPermissionClicked);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Checks after binding that the state still matches the state recorded when the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // Checks before binding for changes made after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NotificationSettingsPermissionModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationSettingsPermissionModel ids(@Nullable Number... ids) {
    // The superclass combines the numbers into one id; returns this model for chaining.
    super.id(ids);
    return this;
  }

  @Override
  public NotificationSettingsPermissionModel setLaunchPermissionClicked(
      Function0<Unit> launchPermissionClicked) {
    // Calls onMutation() before assigning, as the other setters do.
    this.onMutation();
    this.launchPermissionClicked = launchPermissionClicked;
    return this;
  }

  @Override
  public String toString() {
    // Prints no fields, so the string is the empty braces followed by the superclass text.
    return "RvItemNotificationSettingsPermissionBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds first, then captures the state used by the pre-bind and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
