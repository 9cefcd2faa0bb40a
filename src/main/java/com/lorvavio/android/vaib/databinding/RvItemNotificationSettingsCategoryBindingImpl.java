/*
 * Binds one nullable String, categoryName, to the row's MaterialTextView. setVariable maps id 71
 * to setCategoryName, which stores the value, sets dirty bit 0x2, notifies observers of id 71 and
 * requests a rebind. executeBindings clears the flags and writes the text. The root FrameLayout is
 * passed to the base class as a field, while the text view stays private here.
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
 * Shows the category name (variable titleText, as NotificationSettingsCategoryModel sets it).
 */
public class RvItemNotificationSettingsCategoryBindingImpl extends RvItemNotificationSettingsCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map: both views are found without ids.
    sViewsWithIds = null;
  }

  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView1;

  private long mDirtyFlags = -1L;

  public RvItemNotificationSettingsCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 2 slots: the root and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RvItemNotificationSettingsCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root FrameLayout, goes to the base class; slot 1 is kept here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]);
    this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
    if (71 == variableId) {
      setCategoryName((java.lang.String) variable);
    }
    else {
      // Any id other than 71 returns false; a non-String value for 71 throws ClassCastException at
      // the cast.
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategoryName(@Nullable java.lang.String categoryName) {
    this.categoryName = categoryName;
    synchronized(this) {
      // The OR leaves 0x1 from invalidateAll in place if a rebind is already pending.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // TextViewBindingAdapter.setText skips the update when the characters are unchanged, so
    // rebinding the same name leaves the view as is; a null name clears the text.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryName);
  }
}
