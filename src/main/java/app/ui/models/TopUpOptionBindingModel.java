/*
 * Describes one top-up option row bound through Android data binding. The row carries the option
 * state, a purchase click callback, and a coroutine scope and lifecycle owner for the layout to
 * use. The controller adds the model, the full bind pushes all four values into layout variables,
 * and a rebind against an older model pushes only the changed ones. equals, the partial bind and
 * hashCode treat option by value and the other three fields by presence alone, so a later field
 * must be handled in all of them.
 */
package app.ui.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lorvavio.android.vaib.BR;
import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.manager.billing.FnfOrder;
import com.lorvavio.android.vaib.ui.topup.TopUpOptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Epoxy data-binding model for one top-up option row. Setters call onMutation() before writing, and the
 * bind hooks reject changes made after the model was added.
 */
public class TopUpOptionBindingModel
    extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>,
    TopUpOptionModelBuilder {
  /**
   * Compared only as null or non-null, like click and lifecycleOwner, so swapping one scope
   * instance for another is invisible to equals and to the partial rebind.
   */
  private CoroutineScope coroutineScope;

  private Function1<FnfOrder.Type.IapProduct, Unit> click;

  /**
   * Bound to the layout variable named lifecycleOwner2, not lifecycleOwner.
   */
  private LifecycleOwner lifecycleOwner;

  /**
   * The only field compared by value, so TopUpOptionState.equals decides whether the row's option
   * is rebound.
   */
  private TopUpOptionState option;

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.rv_item_top_up_option;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TopUpOptionBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopUpOptionBindingModel that = (TopUpOptionBindingModel) o;
    if ((coroutineScope == null) != (that.coroutineScope == null)) {
      return false;
    }
    if ((click == null) != (that.click == null)) {
      return false;
    }
    if ((lifecycleOwner == null) != (that.lifecycleOwner == null)) {
      return false;
    }
    if (option != null ? !option.equals(that.option) : that.option != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // With super hash h, all three objects set and option hash o, the result is ((31 * (h *
    // 28629151 + 1) + 1) * 31 + o) * 31 + 1. The order differs from equals but covers the same
    // four fields, which keeps equal models hashing alike.
    result = result + (coroutineScope != null ? 1 : 0);
    result = 31 * result + (lifecycleOwner != null ? 1 : 0);
    result = 31 * result + (option != null ? option.hashCode() : 0);
    result = 31 * result + (click != null ? 1 : 0);
    return result;
  }

  /**
   * If rv_item_top_up_option lacks any of the four variables, setVariable returns false and the
   * bind throws an IllegalStateException naming that variable.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.coroutineScope, coroutineScope)) {
      throw new IllegalStateException("The attribute coroutineScope was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.lifecycleOwner2, lifecycleOwner)) {
      throw new IllegalStateException("The attribute lifecycleOwner2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.option, option)) {
      throw new IllegalStateException("The attribute option was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.click, click)) {
      throw new IllegalStateException("The attribute click was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another class falls back to the full bind. Otherwise each variable is set
   * only when it differs, without checking setVariable's result, so a new non-null click replacing
   * an old one is not pushed.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof TopUpOptionBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    TopUpOptionBindingModel that = (TopUpOptionBindingModel) previousModel;
    if ((coroutineScope == null) != (that.coroutineScope == null)) {
      binding.setVariable(BR.coroutineScope, coroutineScope);
    }
    if ((lifecycleOwner == null) != (that.lifecycleOwner == null)) {
      binding.setVariable(BR.lifecycleOwner2, lifecycleOwner);
    }
    if (option != null ? !option.equals(that.option) : that.option != null) {
      binding.setVariable(BR.option, option);
    }
    if ((click == null) != (that.click == null)) {
      binding.setVariable(BR.click, click);
    }
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    return;
  }

  @Override
  public TopUpOptionBindingModel setClick(
      Function1<FnfOrder.Type.IapProduct, Unit> click) {
    onMutation();
    this.click = click;
    return this;
  }

  @Override
  public TopUpOptionBindingModel setCoroutineScope(CoroutineScope coroutineScope) {
    onMutation();
    this.coroutineScope = coroutineScope;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * With handlePostBind, reports a model edited after addTo or during the bind itself.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder parentHolder,
      com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TopUpOptionBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * click is left out of the text, and lifecycleOwner appears under its binding name,
   * lifecycleOwner2.
   */
  @Override
  public String toString() {
    return "RvItemTopUpOptionBindingModel_{"
        + "coroutineScope=" + coroutineScope
        + ", lifecycleOwner2=" + lifecycleOwner
        + ", option=" + option
        + "}"
        + super.toString();
  }

  @Override
  public TopUpOptionBindingModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TopUpOptionBindingModel setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    onMutation();
    this.lifecycleOwner = lifecycleOwner;
    return this;
  }

  @Override
  public TopUpOptionBindingModel setOption(TopUpOptionState option) {
    onMutation();
    this.option = option;
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the add-time validation that handlePreBind and handlePostBind rely
    // on.
    addWithDebugValidation(controller);
  }
}
