/*
 * Binds eight nullable values to the pill card. Each setter stores its value, sets one dirty bit
 * under the object lock and requests a rebind. executeBindings later snapshots and clears the bits
 * and updates only the views whose inputs changed. A null icon, image or description hides its
 * view, while a null card, subtitle or icon color falls back to a color resource. The 0x100 bit
 * written by invalidateAll is in every mask, so a full invalidation refreshes every view.
 * setVariable routes integer ids to the same setters.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt;

public class ViewPillIconTitleDescBindingImpl extends ViewPillIconTitleDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root MaterialCardView is held privately because only its background color is bound.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ViewPillIconTitleDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from the layout into an array, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewPillIconTitleDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order is 0 for the card, 1 for the icon, 2 for the image, 3 for the title and 4
        // for the description. Passing 0 local fields means no observable fields are tracked,
        // which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Tags are cleared on each bound view, then the root is tagged with this binding so a
        // later bind on the same root can find it.
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones flags with 0x100 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any single-value bits instead of OR-ing into them; nothing is
                // lost because 0x100 already matches every mask.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a setter after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (71 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setCardColor((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setSubtitleColor((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setImage((android.graphics.drawable.Drawable) variable);
        }
        else if (35 == variableId) {
            setTintEnabled((java.lang.Boolean) variable);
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
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        // Every setter keeps the same order: store the field, OR its bit under the lock, notify
        // the property id, then request a rebind. For example, setIcon sets 0x1, which matches
        // only the 0x101 mask in executeBindings.
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * setCardColor, setSubtitleColor and setIconColor exist only on this subclass. Callers holding
     * the abstract type reach them through setVariable with ids 5, 14 and 28.
     */
    public void setCardColor(@Nullable java.lang.Integer CardColor) {
        this.mCardColor = CardColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setSubtitleColor(@Nullable java.lang.Integer SubtitleColor) {
        this.mSubtitleColor = SubtitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable android.graphics.drawable.Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTintEnabled(@Nullable java.lang.Boolean TintEnabled) {
        this.mTintEnabled = TintEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setIconColor(@Nullable java.lang.Integer IconColor) {
        this.mIconColor = IconColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock before the fields are read. A setter that
        // runs during this pass therefore sets a fresh bit and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String title = mTitle;
        java.lang.Integer cardColor = mCardColor;
        java.lang.Integer subtitleColor = mSubtitleColor;
        java.lang.String description = mDescription;
        android.graphics.drawable.Drawable image = mImage;
        java.lang.Boolean tintEnabled = mTintEnabled;
        java.lang.Integer iconColor = mIconColor;
        // Derived locals start at false or 0 and only carry meaning inside the branches whose mask
        // matched.
        boolean iconNonNull = false;
        boolean cardColorNull = false;
        boolean subtitleColorNull = false;
        boolean descriptionNonNull = false;
        boolean imageNonNull = false;
        boolean iconColorNull = false;
        int colorCard = 0;
        int imageViewTint = 0;
        int iconViewTint = 0;
        int titleViewColor = 0;
        int descriptionViewColor = 0;

        if ((dirtyFlags & 0x101L) != 0) {
            iconNonNull = icon != null;
        }
        // Example: setCardColor(null) sets 0x4, so 0x104 matches, cardColorNull becomes true, and
        // colorCard later comes from the card's color resource.
        if ((dirtyFlags & 0x104L) != 0) {
            cardColorNull = (cardColor) == (null);
            if ((dirtyFlags & 0x104L) != 0) {
                if(cardColorNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            subtitleColorNull = (subtitleColor) == (null);
            if ((dirtyFlags & 0x108L) != 0) {
                if(subtitleColorNull) {
                        dirtyFlags |= 0x11000L;
                }
                else {
                        dirtyFlags |= 0x8800L;
                }
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            descriptionNonNull = (description) != (null);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            imageNonNull = (image) != (null);
        }
        // The 0x1c0 mask combines tintEnabled (0x40), iconColor (0x80) and invalidate-all (0x100)
        // because both tint calls need both values. Changing only tintEnabled still recomputes the
        // tint colors.
        if ((dirtyFlags & 0x1c0L) != 0) {
            iconColorNull = (iconColor) == (null);
            if ((dirtyFlags & 0x1c0L) != 0) {
                if(iconColorNull) {
                        dirtyFlags |= 0x40400L;
                }
                else {
                        dirtyFlags |= 0x20200L;
                }
            }
        }
        // missing colors fall back to color resources
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The image and icon views get the same color, either iconColor or the same fallback
            // resource, so within a pass they tint alike.
            imageViewTint = ((iconColorNull) ? (getColorFromResource(imageView, 2131099693)) : (iconColor.intValue()));
            iconViewTint = ((iconColorNull) ? (getColorFromResource(iconView, 2131099693)) : (iconColor.intValue()));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The title and description both take subtitleColor; there is no separate title color.
            titleViewColor = ((subtitleColorNull) ? (getColorFromResource(titleView, 2131099693)) : (subtitleColor.intValue()));
            descriptionViewColor = ((subtitleColorNull) ? (getColorFromResource(descriptionView, 2131099693)) : (subtitleColor.intValue()));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            colorCard = ((cardColorNull) ? (getColorFromResource(mboundView0, 2131099683)) : (cardColor.intValue()));
        }

        // The description text is set even when null, and its visibility follows whether it is
        // non-null.
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
            MenuHelper.setVisible(this.descriptionView, descriptionNonNull);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.descriptionView.setTextColor(descriptionViewColor);
            this.titleView.setTextColor(titleViewColor);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Visibility is set before the drawable, and both run only when the image or
            // invalidate-all bit is set.
            MenuHelper.setVisible(this.imageView, imageNonNull);
            this.imageView.setImageDrawable(image);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // tintEnabled is passed through unchanged, possibly null, together with the resolved
            // color.
            VaibDataBindingAdapterKt.setImageTintOrDisabled(this.imageView, imageViewTint, tintEnabled);
            VaibDataBindingAdapterKt.setImageTintOrDisabled(this.iconView, iconViewTint, tintEnabled);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            MenuHelper.setVisible(this.iconView, iconNonNull);
            this.iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.mboundView0.setCardBackgroundColor(colorCard);
        }
        // Title visibility is never changed here; a null title only sets the text.
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag bits: 0x1 icon, 0x2 title, 0x4 cardColor, 0x8 subtitleColor, 0x10 description,
    // 0x20 image, 0x40 tintEnabled, 0x80 iconColor, 0x100 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
