/*
 * Applies five nullable values to the post-kind option card through a dirty-bit cycle. Each setter
 * stores its value, sets one bit under the lock and requests a rebind. executeBindings then
 * snapshots and clears the bits and updates only the views tied to changed values. The 0x20 bit
 * from invalidateAll is in every mask, so a full invalidation reapplies all five. Null values are
 * not hidden or replaced by resources: null colors become 0, and a null icon is passed to the view
 * as-is.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt;

public class ViewPostKindOptionBindingImpl extends ViewPostKindOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ViewPostKindOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the root card, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewPostKindOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is tracked, which matches the
        // empty onFieldChange.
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
                // The constructor's call replaces the all-ones initial value with just the
                // invalidate-all bit.
                mDirtyFlags = 0x20L;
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
        // Routes ids to setters. An unknown id returns false and leaves state unchanged, and a
        // mistyped value throws ClassCastException at the cast.
        if (5 == variableId) {
            setCardColor((java.lang.Integer) variable);
        }
        else if (47 == variableId) {
            setLabelColor((java.lang.Integer) variable);
        }
        else if (48 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (28 == variableId) {
            setIconColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardColor(@Nullable java.lang.Integer CardColor) {
        this.mCardColor = CardColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLabelColor(@Nullable java.lang.Integer LabelColor) {
        this.mLabelColor = LabelColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setIconColor(@Nullable java.lang.Integer IconColor) {
        this.mIconColor = IconColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock before the fields are read, so a
        // concurrent setter schedules another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer cardColor = mCardColor;
        java.lang.Integer labelColor = mLabelColor;
        java.lang.String label = mLabel;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.Integer iconColor = mIconColor;

        int mboundView0CardBackgroundColor = 0;
        int labelViewTextColor = 0;

        if ((dirtyFlags & 0x21L) != 0) {
                    // safeUnbox turns a null Integer into 0, so clearing cardColor sets the
                    // background color to 0.
                    mboundView0CardBackgroundColor = safeUnbox(cardColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                    labelViewTextColor = safeUnbox(labelColor);
        }
        // The icon and icon color have separate bits, so changing the tint does not reset the
        // drawable, and changing the drawable does not reset the tint.
        if ((dirtyFlags & 0x28L) != 0) {
            this.iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The boxed iconColor goes through unchanged, possibly null, with null as the
            // tint-enabled argument.
            VaibDataBindingAdapterKt.setImageTintOrDisabled(this.iconView, iconColor, null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Label visibility is never changed; a null label only sets the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.labelView.setTextColor(labelViewTextColor);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView0.setCardBackgroundColor(mboundView0CardBackgroundColor);
        }
    }
    // dirty flag bits: 0x1 cardColor, 0x2 labelColor, 0x4 label, 0x8 icon, 0x10 iconColor, 0x20 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
