/*
 * Wires an included pill layout into its parent and pushes fixed strings and an icon into it. The
 * pill is the only observed local field (id 0): a change reported by it sets bit 0x1, while
 * invalidateAll sets 0x2 and also invalidates the pill. executeBindings writes the description,
 * icon and title only when 0x2 is set, then always runs the pill's own pending bindings. So a
 * change in the pill alone re-executes the pill without rewriting its text.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

public class FragmentSwapUploadOptionBindingImpl extends FragmentSwapUploadOptionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Four slots in total: the layout included under view slot 0 becomes slot 1, and sViewsWithIds
    // supplies slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"view_pill_icon_title_desc"},
            new int[] {1},
            new int[] {2131558702});
  }

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362860, 2);
    sViewsWithIds.put(2131362823, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  // 0x1: included pill changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public FragmentSwapUploadOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSwapUploadOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ViewPillIconTitleDescBinding) bindings[1]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the pill as a contained binding so that its rebinds are tied to this parent.
    setContainedBinding(this.optionPill);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the pill as well refreshes both bindings on a full rebind; hasPendingBindings
    // checks the pill for the same reason.
    optionPill.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (optionPill.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included pill observes with the same lifecycle owner as this binding.
    optionPill.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPillChanged((ViewPillIconTitleDescBinding) object, fieldId);
    }
    return false;
  }
  private boolean onPillChanged(ViewPillIconTitleDescBinding optionPill, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks this binding dirty; any other field id returns false and leaves the
      // flags alone.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means a bit that a setter sets after this
    // point is kept for the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.optionPill.setDescription(this.getRoot().getResources().getString(2132017773));
      this.optionPill.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231174));
      this.optionPill.setTitle(this.getRoot().getResources().getString(2132017881));
    }
    executeBindingsOn(optionPill);
  }
}
