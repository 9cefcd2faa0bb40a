/*
 * Implements the feed card binding with a 27-slot view map, five included layouts under slot 1,
 * and no variables of its own. Construction maps the view tree, casts slots into the base fields,
 * registers the five nested bindings as contained ones, and calls invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all five nested
 * bindings, so the whole card is driven through this parent. The only values this class sets
 * itself are the icons of the first and fourth pill, and only when bit 0x20 is set.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.BR;
import com.lorvavio.android.vaib.R;

public class RvItemFeedCardBindingImpl extends RvItemFeedCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the slot count and must equal the size passed to mapBindings. setIncludes(1, …)
        // places the included layouts inside the slot-1 view and assigns them slots 2 to 6 in list
        // order. For example, the second name, view_simple_compose_view, goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1,
            new String[] {"view_pill_icon_label_feed", "view_simple_compose_view", "view_pill_icon_label_feed",
                "view_pill_icon_label_feed", "view_pill_icon_label_feed"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.view_pill_icon_label_feed, R.layout.view_simple_compose_view,
                R.layout.view_pill_icon_label_feed, R.layout.view_pill_icon_label_feed,
                R.layout.view_pill_icon_label_feed});
        sViewsWithIds = new SparseIntArray();
        // Views found by plain id use this table, which maps each id to one of slots 7 to 26.
        sViewsWithIds.put(2131362792, 7);
        sViewsWithIds.put(2131362346, 8);
        sViewsWithIds.put(2131362585, 9);
        sViewsWithIds.put(2131362878, 10);
        sViewsWithIds.put(2131362599, 11);
        sViewsWithIds.put(2131362414, 12);
        sViewsWithIds.put(2131362404, 13);
        sViewsWithIds.put(2131361908, 14);
        sViewsWithIds.put(2131362747, 15);
        sViewsWithIds.put(2131362092, 16);
        sViewsWithIds.put(2131362853, 17);
        sViewsWithIds.put(2131361933, 18);
        sViewsWithIds.put(2131362396, 19);
        sViewsWithIds.put(2131362833, 20);
        sViewsWithIds.put(2131362394, 21);
        sViewsWithIds.put(2131362832, 22);
        sViewsWithIds.put(2131362427, 23);
        sViewsWithIds.put(2131362858, 24);
        sViewsWithIds.put(2131362091, 25);
        sViewsWithIds.put(2131361922, 26);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public RvItemFeedCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RvItemFeedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are paired with fields by position: 2 goes to pillIconLabelFourth, 3 to
        // simpleComposeView, 4 to pillIconLabelThird, 5 to pillIconLabelSecond and 6 to
        // pillIconLabelFirst, so the pill names run opposite to the include list. The 5 is the
        // local field count, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.view.View) bindings[26]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (com.lorvavio.android.vaib.databinding.ViewPillIconLabelFeedBinding) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lorvavio.android.vaib.databinding.ViewSimpleComposeViewBinding) bindings[3]
            , (com.lorvavio.android.vaib.databinding.ViewPillIconLabelFeedBinding) bindings[5]
            , (com.lorvavio.android.vaib.widget.zoom.ZoomableConstraintLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.lorvavio.android.vaib.databinding.ViewPillIconLabelFeedBinding) bindings[4]
            , (com.lorvavio.android.vaib.databinding.ViewPillIconLabelFeedBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (androidx.media3.ui.PlayerView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.lorvavio.android.vaib.widget.zoom.ZoomableConstraintLayout) bindings[10]
            );
        // setContainedBinding links each nested binding to this one, so its updates are handled as
        // part of this binding.
        setContainedBinding(this.pillIconLabelFirst);
        // contentLayout is the parent of the includes. Its mapping tag is cleared here, and the
        // root's tag is cleared the same way below.
        this.contentLayout.setTag(null);
        setContainedBinding(this.simpleComposeView);
        setContainedBinding(this.pillIconLabelSecond);
        setContainedBinding(this.pillIconLabelThird);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.pillIconLabelFourth);
        setRootTag(root);
        // This runs before any caller can touch the binding, so the first pass always includes the
        // icon setup guarded by 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit and the only bit executeBindings tests. Bits 0x1
                // to 0x10 are set by the onFieldChange handlers.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so one call here refreshes every included layout as well
        // as the card.
        pillIconLabelFourth.invalidateAll();
        simpleComposeView.invalidateAll();
        pillIconLabelThird.invalidateAll();
        pillIconLabelSecond.invalidateAll();
        pillIconLabelFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending if its own flags or any one child has work; checking stops at
        // the first hit.
        if (pillIconLabelFourth.hasPendingBindings()) {
            return true;
        }
        if (simpleComposeView.hasPendingBindings()) {
            return true;
        }
        if (pillIconLabelThird.hasPendingBindings()) {
            return true;
        }
        if (pillIconLabelSecond.hasPendingBindings()) {
            return true;
        }
        if (pillIconLabelFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner, so lifecycle-aware observation inside the
        // included layouts follows this card.
        super.setLifecycleOwner(lifecycleOwner);
        pillIconLabelFourth.setLifecycleOwner(lifecycleOwner);
        simpleComposeView.setLifecycleOwner(lifecycleOwner);
        pillIconLabelThird.setLifecycleOwner(lifecycleOwner);
        pillIconLabelSecond.setLifecycleOwner(lifecycleOwner);
        pillIconLabelFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which nested binding reported a change: ids 0 to 4 each go to a
        // handler that sets one bit, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onPillBindingChanged((com.lorvavio.android.vaib.databinding.ViewPillIconLabelFeedBinding) object, fieldId);
            case 1 :
                return onLabelBindingChanged((com.lorvavio.android.vaib.databinding.ViewPillIconLabelFeedBinding) object, fieldId);
            case 2 :
                return onComposeBindingChanged((com.lorvavio.android.vaib.databinding.ViewSimpleComposeViewBinding) object, fieldId);
            case 3 :
                return onPillBindingChangedBit3((com.lorvavio.android.vaib.databinding.ViewPillIconLabelFeedBinding) object, fieldId);
            case 4 :
                return onPillBindingChangedBit4((com.lorvavio.android.vaib.databinding.ViewPillIconLabelFeedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPillBindingChanged(ViewPillIconLabelFeedBinding PillBinding, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a change reported for the whole child binding, marks this binding
            // dirty; any other fieldId returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLabelBindingChanged(ViewPillIconLabelFeedBinding LabelBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onComposeBindingChanged(ViewSimpleComposeViewBinding ComposeBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPillBindingChangedBit3(ViewPillIconLabelFeedBinding PillBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each handler owns one bit: 0x1, 0x2, 0x4, 0x8 and 0x10 for local fields 0 to 4. So flags of
     * 0x5, for example, mean fields 0 and 2 both reported.
     */
    private boolean onPillBindingChangedBit4(ViewPillIconLabelFeedBinding PillBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Snapshot and reset share the lock, so bits set by another thread during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The icons are set only on a full invalidate. For example, flags of 0x4 from the compose
        // child skip this block and only run the children.
        if ((dirtyFlags & 0x20L) != 0) {
            // The drawables are resolved through AppCompatResources with the root view's context;
            // the two numeric ids are used as they stand.
            this.pillIconLabelFirst.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231189));
            this.pillIconLabelFourth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231213));
        }
        // Children run after the parent's own setters, so the icons set above are applied in this
        // same pass.
        executeBindingsOn(pillIconLabelFourth);
        executeBindingsOn(simpleComposeView);
        executeBindingsOn(pillIconLabelThird);
        executeBindingsOn(pillIconLabelSecond);
        executeBindingsOn(pillIconLabelFirst);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
