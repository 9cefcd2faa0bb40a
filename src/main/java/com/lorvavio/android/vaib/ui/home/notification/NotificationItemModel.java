/*
 * Describes one notification row as an Epoxy model built from a NotificationItem and a click
 * function that receives that item. The click function is stored through the base class's listener
 * setter, and equality and hashCode read it back through the getter. Setters must run before the
 * model is added to a controller, because the bind-time checks compare against the state recorded
 * at that point.
 */
package com.lorvavio.android.vaib.ui.home.notification;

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
public class NotificationItemModel extends NotificationItemBase
    implements GeneratedModel<NotificationItemBase.NotificationHolder> {
  @Override
  public void handlePostBind(NotificationItemBase.NotificationHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return 2131558663;
  }

  @Override
  public NotificationItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Several numbers can be combined into one id, which the base class works out from all of them.
   */
  public NotificationItemModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public NotificationItemModel setItem(NotificationItem item) {
    // Any change made after the model was added to a controller is caught here, before the field
    // is overwritten.
    this.onMutation();
    this.item = item;
    return this;
  }

  public NotificationItemModel setOnItemClick(
      Function1<? super NotificationItem, Unit> onItemClick) {
    this.onMutation();
    // The listener is kept by the base class rather than by a field here, so equals and hashCode
    // can reach it only through getOnItemClickListener.
    super.setOnItemClickListener(onItemClick);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recording the state after the base add gives handlePreBind and handlePostBind the value they
    // validate against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(NotificationItemBase.NotificationHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NotificationItemBase.NotificationHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NotificationItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NotificationItemModel that = (NotificationItemModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Only the presence of a click listener matters, so swapping one non-null listener for another
    // leaves the models equal.
    return (getOnItemClickListener() == null) == (that.getOnItemClickListener() == null);
 }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() equal to 2, a null item and no listener, the result is
    // 57258302, and then 31 * 57258302 + 0 = 1775007362.
    int result = 28629151 * super.hashCode();
    result = result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (getOnItemClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationItemModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }

  @Override
  protected NotificationItemBase.NotificationHolder createNewHolder(ViewParent parent) {
    return new NotificationItemBase.NotificationHolder();
  }
}
