/*
 * Fills the bottom dialog's views from a GeneralBottomActionCancelDialog.Args value. The
 * constructor maps the root and four child views and requests a first rebind. setArgs or
 * setVariable stores a new Args, sets a dirty bit and requests another rebind. Each
 * executeBindings pass then rewrites title, message, button texts and the two visibilities from
 * whatever mArgs holds.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

/**
 * Binds the dialog's Args (variable args) to the title, the message (hidden when absent) and the
 * two buttons (the negative one hidden unless showNegative).
 */
public class DialogGeneralBottomActionCancelBindingImpl extends DialogGeneralBottomActionCancelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because the four children are reached without id lookups; slots 1 to 4 come from the
    // layout's binding tags.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 comes from invalidateAll and 0x2 from setArgs. executeBindings does not test them and
   * rewrites every view on each pass.
   */
  private long mDirtyFlags = -1L;

  public DialogGeneralBottomActionCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: 0 for the root, then 1 title, 2 message, 3 positive button and 4 negative button,
    // in the order the superclass takes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogGeneralBottomActionCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root and each child have their binding tags cleared once the view has been mapped.
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
    setRootTag(root);
    // Runs after all fields are set, so the first rebind sees mArgs as null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 1 is the only id accepted, and it is routed to setArgs. Any other id leaves mArgs unchanged
    // and returns false.
    if (1 == variableId) {
      // The cast throws ClassCastException if a value of another type is passed for id 1.
      setArgs((com.lorvavio.android.vaib.dialog.GeneralBottomActionCancelDialog.Args) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArgs(@Nullable com.lorvavio.android.vaib.dialog.GeneralBottomActionCancelDialog.Args args) {
    // The field is written before the lock, and the dirty bit is set under it.
    this.mArgs = args;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Reports a change for the same id that setVariable routes here.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before reading mArgs, so a setArgs call made during this pass sets a bit
      // again and leads to another rebind.
      mDirtyFlags = 0;
    }
    // Read once into a local, so every view in this pass uses the same Args.
    com.lorvavio.android.vaib.dialog.GeneralBottomActionCancelDialog.Args args = mArgs;
    com.lorvavio.android.vaib.utils.UiText message = args != null ? args.getMessage() : null;
    app.capture.BindingUtilsKt.bindUiText(this.titleText, args != null ? args.getTitle() : null);
    app.capture.BindingUtilsKt.bindUiText(this.messageText, message);
    // With args null or a null message, the message view is GONE; otherwise it is VISIBLE.
    this.messageText.setVisibility(message != null ? View.VISIBLE : View.GONE);
    app.capture.BindingUtilsKt.bindUiText(this.positiveButton, args != null ? args.getPositiveButton() : null);
    app.capture.BindingUtilsKt.bindUiText(this.negativeButton, args != null ? args.getNegativeButton() : null);
    // Visible when args is null. For an Args with showNegative false, the negative button is GONE
    // while the positive one stays visible.
    this.negativeButton.setVisibility(args == null || args.getShowNegative() ? View.VISIBLE : View.GONE);
  }
}
