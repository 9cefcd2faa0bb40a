/*
 * Describes one previous-chat row as an Epoxy model. Its setters store a PreviousChat and a
 * no-argument callback, equality and hashCode are computed from them, and each call makes a fresh
 * PreviousChatHolder. When the model is added to a controller its state is recorded. The checks
 * before and after each bind compare against that record, so the model must not change once it is
 * added.
 */
package com.lorvavio.android.vaib.ui.adapter;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class PreviousChatItemModel extends PreviousChatItemBase
    implements GeneratedModel<PreviousChatItemBase.PreviousChatHolder>, PreviousChatItemModelBuilder {
  @Override
  public void handlePostBind(PreviousChatItemBase.PreviousChatHolder object, int index) {
    // A model whose state changed during the bind call itself fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return 2131558670;
  }

  @Override
  public PreviousChatItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PreviousChatItemModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PreviousChatItemModel setCallback(Function0<Unit> callback) {
    // onMutation runs before the write so that Epoxy can reject changes made after the model has
    // been added to a controller.
    this.onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public PreviousChatItemModel setPreviousChat(PreviousChat previousChat) {
    this.onMutation();
    this.previousChat = previousChat;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first. The debug validation then records the state that the pre-bind and
    // post-bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(PreviousChatItemBase.PreviousChatHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PreviousChatItemBase.PreviousChatHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PreviousChatItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PreviousChatItemModel that = (PreviousChatItemModel) o;
    if (previousChat != null ? !previousChat.equals(that.previousChat) : that.previousChat != null) {
      return false;
    }
    // Callbacks count only by whether they are null. Two rows with different non-null callbacks
    // are therefore equal, and a new lambda alone does not mark the row as changed.
    return (callback == null) == (that.callback == null);
 }

  @Override
  public int hashCode() {
    // Example: if super.hashCode() is 1, previousChat is null and a callback is set, the result is
    // 28629151, and then 31 * 28629151 + 1 = 887503682. Larger values wrap around in int
    // arithmetic without error.
    int result = 28629151 * super.hashCode();
    result = result + (previousChat != null ? previousChat.hashCode() : 0);
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreviousChatItemModel_{"
        + "previousChat=" + previousChat
        + "}"
        + super.toString();
  }

  @Override
  protected PreviousChatItemBase.PreviousChatHolder createNewHolder(ViewParent parent) {
    return new PreviousChatItemBase.PreviousChatHolder();
  }
}
