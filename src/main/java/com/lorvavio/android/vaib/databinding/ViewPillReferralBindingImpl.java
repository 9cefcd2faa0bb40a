/*
 * Binds a Drawable icon and a String label to the pill's AppCompatImageView and MaterialTextView.
 * setVariable sends id 23 to setIcon and id 48 to setText; both setters store their value, set
 * dirty bit 0x2, notify observers and request a rebind. executeBindings clears the flags and
 * applies both values from the current fields, so a rebind after either setter also reapplies the
 * other. The image view goes to the base class as iconView, while the root LinearLayout and the
 * text view stay private.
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
 * Shows the pill's icon and its text.
 */
public class ViewPillReferralBindingImpl extends ViewPillReferralBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map: all three views are found without ids.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView2;

  private long mDirtyFlags = -1L;

  public ViewPillReferralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 3 slots: the root, the icon and the text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewPillReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes the base class's iconView; slots 0 and 2 are kept here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    ((View) bindings[1]).setTag(null);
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
    if (23 == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (48 == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      // Ids other than 23 and 48 return false; a value of the wrong class throws
      // ClassCastException at the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIcon(@Nullable android.graphics.drawable.Drawable icon) {
    this.mIcon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable java.lang.String label) {
    // The value is stored in mLabel, which executeBindings writes to the text view.
    this.mLabel = label;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(48);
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
    // A null icon clears the image, since setImageDrawable(null) removes the drawable.
    this.iconView.setImageDrawable(mIcon);
    // Skips the update when the label's characters are unchanged; a null label clears the text.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mLabel);
  }
}
