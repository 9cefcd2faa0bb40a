/*
 * Applies the three bindable values to the card, the main image and a third image view using a
 * dirty-bit scheme. Each setter stores its value, sets one bit in mDirtyFlags, notifies observers
 * and requests a rebind. executeBindings later takes the bits and updates only the views whose
 * inputs changed. Bits 0x1, 0x2 and 0x4 belong to visible, highlighted and imageRequest. Bit 0x8
 * is the full-refresh bit that invalidateAll sets, and it is part of every mask.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.google.android.material.imageview.ShapeableImageView;

import app.capture.BindingUtilsKt;

@SuppressWarnings("unchecked")
public class ViewStateImageComposedBindingImpl extends ViewStateImageComposedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ShapeableImageView mboundView3;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the full-refresh
   * bit 0x8.
   */
  private long mDirtyFlags = -1;

  public ViewStateImageComposedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
     // The 4 is how many views mapBindings collects from the layout into the bindings array, at
     // indices 0 to 3.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewStateImageComposedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
     super(bindingComponent, root, 0 , (com.google.android.material.card.MaterialCardView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      );
     // Clears each mapped view's tag once it has been located. setRootTag then links the root to
     // this binding, and invalidateAll schedules the first full pass.
     this.cardView.setTag(null);
     this.imageView.setTag(null);
     this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
     this.mboundView0.setTag(null);
     this.mboundView3 = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
     this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies above the three variable bits, so the masks 0x9, 0xa and 0xc all match on a
        // full refresh.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings has cleared the bits.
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
    // An unknown id returns false, which tells the caller the variable belongs to another layout.
    // A value of the wrong type fails with ClassCastException at the cast.
    if (34 == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else if (39 == variableId) {
      setHighlighted((java.lang.Boolean) variable);
    }
    else if (29 == variableId) {
      setImageRequest((com.lorvavio.android.vaib.utils.coil.CoilRequestSrc) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.mVisible = Visible;
    // The field is written before the lock, and the bit is set under it, so a concurrent
    // executeBindings either sees the bit or leaves it for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setImageRequest(@Nullable CoilRequestSrc ImageRequest) {
    this.mImageRequest = ImageRequest;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base constructor was given 0 observable fields, so every field change is reported as not
    // handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the bits under one lock means a setter that runs during this pass sets
    // its bit for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean visible = mVisible;
    java.lang.Boolean highlighted = mHighlighted;
    com.lorvavio.android.vaib.utils.coil.CoilRequestSrc imageRequest = mImageRequest;

    float viewHighlighted_cornerRadiusDimen = 0f;
    boolean visible_viewVISIBLEViewGONE = false;
    int highlighted_viewColorSurface_highlighted_viewColorSurfaceVariant = 0;
    boolean highlighted_viewBoolean = false;

    // Mask 0x9 is the visible bit plus full refresh, and safeUnbox turns a null Boolean into
    // false. Example: after only setHighlighted, dirtyFlags is 0x2, so 0x2 & 0x9 is 0 and
    // visibility is not recomputed.
    if ((dirtyFlags & 0x9L) != 0) {
        visible_viewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(visible);
    }
    // If highlighted is true, the card takes the first color resource and the first dimension
    // resource of each pair; otherwise it takes the second. Both are chosen in this one branch, so
    // they always follow the same flag value.
    if ((dirtyFlags & 0xaL) != 0) {
        highlighted_viewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
        if((dirtyFlags & 0xaL) != 0) {
            if(highlighted_viewBoolean) {
                    dirtyFlags |= 0xa0L;
            }
            else {
                    dirtyFlags |= 0x50L;
            }
        }

        // color resource for the card foreground, depending on highlighted
        highlighted_viewColorSurface_highlighted_viewColorSurfaceVariant = highlighted_viewBoolean ? 2131099771 : 2131100452;

        // dimension resource for the card, depending on highlighted
        viewHighlighted_cornerRadiusDimen = highlighted_viewBoolean ? cardView.getResources().getDimension(2131165985) : cardView.getResources().getDimension(2131165969);
    }
    // The chosen dimension goes to bindStrokeWidth, and the color is wrapped in a ColorStateList
    // for the card foreground. Both run only under 0xa, so a highlight change never reloads the
    // image.
    if ((dirtyFlags & 0xaL) != 0) {
        BindingUtilsKt.bindStrokeWidth(this.cardView, viewHighlighted_cornerRadiusDimen);
        this.cardView.setCardForegroundColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(cardView, highlighted_viewColorSurface_highlighted_viewColorSurfaceVariant)));
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Only the request is passed; every later parameter of bindCoil is given null.
        BindingUtilsKt.bindCoil(this.imageView, imageRequest, null, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // The visible flag drives mboundView3, not the card or the main image.
        MenuHelper.setVisible(this.mboundView3, visible_viewVISIBLEViewGONE);
    }
  }
}
