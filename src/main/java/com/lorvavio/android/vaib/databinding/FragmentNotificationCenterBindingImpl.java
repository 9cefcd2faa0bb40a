/*
 * Binds the notification center layout: a ConstraintLayout root holding a FrameLayout, an included
 * top app bar and an included empty-state view, plus a refresh layout and a recycler view found by
 * id. The constructor maps the inflated tree into a six-slot array, gives the typed slots to the
 * parent class, registers both includes as contained bindings and calls invalidateAll. Rebinding
 * is driven by bits in mDirtyFlags: 0x4 is a full refresh that pushes fixed strings into the two
 * includes, while 0x1 and 0x2 are set when an include reports a change. Lifecycle, invalidation
 * and pending checks are forwarded to both includes.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public class FragmentNotificationCenterBindingImpl extends FragmentNotificationCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots match the count given to mapBindings. Entry 0 (the root) includes the top app
        // bar into slot 2, and entry 1 (the FrameLayout in slot 1) includes the empty-state view
        // into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"view_top_app_bar"}, new int[]{2},
                new int[]{R.layout.view_top_app_bar});
        sIncludes.setIncludes(1, new String[]{"view_empty_explore"}, new int[]{3},
                new int[]{R.layout.view_empty_explore});
        // Views located by id go into slots 4 and 5. The private constructor turns slot 4 into the
        // refresh layout and slot 5 into the recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362700, 4);
        sViewsWithIds.put(2131362617, 5);
    }

    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;

    public FragmentNotificationCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of six entries using the include and
        // id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two includes, which onFieldChange
        // knows as ids 0 and 1. The slots are passed in the parent's argument order (empty state
        // 3, recycler 5, refresh 4, top bar 2), not in slot order.
        super(bindingComponent, root, 2
                , (com.lorvavio.android.vaib.databinding.ViewEmptyExploreBinding) bindings[3]
                , (com.lorvavio.android.vaib.widget.NcwRecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding) bindings[2]
        );
        // Registers the include as a child of this binding, so it is run through executeBindingsOn
        // below and not on its own.
        setContainedBinding(this.emptyStateBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that view mapping left on the view. The same is done for the FrameLayout
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.topAppBarBinding);
        // Stores this binding on the root view, so a later bind or lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are replaced by the
            // full-refresh bit.
            mDirtyFlags = 0x4L;
        }
        topAppBarBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either include has its own
     * pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topAppBarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topAppBarBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the order in which the includes were registered: 0 is the
        // empty-state include and 1 is the top app bar.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyExplore((com.lorvavio.android.vaib.databinding.ViewEmptyExploreBinding) object, fieldId);
            case 1:
                return onChangeTopAppBar((com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyExplore(com.lorvavio.android.vaib.databinding.ViewEmptyExploreBinding EmptyExplore, int fieldId) {
        // Only field id 0, a change to the whole include, marks this binding dirty, and returning
        // true asks for a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopAppBar(com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding TopAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit sets values. For example, dirty flags of 0x1 give 0x1 & 0x4 =
        // 0, so the setters are skipped and only the includes are executed.
        if ((dirtyFlags & 0x4L) != 0) {
            this.emptyStateBinding.setText(getRoot().getResources().getString(2132017900));
            this.topAppBarBinding.setIconEnabled(true);
            this.topAppBarBinding.setTitle(getRoot().getResources().getString(2132017901));
        }
        // The includes run after their setters, so the values just assigned are applied in the
        // same pass.
        executeBindingsOn(topAppBarBinding);
        executeBindingsOn(emptyStateBinding);
    }
}
