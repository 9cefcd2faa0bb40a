/*
 * Concrete binding for the liked-feed grid layout: it resolves seven view slots, sets the included
 * empty-state view's text from a string resource, and leaves the rest to the included binding. The
 * only dirty bits are 0x1, for changes reported by the included binding, and 0x2, for full
 * invalidation. Only 0x2 makes executeBindings touch the text, and every pass ends by running the
 * included binding's own bindings.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentLikedFeedGridBindingImpl extends FragmentLikedFeedGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: root at 0, scroll view at 1 hosting the included empty-state layout in slot 2,
    // and slots 3 to 6 from sViewsWithIds, which the constructor casts to the app bar, Compose
    // view, recycler and refresh layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[]{"view_empty_explore"},
        new int[]{2},
        new int[]{2131558686});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361893, 3);
    sViewsWithIds.put(2131362316, 4);
    sViewsWithIds.put(2131362700, 5);
    sViewsWithIds.put(2131362617, 6);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * Bit 0x1 is tested by no mask in executeBindings, so a change in the included binding marks
   * this one dirty without resetting the text.
   */
  private boolean onEmptyExploreChanged(ViewEmptyExploreBinding EmptyExplore, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public FragmentLikedFeedGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentLikedFeedGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included binding at id 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.lorvavio.android.vaib.databinding.ViewEmptyExploreBinding) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        );
    // The tags on the scroll view and the root served mapBindings; they are cleared once the views
    // are held in fields.
    this.scrollView.setTag(null);
    setContainedBinding(this.emptyExplore);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings acts on, so this is what gets the text set.
        mDirtyFlags = 0x2L;
    }
    emptyExplore.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (emptyExplore.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEmptyExploreChanged((ViewEmptyExploreBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.emptyExplore.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // The text comes from resources, so it is set only on the first pass and after
        // invalidateAll.
        this.emptyExplore.setText(getRoot().getResources().getString(2132018145));
    }
    // Runs the included binding so that the text just set reaches its views in this pass.
    executeBindingsOn(emptyExplore);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): emptyExplore
      flag 1 (0x2L): null
    flag mapping end*/
}
