/*
 * Implements the reel feed binding for a layout with no binding variables, so its work is limited
 * to capturing views and tracking one dirty bit. The constructor asks mapBindings for four slots,
 * hands slots 1 to 3 to the base class and keeps slot 0 as the root. executeBindings only clears
 * dirtyFlags.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.imageview.ShapeableImageView;

public class RvItemReelFeedBindingImpl
  extends RvItemReelFeedBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  private long dirtyFlags = -1L;
  
  @NonNull
  private final ConstraintLayout rootLayout;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Slot 1 becomes the player view, 2 the thumbnail and 3 the compose view, as the constructor's
    // casts read them back.
    viewsWithIds.put(2131362599, 1);
    sViewsWithIds.put(2131362414, 2);
    sViewsWithIds.put(2131362094, 3);
  }
  
  public RvItemReelFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }
  
  private RvItemReelFeedBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 0, (ComposeView)bindings[3], (ShapeableImageView)bindings[2], (PlayerView)bindings[1]);
    rootLayout = ((ConstraintLayout)bindings[0]);
    // Clears the root's tag after mapBindings has used it; setRootTag then links the view to this
    // binding.
    rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // With nothing to bind, the pass only clears the flags, so hasPendingBindings returns false
      // until invalidateAll sets bit 1 again.
      dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }
}
