/*
 * Connects a card-rooted list item to one optional click action. The constructor maps the inflated
 * views into the base class, wraps this object in a single click listener and marks the binding
 * dirty. The first executeBindings then hands that listener to BindingUtilsKt.bindOnClick for
 * description. setClickAction, or setVariable with id 49, stores the action in onAction, and
 * _internalCallbackOnClick reads it only when a click arrives.
 */
package com.lorvavio.android.vaib.databinding;

import callback.Callback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.capture.BindingUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RvItemNotificationSettingsPermissionBindingImpl
  extends RvItemNotificationSettingsPermissionBinding
  implements Callback.Listener
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final MaterialCardView rootCard;
  
  @Nullable
  private final View.OnClickListener clickListener;
  
  /**
   * Starts with every bit set until the constructor's invalidateAll runs; bit 2 means the click
   * listener must be attached, and setClickAction sets bit 1.
   */
  private long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Assigns slots 2 to 5 of the bindings array; slots 0 and 1 are not listed, so mapBindings
    // fills them from the root and from tagged views.
    viewsWithIds.put(2131362101, 2);
    sViewsWithIds.put(2131362345, 3);
    sViewsWithIds.put(2131362783, 4);
    sViewsWithIds.put(2131362131, 5);
  }
  
  public RvItemNotificationSettingsPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }
  
  private RvItemNotificationSettingsPermissionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 0, (ConstraintLayout)bindings[2], (AppCompatTextView)bindings[5], (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[4]);
    description.setTag(null);
    rootCard = ((MaterialCardView)bindings[0]);
    rootCard.setTag(null);
    setRootTag(view);
    clickListener = new Callback(this, 1);
    // Sets bit 2 so the first executeBindings attaches clickListener; without it description would
    // get no listener.
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    // Read at click time, so a later setClickAction works without re-attaching the listener, and a
    // null action makes the click do nothing. sourceId is ignored because this class creates only
    // one listener, with id 1.
    Function0<Unit> action = onAction;
    if (action != null) {
      action.invoke();
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Flags are copied and cleared under the lock, so a setter called during the pass marks work
      // for the next pass instead of losing it.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    if ((flags & 2L) != 0L) {
      BindingUtilsKt.bindOnClick(description, null, null, null, clickListener);
    }
  }
  
  public void setClickAction(@Nullable Function0<Unit> action)
  {
    onAction = action;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    if (49 == variableId)
    {
      // A value that is not a Function0 throws ClassCastException; any other id returns false,
      // telling the caller this layout has no such variable.
      setClickAction((Function0)variable);
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
