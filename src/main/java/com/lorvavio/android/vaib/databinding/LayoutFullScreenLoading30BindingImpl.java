/*
 * Binds one nullable Boolean, loading, to the visibility of the root RelativeLayout. setVariable
 * routes id 51 to setLoading, which stores the value, sets dirty bit 0x2, notifies observers of
 * property 51 and requests a rebind. executeBindings then clears the flags and sets the root to
 * VISIBLE or GONE.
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
 * Shows the loading cover (the root) while loading is true.
 */
public class LayoutFullScreenLoading30BindingImpl extends LayoutFullScreenLoading30Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view needs an id lookup; the only slot is the root.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public LayoutFullScreenLoading30BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 1 slot: the root alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutFullScreenLoading30BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root itself becomes rootLayout, so hiding it hides the whole layout.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]);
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
    // Any other id returns false; a non-Boolean value for id 51 throws ClassCastException at the
    // cast.
    if (51 == variableId) {
      setLoading((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable java.lang.Boolean loading) {
    this.mLoading = loading;
    synchronized(this) {
      // The OR keeps any flag already pending, such as 0x1 from invalidateAll.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(51);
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
    // Runs whatever bit was set. safeUnbox turns null into false, so null gives GONE, TRUE gives
    // VISIBLE and FALSE gives GONE.
    this.rootLayout.setVisibility(safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
  }
}
