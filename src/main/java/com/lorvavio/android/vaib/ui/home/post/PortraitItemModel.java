/*
 * Describes one portrait row as an Epoxy model fed by a Uri, a load function that receives a Uri,
 * and a coroutine scope. The load function sits in the base class behind a listener setter and
 * getter, while the uri and the scope are plain fields. Equality uses the uri's value but checks
 * the listener and the scope only for being present or absent. State is recorded when the model is
 * added to a controller and checked before and after each bind, so every setter must run before
 * the add.
 */
package com.lorvavio.android.vaib.ui.home.post;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

@SuppressLint("NonConstantResourceId")
public class PortraitItemModel extends PortraitItemBase implements GeneratedModel<PortraitItemBase.PortraitHolder>, PortraitItemModelBuilder {
  @Override
  public void handlePostBind(PortraitItemBase.PortraitHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return 2131558669;
  }

  @Override
  public PortraitItemModel setCoroutineScope(CoroutineScope coroutineScope) {
    // onMutation comes before the write so that changes made after the model has been added to a
    // controller are rejected rather than silently bound.
    this.onMutation();
    this.coroutineScope = coroutineScope;
    return this;
  }

  @Override
  public PortraitItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PortraitItemModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PortraitItemModel setUri(Uri uri) {
    this.onMutation();
    this.uri = uri;
    return this;
  }

  @Override
  public PortraitItemModel setOnLoad(Function1<? super Uri, Unit> onLoad) {
    this.onMutation();
    // The listener is stored by the base class, so equals and hashCode read it back through
    // getOnLoadListener.
    super.setOnLoadListener(onLoad);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state recorded here after the base add is what the checks in handlePreBind and
    // handlePostBind compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(PortraitItemBase.PortraitHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PortraitItemBase.PortraitHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PortraitItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PortraitItemModel that = (PortraitItemModel) o;
    if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
      return false;
    }
    if ((getOnLoadListener() == null) != (that.getOnLoadListener() == null)) {
      return false;
    }
    // The scope is compared only by presence, so two models with different non-null scopes are
    // still equal.
    return (coroutineScope == null) == (that.coroutineScope == null);
 }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() equal to 1, a null uri, a listener set and no scope, the
    // steps give 28629151, then 887503682, then 31 * 887503682 = 27512614142. That last value
    // wraps in int arithmetic to 1742810366.
    int result = 28629151 * super.hashCode();
    result = result + (uri != null ? uri.hashCode() : 0);
    result = 31 * result + (getOnLoadListener() != null ? 1 : 0);
    result = 31 * result + (coroutineScope != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PortraitItemModel_{"
        + "item=" + uri
        + ", coroutineScope=" + coroutineScope
        + "}"
        + super.toString();
  }

  @Override
  protected PortraitItemBase.PortraitHolder createNewHolder(ViewParent parent) {
    return new PortraitItemBase.PortraitHolder();
  }
}
