/*
 * Binds one list-item layout in which the root ConstraintLayout gets a click listener and four
 * other views are only looked up by id. The public constructor runs mapBindings to fill a
 * five-slot array. The private constructor casts those slots into the base class fields, then
 * calls invalidateAll to mark everything dirty and request a rebind. setOnClickListener and
 * invalidateAll set dirty bits under the object's lock. executeBindings later snapshots and clears
 * those bits, and passes the listener to the root view when either bit is set.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.capture.BindingUtilsKt;

public class RvItemCreateInfluencerBindingImpl extends RvItemCreateInfluencerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings reads each key as a view id and each value as the slot that view lands in.
        sViewsWithIds.put(2131362392, 1);
        sViewsWithIds.put(2131361914, 2);
        sViewsWithIds.put(2131362335, 3);
        sViewsWithIds.put(2131362817, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvItemCreateInfluencerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvItemCreateInfluencerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: slot 2 goes to the
        // ShapeableImageView, 3 to the AppCompatImageView, 1 to the card and 4 to the text view.
        // The 0 means no observable local fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker used for mapping, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full invalidate leaves only bit 0x2, which
                // executeBindings still treats as a reason to bind the listener.
                mDirtyFlags = 0x2L;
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
        // Only variable id 11 is accepted; any other id changes nothing and returns false.
        if (11 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked block, so a setter running during the
            // bind sets its bit after the reset and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 covers both the listener bit and the full-invalidate bit. For example, right
        // after construction the flags are 0x2, so the root is bound once even if no listener was
        // set, with onClickListener still null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.bindOnClick(this.mboundView0, null, null, null, onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
