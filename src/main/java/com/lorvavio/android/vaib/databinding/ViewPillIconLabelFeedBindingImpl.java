/*
 * Applies the pill's six values to a card, an icon view and a label. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind, and executeBindings later masks those
 * bits to decide which views to touch. Bits 0x1 icon, 0x2 card color, 0x4 text color, 0x8 tint
 * enabled, 0x10 label and 0x20 icon tint each pair with 0x40, which invalidateAll sets to force
 * everything. Null colors fall back to fixed color resources, and a null icon or label also sends
 * false to its view's visibility. The tint goes to VaibDataBindingAdapterKt.setImageTintOrDisabled
 * together with tintEnabled.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt;

public class ViewPillIconLabelFeedBindingImpl extends ViewPillIconLabelFeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills the array only from views tagged for binding in the
     * layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    private long mDirtyFlags = -1L;

    public ViewPillIconLabelFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the card at 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPillIconLabelFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask below, so a full invalidate rewrites every view property.
                mDirtyFlags = 0x40L;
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
        // The ids cover all six values; any other id returns false, and a value of the wrong boxed
        // type throws ClassCastException at the cast.
        if (26 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (5 == variableId) {
            setCardColor((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setTintEnabled((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setLabel((java.lang.String) variable);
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
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setTintEnabled(@Nullable Boolean TintEnabled) {
        this.mTintEnabled = TintEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * setCardColor, setTextColor and setIconTint are not declared in the parent class, so code
     * holding the parent type reaches them only through setVariable.
     */
    public void setCardColor(@Nullable Integer CardColor) {
        this.mCardColor = CardColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setTextColor(@Nullable Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setIconTint(@Nullable Integer IconTint) {
        this.mIconTint = IconTint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock lets setters that run during the
            // update queue bits for the next pass; the branch bits added below go only into this
            // local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.Integer cardColor = mCardColor;
        java.lang.Integer textColor = mTextColor;
        java.lang.Boolean tintEnabled = mTintEnabled;
        java.lang.String label = mLabel;
        java.lang.Integer iconTint = mIconTint;
        // Computed before the other checks: true only when the icon or a full invalidate is dirty
        // and the icon is non-null. Example: after setIcon(null) the flags hold 0x1, the mask test
        // passes and icon is null, so false goes to MenuHelper.setVisible and the drawable is
        // cleared.
        boolean iconViewAppMenuHelperIsVisibleIcon = (dirtyFlags & 0x41L) != 0 && icon != null;
        boolean cardColorNull = false;
        boolean textColorNull = false;
        boolean iconTintNull = false;
        boolean labelNotNUll = false;

        // each null check also records which of its branches was taken in the dirty flags
        if ((dirtyFlags & 0x42L) != 0) {
            // cardColorNull decides below whether the fallback resource is read or cardColor is
            // unboxed, so cardColor.intValue() runs only for a non-null value.
            cardColorNull = cardColor == null;
            if ((dirtyFlags & 0x42L) != 0) {
                if (cardColorNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Same guard for the text color: textColor.intValue() below runs only when this is
            // false.
            textColorNull = textColor == null;
            if ((dirtyFlags & 0x44L) != 0) {
                if (textColorNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Same guard for the icon tint, checked whenever the tint, tintEnabled or a full
            // invalidate is dirty.
            iconTintNull = iconTint == null;
            if ((dirtyFlags & 0x68L) != 0) {
                if (iconTintNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // labelNotNUll stays false for a null label and sets the label view's visibility below.
        if ((dirtyFlags & 0x50L) != 0 && label != null) {
            labelNotNUll = true;
        }

        int cardViewDataBindingGetColorFromResourceNeutral60Element = 0;
        // With no card color set, the card uses a fixed color resource looked up through the
        // card's context; otherwise the given color int is used as is.
        if ((dirtyFlags & 0x42L) != 0) {
            cardViewDataBindingGetColorFromResourceNeutral60Element = cardColorNull ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, 2131099702) : cardColor.intValue();
        }
        int iconTintViewDataBindingGetColorFromResourceColorTrgtelementscolormenuiconButton = 0;
        // Icon tint and text color share the same fallback resource, each looked up through its
        // own view.
        if ((dirtyFlags & 0x68L) != 0) {
            iconTintViewDataBindingGetColorFromResourceColorTrgtelementscolormenuiconButton = iconTintNull ? androidx.databinding.ViewDataBinding.getColorFromResource(iconView, 2131099683) : iconTint.intValue();
        }
        int textColorViewDataBindingGetColorFromResourceColorTrgtelementscolormenuiconButton = 0;
        if ((dirtyFlags & 0x44L) != 0) {
            textColorViewDataBindingGetColorFromResourceColorTrgtelementscolormenuiconButton = textColorNull ? androidx.databinding.ViewDataBinding.getColorFromResource(labelView, 2131099683) : textColor.intValue();
        }

        if ((dirtyFlags & 0x41L) != 0) {
            MenuHelper.setVisible(this.iconView, iconViewAppMenuHelperIsVisibleIcon);
            this.iconView.setImageDrawable(icon);
        }
        // 0x68 is icon tint (0x20), tint enabled (0x8) or invalidate (0x40), so changing only
        // tintEnabled still resends the tint, taken from iconTint or its fallback; tintEnabled is
        // passed boxed and may be null.
        if ((dirtyFlags & 0x68L) != 0) {
            VaibDataBindingAdapterKt.setImageTintOrDisabled(this.iconView, iconTintViewDataBindingGetColorFromResourceColorTrgtelementscolormenuiconButton, tintEnabled);
        }
        // Text is set before visibility; a null label is passed to setText as null and false goes
        // to MenuHelper.setVisible.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
            MenuHelper.setVisible(this.labelView, labelNotNUll);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.labelView.setTextColor(textColorViewDataBindingGetColorFromResourceColorTrgtelementscolormenuiconButton);
        }
        // 0x42 means card color or invalidate. Example: after setCardColor(null) the flags hold
        // 0x2, cardColorNull is true, and the card gets the fallback resource color.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView0.setCardBackgroundColor(cardViewDataBindingGetColorFromResourceNeutral60Element);
        }
    }
}
