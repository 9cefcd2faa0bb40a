/*
 * Binds one variable, balanceVisible, to the root layout through MenuHelper.setVisible.
 * setVariable routes variable id 75 to setBalanceVisible, which stores the value, sets dirty bit
 * 0x1, notifies property 75 and requests a rebind. executeBindings takes and clears the dirty
 * flags. When either the variable bit or the full-rebind bit 0x2 is set, it unboxes the value and
 * applies it.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeBalanceViewBindingImpl extends IncludeBalanceViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362400, 1);
    sViewsWithIds.put(2131362809, 2);
    sViewsWithIds.put(2131362818, 3);
    sViewsWithIds.put(2131362451, 4);
    sViewsWithIds.put(2131362810, 5);
    sViewsWithIds.put(2131362856, 6);
  }
  // 0x1: balanceVisible changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public IncludeBalanceViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0 and six id-mapped views at 1 to 6; the casts in the constructor
    // pair each slot with its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private IncludeBalanceViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (LinearLayoutCompat) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[6]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with 0x2, so the first pass applies the current value
    // even if it was never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (75 == variableId) {
      setBalanceVisible((Boolean) variable);
    }
    else {
      // Any unknown id returns false, so a caller can tell that the variable was not handled.
      variableSet = false;
    }
    return variableSet;
  }

  public void setBalanceVisible(@Nullable Boolean BalanceVisible) {
    this.balanceVisible = BalanceVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean balanceVisible = this.balanceVisible;
    boolean balanceVisibleValue = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns null into false. For example, a fresh binding has flags 0x2; 0x2 & 0x3 is
      // non-zero and balanceVisible is null, so false is passed on.
      balanceVisibleValue = safeUnbox(balanceVisible);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      MenuHelper.setVisible(this.rootLayout, balanceVisibleValue);
    }
  }
}
