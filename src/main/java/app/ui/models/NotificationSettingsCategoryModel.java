/*
 * Epoxy data-binding model for one row that carries a single title string into its layout. Setters
 * record a mutation and store the value, and addTo registers the model with a controller. On bind,
 * the title is pushed into the layout's binding, either in full or, when a previous model of the
 * same class is given, only if the title changed. equals and hashCode cover the title, so diffing
 * and the bind-time checks see title changes.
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

public class NotificationSettingsCategoryModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, RowModelBuilder {
  /**
   * Title for the row; null is allowed and is compared and hashed as its own value, contributing 0
   * to the hash.
   */
  private String titleText;

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout resource id this model inflates unless another layout is set on it.
    return 2131558664;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof NotificationSettingsCategoryModel)) {
      return false;
    }
    // The superclass fields, such as the id, are compared before the title, so two rows with equal
    // titles but different ids are still unequal.
    if (!super.equals(obj)) {
      return false;
    }
    NotificationSettingsCategoryModel that = (NotificationSettingsCategoryModel) obj;
    if ((this.titleText != null ? !this.titleText.equals(that.titleText) : that.titleText != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (titleText != null ? titleText.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable for binding id 71, and that
    // is turned into an exception.
    if (!dataBinding.setVariable(71, titleText)) {
      throw new IllegalStateException("The attribute titleText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof NotificationSettingsCategoryModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    NotificationSettingsCategoryModel that = (NotificationSettingsCategoryModel) previousModel;
    // Only a changed title is re-set. Example: previous "A" and new "A" leaves the binding
    // untouched, while new null after "A" sets null.
    if ((this.titleText != null ? !this.titleText.equals(that.titleText) : that.titleText != null)) {
      dataBinding.setVariable(71, titleText);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Runs after binding and checks the model's state against the state recorded when it was
    // added, reporting this message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NotificationSettingsCategoryModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationSettingsCategoryModel setIds(@Nullable Number... ids) {
    // This method is named setIds, but it still forwards to the superclass id(Number...), which
    // combines the numbers into one id and returns this model for chaining.
    super.id(ids);
    return this;
  }

  @Override
  public NotificationSettingsCategoryModel setTitleText(String titleText) {
    // Every setter calls onMutation() before assigning its field, and new setters should keep that order.
    this.onMutation();
    this.titleText = titleText;
    return this;
  }

  @Override
  public String toString() {
    return "RvItemNotificationSettingsCategoryBindingModel_{"
        + "titleText=" + titleText
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first and then registered for debug validation, so the pre-bind and
    // post-bind checks compare against its state at this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
