/*
 * Binds the balance row's four inputs to its views, each with its own dirty bit: 0x1 amount, 0x2
 * iconDrawable, 0x4 secondaryAmount, 0x8 label, plus 0x10 for a full refresh. Setters record a bit
 * and request a rebind. executeBindings clears the bits and pushes each changed value straight to
 * its view, with no derived values. It sends amount to titleView and label to the unexposed text
 * view at index 4.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

@SuppressWarnings("unchecked")
public class ViewUserBalanceBindingImpl extends ViewUserBalanceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Tells mapBindings to store the view whose id is guideline at index 5 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final AppCompatTextView mboundView4;

  private long mDirtyFlags = -1;

  public ViewUserBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
     // Asks for 6 slots, at indices 0 to 5; the last one is filled through sViewsWithIds.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewUserBalanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
     super(bindingComponent, root, 0 , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
     this.iconView.setTag(null);
     this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
     this.mboundView0.setTag(null);
     this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
     this.mboundView4.setTag(null);
     this.secondaryAmountView.setTag(null);
     this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies above the four variable bits, so each mask (0x11, 0x12, 0x14, 0x18) matches on
        // a full refresh.
        mDirtyFlags = 0x10L;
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
    // variable ids from the generated BR class
    boolean variableSet = true;
    // An unknown id returns false. Each branch checks the same id that its setter passes to
    // notifyPropertyChanged.
    if (68 == variableId) {
      setAmount((java.lang.String) variable);
    }
    else if (23 == variableId) {
      setIconDrawable((android.graphics.drawable.Drawable) variable);
    }
    else if (6 == variableId) {
      setSecondaryAmount((java.lang.String) variable);
    }
    else if (65 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSecondaryAmount(@Nullable String SecondaryAmount) {
    this.mSecondaryAmount = SecondaryAmount;
    synchronized(this) {
      // The lock guards mDirtyFlags against the bit swap in executeBindings; the field is written
      // first, so the next pass reads the new value.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setIconDrawable(@Nullable Drawable IconDrawable) {
    this.mIconDrawable = IconDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  @Override
  public void setAmount(@Nullable String Amount) {
    this.mAmount = Amount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (the count is 0), so this always returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the bits together means a setter call made during this pass is kept for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String amount = mAmount;
    android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
    java.lang.String secondaryAmount = mSecondaryAmount;
    java.lang.String label = mLabel;

    // Example: after setLabel alone, dirtyFlags is 0x8, so only the 0x18 check passes and only the
    // label view is rewritten.
    if ((dirtyFlags & 0x12L) != 0) {
        // The drawable is passed exactly as stored, null included.
        com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt.setDrawable(this.iconView, iconDrawable);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, label);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryAmountView, secondaryAmount);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, amount);
    }
  }
}
