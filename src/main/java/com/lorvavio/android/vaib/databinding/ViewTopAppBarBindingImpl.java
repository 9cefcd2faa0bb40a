/*
 * Drives the top app bar from seven values, each with its own dirty bit: 0x1 title, 0x2
 * iconEnabled, 0x4 iconDrawable, 0x8 dividerVisible, 0x10 imageHidden, 0x20 textColor, 0x40
 * iconTint, plus 0x80 for a full refresh. Setters store a value, set its bit, notify observers and
 * request a rebind. executeBindings takes the bits and first derives each value that needs a
 * fallback or an inversion. It then writes the views in a second phase, with each write gated by
 * its own bit combined with 0x80. A null drawable, text color or tint falls back to a resource,
 * and null Booleans count as false.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ViewTopAppBarBindingImpl extends ViewTopAppBarBinding {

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
  private final ConstraintLayout mboundView0;

  @NonNull
  private final View mboundView1;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x80.
   */
  private long mDirtyFlags = -1;

  public ViewTopAppBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
     // Maps 4 views: the root, the icon, the title, and a plain View at index 3.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewTopAppBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
     super(bindingComponent, root, 0 , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (com.google.android.material.textview.MaterialTextView) bindings[2]
      );
     this.iconView.setTag(null);
     this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
     this.mboundView0.setTag(null);
     this.titleView.setTag(null);
    // Only this view's visibility is bound, driven by dividerVisible, so it is held as a plain
    // View.
    View view0 = (View) bindings[3];
     this.mboundView1 = view0;
    view0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 lies above all seven variable bits, so each mask, such as 0x81 or 0xc0, matches on
        // a full refresh as well as on its own change.
        mDirtyFlags = 0x80L;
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
    // setTextColor and setIconTint are reachable here even when the caller holds the base type,
    // which declares no setters for them.
    if (71 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (19 == variableId) {
      setIconEnabled((java.lang.Boolean) variable);
    }
    else if (27 == variableId) {
      setIconDrawable((android.graphics.drawable.Drawable) variable);
    }
    else if (41 == variableId) {
      setDividerVisible((java.lang.Boolean) variable);
    }
    else if (38 == variableId) {
      setImageHidden((java.lang.Boolean) variable);
    }
    else if (69 == variableId) {
      setTextColor((java.lang.Integer) variable);
    }
    else if (28 == variableId) {
      setIconTint((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setIconEnabled(@Nullable Boolean IconEnabled) {
    this.mIconEnabled = IconEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setIconDrawable(@Nullable Drawable IconDrawable) {
    this.mIconDrawable = IconDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setDividerVisible(@Nullable Boolean DividerVisible) {
    this.mDividerVisible = DividerVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setImageHidden(@Nullable Boolean ImageHidden) {
    this.mImageHidden = ImageHidden;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  public void setTextColor(@Nullable Integer TextColor) {
    this.mTextColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }
  /**
   * Sets bit 0x40, which feeds mask 0xc0; a null tint is replaced by a color resource when
   * binding.
   */
  public void setIconTint(@Nullable Integer IconTint) {
    this.mIconTint = IconTint;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(28);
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
    // Reading and zeroing the bits under one lock means a setter called during this pass sets a
    // fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.Boolean iconEnabled = mIconEnabled;
    android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
    java.lang.Boolean dividerVisible = mDividerVisible;
    java.lang.Boolean imageHidden = mImageHidden;
    java.lang.Integer textColor = mTextColor;
    java.lang.Integer iconTint = mIconTint;

    android.graphics.drawable.Drawable iconDrawableJavaLangObjectNull = null;
    boolean dividerVisibleViewVISIBLEViewGONE = false;
    android.graphics.drawable.Drawable iconDrawableViewViewGONEIconDrawableAppCompatResourcesGetDrawableViewIconViewContextComGoogleAndroidMaterialR_drawableMtrl_ic_clearAppCompatResourcesGetDrawable = null;
    int stringTextColorViewGetContextGetColorViewR_color_viewColorOnSurfaceTextColorGetIntValue = 0;
    int iconTintOrDefault = 0;
    boolean imageHidden_viewBoolean = false;
    boolean iconDrawableViewViewGONE = false;
    boolean textColorIsNull = false;
    boolean iconTintIsNull = false;

    // Mask 0x84 is iconDrawable plus full refresh. The null test is kept and reused below to
    // choose the fallback drawable.
    if ((dirtyFlags & 0x84L) != 0) {
                    // read iconDrawable == null
        iconDrawableViewViewGONE = (iconDrawable) == (null);
        if((dirtyFlags & 0x84L) != 0) {
            if(iconDrawableViewViewGONE) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
    }
    if ((dirtyFlags & 0x88L) != 0) {
        dividerVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(dividerVisible);
    }
    // The value is unboxed, negated and unboxed again, so null and false both give true. Example:
    // with imageHidden null, safeUnbox gives false, the negation gives true, and the icon is
    // passed true.
    if ((dirtyFlags & 0x90L) != 0) {
                // read !imageHidden
        imageHidden_viewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!(androidx.databinding.ViewDataBinding.safeUnbox(imageHidden))));
    }
    if ((dirtyFlags & 0xa0L) != 0) {
                    // read textColor == null
        textColorIsNull = (textColor) == (null);
        if((dirtyFlags & 0xa0L) != 0) {
            if(textColorIsNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
    }
    if ((dirtyFlags & 0xc0L) != 0) {
                    // read iconTint == null
        iconTintIsNull = (iconTint) == (null);
        if((dirtyFlags & 0xc0L) != 0) {
            if(iconTintIsNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
    }
    // Any non-null Integer is used as a raw color int. Example: with textColor null and only the
    // full-refresh bit set, 0x80 & 0xa0 is nonzero, so the title color is read from the fallback
    // resource.
    if ((dirtyFlags & 0xa0L) != 0) {
                    // read textColor, or the default color resource when it is null
        stringTextColorViewGetContextGetColorViewR_color_viewColorOnSurfaceTextColorGetIntValue = (textColor != null) ? textColor.intValue() : getColorFromResource(titleView, 2131099683);
    }
    // A null drawable is replaced by one loaded through AppCompatResources from the icon's
    // context, so setImageDrawable below receives that fallback and not null.
    if ((dirtyFlags & 0x84L) != 0) {
        if (iconDrawableViewViewGONE) {
            iconDrawableViewViewGONEIconDrawableAppCompatResourcesGetDrawableViewIconViewContextComGoogleAndroidMaterialR_drawableMtrl_ic_clearAppCompatResourcesGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), 2131231087);
        }
        else {
            iconDrawableViewViewGONEIconDrawableAppCompatResourcesGetDrawableViewIconViewContextComGoogleAndroidMaterialR_drawableMtrl_ic_clearAppCompatResourcesGetDrawable = iconDrawable;
        }
        iconDrawableJavaLangObjectNull = iconDrawableViewViewGONEIconDrawableAppCompatResourcesGetDrawableViewIconViewContextComGoogleAndroidMaterialR_drawableMtrl_ic_clearAppCompatResourcesGetDrawable;
    }
    // A null tint uses the same color resource as the title's default text color.
    if ((dirtyFlags & 0xc0L) != 0) {
                    // read iconTint, or the default color resource when it is null
        iconTintOrDefault = iconTintIsNull ? getColorFromResource(iconView, 2131099683) : iconTint.intValue();
    }
    // The icon's visibility comes from the negated imageHidden, independently of whether the
    // drawable is present.
    if ((dirtyFlags & 0x90L) != 0) {
        MenuHelper.setVisible(this.iconView, imageHidden_viewBoolean);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        this.iconView.setImageDrawable(iconDrawableJavaLangObjectNull);
    }
    // iconEnabled is passed without unboxing, so a null value reaches setOnBackPress as null.
    if ((dirtyFlags & 0x82L) != 0) {
        com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt.setOnBackPress(this.iconView, iconEnabled);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        // The third argument to setImageTintOrDisabled is always null here.
        com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt.setImageTintOrDisabled(this.iconView, iconTintOrDefault, null);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        // The divider receives the unboxed dividerVisible, so null counts as false.
        MenuHelper.setVisible(this.mboundView1, dividerVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x81L) != 0) {
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
        // rebinding the same title does not reset it.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        this.titleView.setTextColor(stringTextColorViewGetContextGetColorViewR_color_viewColorOnSurfaceTextColorGetIntValue);
    }
  }
}
