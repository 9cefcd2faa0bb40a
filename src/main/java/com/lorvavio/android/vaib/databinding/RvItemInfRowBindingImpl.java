/*
 * Binds one influencer row to its six views. Each of the five setters, or setVariable by id,
 * stores a value, sets one dirty bit and requests a rebind. executeBindings later reads and clears
 * the bits under the lock and updates only the views whose inputs changed. The influencer supplies
 * the name, username and follower-count texts, the selection decides whether avatarCompose is
 * gone, and the two KeyedContent values feed the two compose views. The container's click goes
 * through mCallback2 into _internalCallbackOnClick, which passes the current influencer to the
 * stored click function.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.capture.BindingUtilsKt;
import app.capture.KeyedContent;
import app.capture.NumberFormatter;

import callback.Callback;

import com.lorvavio.android.vaib.http.model.Influencer;
import com.lorvavio.android.vaib.ui.adapter.InfluencerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RvItemInfRowBindingImpl extends RvItemInfRowBinding implements Callback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RvItemInfRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, indexes 0 to 5, which the private constructor casts to views.
        // With sViewsWithIds null, no view is looked up by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private RvItemInfRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags of all six bound views are nulled once the views sit in the bindings array.
        this.avatarCompose.setTag(null);
        this.actionCompose.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.handleText.setTag(null);
        this.followerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new Callback(this, 1);
        // This must come after mCallback2 is created, because the first pass (bit 0x20) attaches
        // mCallback2 to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x20. Every view block in
                // executeBindings tests a mask that includes 0x20 (0x20, 0x21, 0x22, 0x28, 0x30),
                // so all of them run on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a derived one, counts as pending work.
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
        // Ids map as 2 to status, 30 to influencer, 32 to onClickAction, 53 to selection and 7 to
        // badge. An unknown id leaves the value unused and returns false. A value of the wrong
        // type fails with ClassCastException at the cast.
        if (2 == variableId) {
            setStatus((KeyedContent) variable);
        }
        else if (30 == variableId) {
            setInfluencer((com.lorvavio.android.vaib.http.model.Influencer) variable);
        }
        else if (32 == variableId) {
            setOnClickAction((kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.http.model.Influencer, kotlin.Unit>) variable);
        }
        else if (53 == variableId) {
            setSelection((com.lorvavio.android.vaib.ui.adapter.InfluencerAdapter) variable);
        }
        else if (7 == variableId) {
            setBadge((KeyedContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies property 2. The other setters follow the same pattern with bits
     * 0x2, 0x4, 0x8 and 0x10. The views change only when executeBindings runs.
     */
    public void setStatus(@Nullable KeyedContent Status) {
        this.mFollowState = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setInfluencer(@Nullable com.lorvavio.android.vaib.http.model.Influencer Influencer) {
        this.mInfluencer = Influencer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x4. The function is read from mOnInfluencerClick at
     * click time, so a new value takes effect on the next click without a view update.
     */
    public void setOnClickAction(@Nullable kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.http.model.Influencer,kotlin.Unit> OnClickAction) {
        this.mOnInfluencerClick = OnClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setSelection(@Nullable com.lorvavio.android.vaib.ui.adapter.InfluencerAdapter Selection) {
        this.mAdapter = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setBadge(@Nullable KeyedContent Badge) {
        this.mFollowingState = Badge;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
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
            // Copying and clearing inside the lock means a setter that runs during the pass sets
            // its bit for the next pass, so the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // status
        KeyedContent status = mFollowState;
        // influencer
        Influencer influencer = mInfluencer;
        // selection
        InfluencerAdapter selection = mAdapter;
        // badge
        KeyedContent badge = mFollowingState;
        // influencer.followerCount
        int influencerFollowerCount = 0;
        // influencer.followerCount > 1
        boolean influencerFollowerCountGt1 = false;
        // influencer.username
        java.lang.String influencerUsername = null;
        // selection.isFollowButtonGone()
        java.lang.Boolean selectionMode = null;
        // safeUnbox(selection.isFollowButtonGone())
        boolean selectionModeValue = false;
        // influencer.name
        java.lang.String influencerName = null;
        // follower count text for followerCount <= 1
        java.lang.String followerCountFormattedText = null;
        // follower count text for followerCount > 1
        java.lang.String followerCountText = null;
        // text shown in followerText
        java.lang.String influencerFollowerText = null;

        // With a null influencer, name and username stay null and the count stays 0. The count
        // then picks derived bit 0x80 when above 1 and 0x40 otherwise. For example, a count of 1
        // sets 0x40 and a count of 2500 sets 0x80.
        if ((dirtyFlags & 0x22L) != 0) {


                if (influencer != null) {
                    // read influencer.username
                    influencerUsername = influencer.getUsername();
                    // read influencer.name
                    influencerName = influencer.getName();
                    // read influencer.followerCount
                    influencerFollowerCount = influencer.getFollowerCount();
                }


                // read influencer.followerCount > 1
                influencerFollowerCountGt1 = (influencerFollowerCount) > (1);
            if((dirtyFlags & 0x22L) != 0) {
                if(influencerFollowerCountGt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // A null selection gives a null Boolean, and safeUnbox turns null into false, so
        // avatarCompose stays visible.
        if ((dirtyFlags & 0x28L) != 0) {



                    // read selection.isFollowButtonGone()
                    selectionMode = selection != null ? selection.isFollowButtonGone() : null;

            // read safeUnbox(selection.isFollowButtonGone())
            selectionModeValue = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode);
            if((dirtyFlags & 0x28L) != 0) {
                if(selectionModeValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only for counts of 1 or less, including 0 from a null influencer. The count
            // goes through NumberFormatter.formatCount before being put into string 2132017914.
            followerCountFormattedText = this.nameText.getResources().getString(2132017914, NumberFormatter.Companion.formatCount(influencerFollowerCount));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only for counts above 1. The raw count goes into string 2132017915 as an
            // Integer.
            followerCountText = this.nameText.getResources().getString(2132017915, Integer.valueOf(influencerFollowerCount));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Only one of the two strings was built in this pass, and the same comparison picks
            // it. Example: count 2500 makes the comparison true, so followerCountText is used.
            influencerFollowerText = influencerFollowerCountGt1 ? followerCountText : followerCountFormattedText;
        }
        // The badge feeds avatarCompose, not actionCompose. It rebinds when the badge changes
        // (0x10) or on a full refresh (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            // read badge
            BindingUtilsKt.bindContent(this.avatarCompose, badge);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // 8 is View.GONE and 0 is View.VISIBLE. A true isFollowButtonGone hides the avatar
            // compose view entirely.
            this.avatarCompose.setVisibility(((androidx.databinding.ViewDataBinding.safeUnbox(selectionMode)) ? 8 : 0));
        }
        // Status feeds actionCompose. It rebinds on bit 0x1 or a full refresh.
        if ((dirtyFlags & 0x21L) != 0) {
            // read status
            BindingUtilsKt.bindContent(this.actionCompose, status);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback2 is final, so it is attached only on a full refresh and stays on the
            // container afterwards.
            BindingUtilsKt.bindOnClick(this.container, null, null, null, mCallback2);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The three texts change together whenever the influencer changes. A null influencer
            // clears the name and handle and shows the one-or-fewer count text for 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, influencerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleText, influencerUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerText, influencerFollowerText);
        }
    }

    /**
     * sourceId is not checked, because mCallback2, with id 1, is the only callback. The fields are
     * read at click time, so the latest influencer, possibly null, is passed. With no function
     * set, the click does nothing, and the returned Unit is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // influencer
        Influencer influencer = mInfluencer;
        // onInfluencerClick
        Function1<Influencer, Unit> onInfluencerClick = mOnInfluencerClick;
        // onClickAction != null
        boolean onInfluencerClickJavaLangObjectNull = false;
        // onClickAction != null ? onClickAction.invoke(influencer) : null
        Unit onInfluencerClickInvokeInfluencer = null;

        onInfluencerClickJavaLangObjectNull = (onInfluencerClick) != (null);
        if (onInfluencerClickJavaLangObjectNull) {

            onInfluencerClickInvokeInfluencer = onInfluencerClick.invoke(influencer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): influencer
        flag 2 (0x4L): onClickAction
        flag 3 (0x8L): selection
        flag 4 (0x10L): badge
        flag 5 (0x20L): null
        flag 6 (0x40L): influencer.followerCount > 1 is false
        flag 7 (0x80L): influencer.followerCount > 1 is true
        flag 8 (0x100L): selection.isFollowButtonGone() is false
        flag 9 (0x200L): selection.isFollowButtonGone() is true
    flag mapping end*/
}
