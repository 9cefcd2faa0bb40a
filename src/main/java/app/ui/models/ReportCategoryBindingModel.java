/*
 * Describes one category row for an Epoxy list that is bound through Android data binding. The
 * controller adds the model, and the full bind pushes the category and a click callback into the
 * row layout's variables. A rebind against an older model pushes only the values that differ.
 * equals, hashCode and the partial bind all compare category by value and the callback only by
 * whether it is set, so a new field must be added to all three.
 */
package app.ui.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lorvavio.android.vaib.BR;
import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.feedback.Report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy data-binding model for one report category row. Every setter calls onMutation() before writing a
 * field, and both bind hooks reject fields changed after the model was added.
 */
public class ReportCategoryBindingModel
    extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>,
    ReportCategoryModelBuilder {
  private Report.Category category;

  /**
   * Compared only by presence, so replacing one non-null callback with another counts as no change
   * to equals or to the partial rebind.
   */
  private Function1<Report.Category, Unit> rootClicked;

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.rv_item_report_influencer_category;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReportCategoryBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReportCategoryBindingModel that = (ReportCategoryBindingModel) o;
    if (category != null ? !category.equals(that.category) : that.category != null) {
      return false;
    }
    if ((rootClicked == null) != (that.rootClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (category != null ? category.hashCode() : 0);
    // Worked example: with super hash h, category hash c and a callback set, the result is 31 * (h
    // * 28629151 + c) + 1; clearing the callback lowers it by exactly 1.
    result = 31 * result + (rootClicked != null ? 1 : 0);
    return result;
  }

  /**
   * setVariable returns false when the layout declares no variable with that id, and the bind
   * turns that into an IllegalStateException, so a layout lacking category or rootClicked fails on
   * the first bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.category, category)) {
      throw new IllegalStateException("The attribute category was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.rootClicked, rootClicked)) {
      throw new IllegalStateException("The attribute rootClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Used when a view is reused for an updated model. A previous model of another class falls back
   * to the full bind; otherwise only differing variables are set, and setVariable's result is not
   * checked.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof ReportCategoryBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ReportCategoryBindingModel that = (ReportCategoryBindingModel) previousModel;
    if (category != null ? !category.equals(that.category) : that.category != null) {
      binding.setVariable(BR.category, category);
    }
    if ((rootClicked == null) != (that.rootClicked == null)) {
      binding.setVariable(BR.rootClicked, rootClicked);
    }
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    return;
  }

  @Override
  public ReportCategoryBindingModel setCategory(Report.Category category) {
    onMutation();
    this.category = category;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Paired with handlePostBind. Together they report a model edited between addTo and binding, or
   * while the bind runs.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder parentHolder,
      com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Both id overloads only narrow the return type, so chained calls keep this class's setters.
   */
  @Override
  public ReportCategoryBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReportCategoryBindingModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Only category is printed; the callback is left out.
   */
  @Override
  public String toString() {
    return "RvItemReportInfluencerCategoryBindingModel_{"
        + "category=" + category
        + "}"
        + super.toString();
  }

  /**
   * The builder name setOnCategoryClicked writes rootClicked, which the bind hands to the layout
   * variable of that name.
   */
  @Override
  public ReportCategoryBindingModel setOnCategoryClicked(Function1<Report.Category, Unit> rootClicked) {
    onMutation();
    this.rootClicked = rootClicked;
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the add-time validation that the pre-bind and post-bind checks rely
    // on.
    addWithDebugValidation(controller);
  }
}
