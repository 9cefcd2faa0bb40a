/*
 * Fills the post-campaign option layout with fixed content: on a full refresh, each of the three
 * included pill views gets a drawable and title from resources, and the second also gets a
 * description. mDirtyFlags uses 0x1, 0x2 and 0x4 for change reports from pillThird, pillFirst and
 * pillSecond, and 0x8 for a full refresh. Only 0x8 sets values. The other bits only lead to the
 * includes being executed again. Lifecycle owner, invalidation and pending checks are forwarded to
 * all three pills.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public class FragmentPostCampaignOptionBindingImpl extends FragmentPostCampaignOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root (0) includes three pill layouts into slots 1, 2 and 3, and views
        // found by id fill slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"view_pill_icon_title_desc", "view_pill_icon_title_desc", "view_pill_icon_title_desc"},
                new int[]{1, 2, 3},
                new int[]{R.layout.view_pill_icon_title_desc, R.layout.view_pill_icon_title_desc, R.layout.view_pill_icon_title_desc});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 become the description and title text views, and slot 6 becomes the
        // recycler view. The id numbers are only lookup keys here.
        sViewsWithIds.put(2131362860, 4);
        sViewsWithIds.put(2131362823, 5);
        sViewsWithIds.put(2131362617, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set until invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentPostCampaignOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPostCampaignOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is not the field order. pillFirst is slot 2, pillSecond is slot 3 and
        // pillThird is slot 1, so the first include in the table is pillThird. The 3 is the number
        // of observed local fields, one per pill.
        super(bindingComponent, root, 3
                , (com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding) bindings[2]
                , (com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding) bindings[3]
                , (com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding) bindings[1]
                , (com.lorvavio.android.vaib.widget.NcwRecyclerView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        // Makes each pill a child of this binding, so it runs through executeBindingsOn and not on
        // its own schedule.
        setContainedBinding(this.pillFirst);
        setContainedBinding(this.pillSecond);
        setContainedBinding(this.pillThird);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending per-pill bits with the full-refresh bit, so the next pass sets
            // every fixed value again.
            mDirtyFlags = 0x8L;
        }
        pillThird.invalidateAll();
        pillFirst.invalidateAll();
        pillSecond.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has dirty bits or if any pill binding has its own pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pillThird.hasPendingBindings()) {
            return true;
        }
        if (pillFirst.hasPendingBindings()) {
            return true;
        }
        if (pillSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pillThird.setLifecycleOwner(lifecycleOwner);
        pillFirst.setLifecycleOwner(lifecycleOwner);
        pillSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order the pills were registered as observed fields: 0 is pillThird,
        // 1 is pillFirst and 2 is pillSecond.
        switch (localFieldId) {
            case 0:
                return onChangePillThird((com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding) object, fieldId);
            case 1:
                return onChangePillFirst((com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding) object, fieldId);
            case 2:
                return onChangePillSecond((com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePillThird(com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding PillThird, int fieldId) {
        // Field id 0 is a change to the whole pill binding. It sets the pill's bit, and returning
        // true requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePillFirst(com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding PillFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePillSecond(com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding PillSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh sets values. For example, flags of 0x2 give 0x2 & 0x8 = 0, so no
        // setter runs and the pills are only executed again.
        if ((dirtyFlags & 0x8L) != 0) {

            // pillFirst gets its drawable through setIcon, while the other two pills use setImage.
            // Drawables are resolved through AppCompatResources with the root view's context.
            this.pillFirst.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_glow_24));
            this.pillFirst.setTitle(getRoot().getResources().getString(R.string.have_fun));
            this.pillSecond.setDescription(getRoot().getResources().getString(R.string.mint_nft_for_proof));
            this.pillSecond.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_nft_24));
            this.pillSecond.setTitle(getRoot().getResources().getString(R.string.own_a_nft));
            this.pillThird.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_nft_24));
            // Only pillThird has tinting turned on here. The other pills keep whatever default
            // their binding has.
            this.pillThird.setTintEnabled(true);
            this.pillThird.setTitle(getRoot().getResources().getString(R.string.complete_the_mission));
        }
        // The pills run after their values are set, so the new content is applied in this pass.
        executeBindingsOn(pillThird);
        executeBindingsOn(pillFirst);
        executeBindingsOn(pillSecond);
    }
}
