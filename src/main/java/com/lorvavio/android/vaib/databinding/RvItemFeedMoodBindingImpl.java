/*
 * Concrete binding for the mood icon. Each setter stores its value, sets one dirty bit and
 * requests a rebind, and executeBindings tests those bits so that only the affected parts of the
 * single ImageView are updated. A status change recomputes alpha and the selected level, an icon
 * change sets the drawable, and a scope change rebinds the click through a Callback that routes
 * back to _internalCallbackOnClick. The selection function and the mood item have dirty bits but
 * no view work, because the click handler reads their current values when the click happens.
 */
package com.lorvavio.android.vaib.databinding;

import callback.Callback;

import app.home.influencer.FeedItemUiState;
import app.home.influencer.MoodStatus;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.capture.BindingUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public class RvItemFeedMoodBindingImpl extends RvItemFeedMoodBinding implements Callback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root ImageView is the only mapped view, so there are no includes and no id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public RvItemFeedMoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RvItemFeedMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the ImageView itself; there are zero observed fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new Callback(this, 1);
        // mCallback1 is created before this so the first bind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is the catch-all; each mask in executeBindings (0x21, 0x24, 0x30)
                // contains it, so the first bind runs all three view updates.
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
        // Each known id maps to one of the five variables; for an unknown id no field changes and
        // the result is false.
        if (55 == variableId) {
            setMoodStatus((MoodStatus) variable);
        }
        else if (21 == variableId) {
            setMood((FeedItemUiState) variable);
        }
        else if (17 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (54 == variableId) {
            setOnMoodSelected((Function2<FeedItemUiState, MoodStatus, Unit>) variable);
        }
        else if (15 == variableId) {
            setItem((CoroutineScope) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0 makes the next bind recompute alpha and the selected level.
     */
    public void setMoodStatus(@Nullable MoodStatus MoodStatus) {
        this.mMoodStatus = MoodStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 3 is never tested in executeBindings; the new function is used at the next click because
     * the click handler reads the field.
     */
    public void setOnMoodSelected(@Nullable Function2<FeedItemUiState, MoodStatus, Unit> OnMoodSelected) {
        this.mOnMoodSelected = OnMoodSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 1 is not tested in executeBindings either; the value only reaches the selection function
     * when a click happens.
     */
    public void setMood(@Nullable FeedItemUiState Mood) {
        this.mMood = Mood;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 2 makes the next bind set the drawable.
     */
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 4 makes the next bind attach the click handling again with the new scope.
     */
    public void setItem(@Nullable CoroutineScope Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes are never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during binding
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoodStatus moodStatus = mMoodStatus;
        boolean moodStatusDimmed = false;
        Drawable icon = mIcon;
        CoroutineScope item = mItem;
        float moodStatusDimmedAlpha = 0f;
        boolean moodStatusSelected = false;
        float imageAlpha = 0f;

        // Runs on a status change or a full invalidation; a null status counts as not selected,
        // and the result sets bit 9 (selected) or bit 8 (not selected).
        if ((dirtyFlags & 0x21L) != 0) {
            if (moodStatus != null) {
                moodStatusSelected = moodStatus.isSelected();
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(moodStatusSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // the dimmed alpha is only needed when the mood is not selected
        if ((dirtyFlags & 0x100L) != 0) {
            // A null status counts as not dimmed; bit 7 or bit 6 records the result.
            if (moodStatus != null) {
                moodStatusDimmed = moodStatus.isDimmed();
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(moodStatusDimmed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Alpha for an unselected mood: 0.4 when dimmed, otherwise 0.7.
            moodStatusDimmedAlpha = ((moodStatusDimmed) ? (0.4f) : (0.7f));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A selected mood gives 1.0. When the mood is selected, bit 8 is not set, so
            // moodStatusDimmedAlpha stays 0 and is not used. Unselected and dimmed gives 0.4.
            imageAlpha = ((moodStatusSelected) ? (1.0f) : (moodStatusDimmedAlpha));
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // Alpha and level are pushed together, so both always come from the same status
            // reading.
            BindingUtilsKt.bindImageAlpha(this.image, imageAlpha);
            BindingUtilsKt.bindImageLevelSelected(this.image, moodStatusSelected);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Runs on an icon change or a full invalidation; a null icon is passed on to the
            // adapter as null.
            ImageViewBindingAdapter.setImageDrawable(this.image, icon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs on a scope change or a full invalidation, and passes the current scope and
            // mCallback1 together with two null arguments.
            BindingUtilsKt.bindOnClick(this.image, item, null, null, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MoodStatus moodStatus = mMoodStatus;
        // sourceId is not checked because mCallback1, id 1, is the only callback this binding
        // creates.
        Function2<FeedItemUiState, MoodStatus, Unit> onMoodSelected = mOnMoodSelected;
        FeedItemUiState mood = mMood;
        // A null function turns the click into a no-op; mood and status are passed as they are,
        // even when null.
        boolean onMoodSelectedJavaLangObjectNull = (onMoodSelected) != (null);
        if (onMoodSelectedJavaLangObjectNull) {
            onMoodSelected.invoke(mood, moodStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moodStatus
        flag 1 (0x2L): mood
        flag 2 (0x4L): icon
        flag 3 (0x8L): onMoodSelected
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): !moodStatus.isDimmed()
        flag 7 (0x80L): moodStatus.isDimmed()
        flag 8 (0x100L): !moodStatus.isSelected()
        flag 9 (0x200L): moodStatus.isSelected()
    flag mapping end*/
}
