/*
 * Binds a Report.Category and a Kotlin callback to a list row. The row's text shows the category's
 * display name, and a tap on the root FrameLayout calls the callback with that category.
 * setVariable routes id 8 to setCategory and id 61 to setOnCategorySelected; each setter stores
 * its value, sets dirty bit 0x2, notifies observers and requests a rebind. executeBindings clears
 * the flags, copies both fields into locals and rebuilds the text and the click listener from
 * them, so each rebind replaces the previous listener.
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
 * Shows a report category's name; a tap on the row hands the category to onCategorySelected
 * (variable rootClicked).
 */
public class RvItemReportInfluencerCategoryBindingImpl extends RvItemReportInfluencerCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map: the root and the text view are found without ids.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView1;

  private long mDirtyFlags = -1L;

  public RvItemReportInfluencerCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 2 slots: the root FrameLayout and the name text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RvItemReportInfluencerCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Neither view goes to the base class; both are held privately here.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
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
    if (8 == variableId) {
      setCategory((com.lorvavio.android.vaib.ui.feedback.Report.Category) variable);
    }
    else if (61 == variableId) {
      setOnCategorySelected((kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.ui.feedback.Report.Category, kotlin.Unit>) variable);
    }
    else {
      // Other ids return false; a value of the wrong class for 8 or 61 throws ClassCastException
      // at the cast.
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategory(@Nullable com.lorvavio.android.vaib.ui.feedback.Report.Category category) {
    this.category = category;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  public void setOnCategorySelected(@Nullable kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.ui.feedback.Report.Category, kotlin.Unit> onCategorySelected) {
    this.onCategorySelected = onCategorySelected;
    synchronized(this) {
      // Uses the same bit as setCategory; executeBindings rebuilds both outputs whichever bit is
      // set.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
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
    // Copies the fields to locals so the lambda below captures values fixed at this rebind; a
    // later setCategory changes what a tap delivers only after the next executeBindings.
    final com.lorvavio.android.vaib.ui.feedback.Report.Category category = this.category;
    final kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.ui.feedback.Report.Category, kotlin.Unit> onCategorySelected = this.onCategorySelected;
    // A null category clears the text instead of calling getDisplayName on null.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, category != null ? category.getDisplayName() : null);
    // A listener is set only when both values are non-null, and passing null removes any earlier
    // one. With category A and callback f, a tap calls f.invoke(A); if f is later set to null, the
    // next rebind removes the listener.
    this.mboundView0.setOnClickListener(category == null || onCategorySelected == null ? null : v -> onCategorySelected.invoke(category));
  }
}
