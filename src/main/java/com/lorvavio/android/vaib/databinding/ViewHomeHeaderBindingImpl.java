/*
 * Binds a header layout to one LiveData<Boolean> status and uses it to drive avatarImage through
 * MenuHelper.setVisible. setStatus registers the LiveData as observed local field 0 and marks it
 * dirty. onFieldChange and onLiveDataChanged mark it dirty again whenever the LiveData reports a
 * change. executeBindings then reads the current value and applies it. mDirtyFlags, guarded by
 * synchronized(this), is the state these methods share: bit 0x1 means the status changed and bit
 * 0x2 means everything must be rebound. Setters and change callbacks only set bits and request a
 * rebind; the view work happens later, in one pass.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.R;

public class ViewHomeHeaderBindingImpl extends ViewHomeHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with an id but no binding expression are put at fixed slots of the array built by
        // mapBindings, so the constructor can cast each slot to its view type.
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.badge, 3);
        sViewsWithIds.put(R.id.currency_image, 4);
        sViewsWithIds.put(R.id.spacer, 5);
        sViewsWithIds.put(R.id.currency_text, 6);
        sViewsWithIds.put(R.id.daily_goal, 7);
        sViewsWithIds.put(R.id.daily_goal_image, 8);
        sViewsWithIds.put(R.id.daily_money_image, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree and returns an array of 10 views, one slot for each
        // index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clearing the tags on bound views removes the layout's binding markers, and setRootTag
        // then stores this binding on the root so bind() on the same view can find it.
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are set even if setStatus is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask in executeBindings, so a full invalidate reapplies
                // the status.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id is handled; any other id returns false so the caller can tell this
        // layout has no such variable, and a value that is not a LiveData throws
        // ClassCastException at the cast.
        if (22 == variableId) {
            setStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Status) {
        // Registering under local field 0 before storing the field means changes from the new
        // LiveData reach onFieldChange with localFieldId 0; passing null drops the observation.
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered field, so any other id is ignored and
                // returns false.
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> StatusLiveData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the status dirty; returning true tells the caller that the
            // binding changed and needs a rebind.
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // view update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> statusLiveData = mStatus;
        boolean statusLiveDataValue = false;

        // 0x3 covers both a status change and a full invalidate. Example: after setStatus on a
        // fresh binding the flags are 0x2|0x1 = 0x3, so the value is read once and applied; a null
        // LiveData or a null value unboxes to false.
        if ((dirtyFlags & 0x3L) != 0) {
            statusLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(statusLiveData != null ? statusLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MenuHelper.setVisible(this.avatarImage, statusLiveDataValue);
        }
    }
}
