/*
 * Concrete subclass with no bound variables and no observed fields: it only locates the four views
 * and keeps a dirty flag for the library's rebind cycle to clear. The constructor maps the views,
 * clears the root's tag, marks the root, then calls invalidateAll, which sets the flag and
 * requests a rebind. executeBindings then just resets the flag to zero, after which
 * hasPendingBindings reports false.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentReelFeedBindingImpl extends FragmentReelFeedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array handed to the constructor; slot 0 is the root,
    // which the constructor casts to SmartRefreshLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362617, 1);
    sViewsWithIds.put(2131361905, 2);
    sViewsWithIds.put(2131362783, 3);
  }
  private long mDirtyFlags = -1L;

  public FragmentReelFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentReelFeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells the base class that there are no observed local fields, so onFieldChange has
    // nothing to report.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[0]
        , (TextView) bindings[3]
        );
    this.refreshLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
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
  }
}
