/*
 * Binds one social-feed overlay row. Ten setters each store a value, set one bit in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose mask matches, so the row's text, avatar image, badge carousel and visibility update from
 * the new values. invalidateAll sets a bit that every mask includes, which forces a full refresh.
 * The three callback variables have bits that no mask tests, so they change no view;
 * _internalCallbackOnClick reads them when a tap arrives.
 */
package com.lorvavio.android.vaib.databinding;

import callback.Callback;

import app.capture.BindingUtilsKt;
import app.extension.MenuHelper;
import app.home.influencer.FeedItemUiState;

import badge.BadgeData;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.CoroutineScope;

public class RvItemSocialFeedOverlayBindingImpl extends RvItemSocialFeedOverlayBinding implements Callback.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids that carry no binding tag to slots 7 through 10 of the bindings array, so
     * mapBindings also finds the guideline, toolbar, image view and text view handed to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362312, 7);
        sViewsWithIds.put(2131362240, 8);
        sViewsWithIds.put(2131362413, 9);
        sViewsWithIds.put(2131362834, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    private final android.view.View.OnClickListener clickListenerFour;
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;
    /**
     * Bits 0x1 through 0x200 mark the ten variables in setter order and 0x400 marks a full rebind;
     * the constructor's invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    public RvItemSocialFeedOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 11 is the bindings array size: slot 0 is the root layout, 1 through 6 are the tagged
        // views and 7 through 10 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvItemSocialFeedOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.lorvavio.android.vaib.widget.CarouselNoSnap) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, leaving each view's tag
        // free.
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carousel.setTag(null);
        this.label.setTag(null);
        this.nameText.setTag(null);
        this.statsText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerThree = new Callback(this, 3);
        // Ids follow the bindOnClick calls below: 1 is the root, 2 the avatar, 3 timeText and 4
        // statsText.
        clickListenerOne = new Callback(this, 1);
        clickListenerFour = new Callback(this, 4);
        clickListenerTwo = new Callback(this, 2);
        // Runs last so that the first pass sees the views and listeners already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setOnInfluencerAction((kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.http.model.Influencer, kotlin.Unit>) variable);
        }
        else if (56 == variableId) {
            setBadge((BadgeData) variable);
        }
        else if (18 == variableId) {
            setFeedItem((FeedItemUiState) variable);
        }
        else if (4 == variableId) {
            setRequestSrc((com.lorvavio.android.vaib.utils.coil.CoilRequestSrc) variable);
        }
        else if (61 == variableId) {
            setOnItemClick((kotlin.jvm.functions.Function1<FeedItemUiState, kotlin.Unit>) variable);
        }
        else if (15 == variableId) {
            setFeedState((CoroutineScope) variable);
        }
        else if (32 == variableId) {
            setOnInfluencerClick((kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.http.model.Influencer, kotlin.Unit>) variable);
        }
        else if (33 == variableId) {
            setTitle((com.lorvavio.android.vaib.utils.UiText) variable);
        }
        else if (3 == variableId) {
            setDrawableSrc((com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc) variable);
        }
        else if (20 == variableId) {
            setSubtitle((com.lorvavio.android.vaib.utils.UiText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnInfluencerAction(@Nullable kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.http.model.Influencer, kotlin.Unit> OnInfluencerAction) {
        // Every setter follows the same order: store the field, mark its bit under the lock,
        // notify observers of the id, then schedule a rebind. Bit 0x1 is in no mask, so this value
        // matters only when statsText is tapped.
        this.mOnInfluencerAction = OnInfluencerAction;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setBadge(@Nullable BadgeData Badge) {
        // Bit 0x2 matches only the 0x402 mask, so a new badge rebinds the carousel and nothing
        // else.
        this.mBadge = Badge;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setFeedItem(@Nullable FeedItemUiState FeedItem) {
        // Bit 0x4 re-runs the 0x404 blocks: label's debug text and statsText visibility are both
        // recomputed from the new item.
        this.mFeedItem = FeedItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setRequestSrc(@Nullable com.lorvavio.android.vaib.utils.coil.CoilRequestSrc RequestSrc) {
        // Together with drawableSrc's 0x100, this bit forms the 0x508 avatar image mask.
        this.mRequestSrc = RequestSrc;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setOnItemClick(@Nullable kotlin.jvm.functions.Function1<FeedItemUiState, kotlin.Unit> OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setFeedState(@Nullable CoroutineScope FeedState) {
        // Bit 0x20 re-attaches all four click listeners, because bindOnClick takes feedState along
        // with each listener.
        this.mFeedState = FeedState;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setOnInfluencerClick(@Nullable kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.http.model.Influencer, kotlin.Unit> OnInfluencerClick) {
        this.mOnInfluencerClick = OnInfluencerClick;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setTitle(@Nullable com.lorvavio.android.vaib.utils.UiText Title) {
        // The title is shown in timeText (mask 0x480), not in nameText.
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setDrawableSrc(@Nullable com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc DrawableSrc) {
        this.mDrawableSrc = DrawableSrc;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable com.lorvavio.android.vaib.utils.UiText Subtitle) {
        // The subtitle is shown in nameText (mask 0x600).
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // marks its bit for the next pass, and the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass sees one consistent set of
        // values.
        BadgeData badge = mBadge;
        FeedItemUiState feedItem = mFeedItem;
        com.lorvavio.android.vaib.utils.coil.CoilRequestSrc requestSrc = mRequestSrc;
        CoroutineScope feedState = mFeedState;
        com.lorvavio.android.vaib.utils.UiText title = mTitle;
        com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc drawableSrc = mDrawableSrc;
        com.lorvavio.android.vaib.utils.UiText subtitle = mSubtitle;
        java.lang.String feedItemDebugSummary = null;
        boolean influencerHasChatEnabled = false;
        com.lorvavio.android.vaib.http.model.Influencer feedItemInfluencer = null;

        // With a null feedItem, the summary and influencer stay null and the chat flag stays
        // false, so label gets null text and statsText is hidden.
        if ((dirtyFlags & 0x404L) != 0) {

                if (feedItem != null) {
                    // read feedItem.debugSummary
                    feedItemDebugSummary = feedItem.getDebugSummary();
                    // read feedItem.influencer
                    feedItemInfluencer = feedItem.getInfluencer();
                }


                if (feedItemInfluencer != null) {
                    // read feedItem.influencer.chatEnabled
                    influencerHasChatEnabled = feedItemInfluencer.getChatEnabled();
                }

        }

        if ((dirtyFlags & 0x508L) != 0) {
            // setRequestSrc alone leaves 0x8 pending, and 0x8 & 0x508 is nonzero, so the avatar
            // reloads; a badge change (0x2) leaves it alone.
            BindingUtilsKt.bindCoil(this.avatar, requestSrc, drawableSrc, drawableSrc, drawableSrc, null, null, null, null);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // Listeners are attached only here. Callbacks set later still work, because each click
            // reads the current fields instead of values captured at bind time.
            BindingUtilsKt.bindOnClick(this.avatar, feedState, null, null, this.clickListenerTwo);
            BindingUtilsKt.bindOnClick(this.rootLayout, feedState, null, null, this.clickListenerOne);
            BindingUtilsKt.bindOnClick(this.statsText, feedState, null, null, this.clickListenerFour);
            BindingUtilsKt.bindOnClick(this.timeText, feedState, null, null, this.clickListenerThree);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            BindingUtilsKt.bindWithModels(this.carousel, badge);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only on a full rebind, so label starts hidden, while its text below still
            // changes with each feedItem.
            MenuHelper.setVisible(this.label, false);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, feedItemDebugSummary);
            // statsText shows only when the item has an influencer whose chat is enabled.
            MenuHelper.setVisible(this.statsText, influencerHasChatEnabled);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            BindingUtilsKt.bindUiText(this.nameText, subtitle);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            BindingUtilsKt.bindUiText(this.timeText, title);
        }
    }
    // Dispatches clicks from the listeners created in the constructor by their source id.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the fields at click time applies the latest callbacks and item, even though no
        // rebind acted on the callback bits.
        kotlin.jvm.functions.Function1<FeedItemUiState, kotlin.Unit> onItemClick = mOnItemClick;
        FeedItemUiState feedItem = mFeedItem;
        kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.http.model.Influencer, kotlin.Unit> onInfluencerClick = mOnInfluencerClick;
        kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.http.model.Influencer, kotlin.Unit> onInfluencerAction = mOnInfluencerAction;

        switch(sourceId) {
            case 1: {
                // The root tap passes feedItem even when it is null; only the callback is checked.
                if (onItemClick != null) {
                    onItemClick.invoke(feedItem);
                }
                break;
            }
            case 2: {
                // Avatar and timeText taps both go to onInfluencerClick and need a non-null item,
                // but the influencer passed on may still be null.
                if (onInfluencerClick != null && feedItem != null) {
                    onInfluencerClick.invoke(feedItem.getInfluencer());
                }
                break;
            }
            case 3: {
                if (onInfluencerClick != null && feedItem != null) {
                    onInfluencerClick.invoke(feedItem.getInfluencer());
                }
                break;
            }
            case 4: {
                if (onInfluencerAction != null && feedItem != null) {
                    onInfluencerAction.invoke(feedItem.getInfluencer());
                }
                break;
            }
        }
    }
}
