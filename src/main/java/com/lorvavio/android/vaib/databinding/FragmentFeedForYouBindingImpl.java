/*
 * Concrete binding for the feed-for-you layout. It maps five view slots once, hands slots 1 to 4
 * to the parent's fields and keeps slot 0, the CoordinatorLayout root, to itself. With no
 * variables or observed fields, invalidateAll only sets bit 1 and requests a rebind, and
 * executeBindings only clears the flags. hasPendingBindings is therefore true between those two
 * calls.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public class FragmentFeedForYouBindingImpl extends FragmentFeedForYouBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // These slot numbers are the bindings indices read back in the private constructor. Adding an
    // id means choosing an unused slot and raising the mapBindings count of 5 to match.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.compose_view, 4);
  }

  // views
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Starts with all bits set. The constructor's invalidateAll narrows it to 1, and executeBindings
   * drops it to 0.
   */
  private long mDirtyFlags = -1L;
  public FragmentFeedForYouBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentFeedForYouBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (androidx.compose.ui.platform.ComposeView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
      );
    // Slot 0 is the layout root, so it is cast to the root's type instead of being found by id.
    // Its tag is cleared after lookup.
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // No variable ids are checked, so this returns true whatever the id.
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
