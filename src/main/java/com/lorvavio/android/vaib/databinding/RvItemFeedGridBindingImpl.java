/*
 * Binds a feed grid item whose root is a MaterialCardView and which contains one included loading
 * layout binding. The static tables describe eight view slots: slot 1 holds the include, whose
 * binding goes into slot 2, and five views found by id go into slots 3 to 7. The private
 * constructor casts those slots into the base class fields. With no bindable variables, the dirty
 * flags only record a full invalidation or a change reported by the included loading binding, and
 * executeBindings just clears them and runs the included binding.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class RvItemFeedGridBindingImpl extends RvItemFeedGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total, matching the count given to mapBindings; slot 0 is the card root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 contains one include; its binding is stored in slot 2 of the bindings
        // array.
        sIncludes.setIncludes(1, 
            new String[] {"layout_full_screen_loading_30"},
            new int[] {2},
            new int[] {2131558561});
        // Maps each view id to its slot index, so mapBindings knows where to put views that are
        // found only by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362411, 3);
        sViewsWithIds.put(2131362393, 4);
        sViewsWithIds.put(2131362839, 5);
        sViewsWithIds.put(2131362831, 6);
        sViewsWithIds.put(2131362840, 7);
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;

    public RvItemFeedGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvItemFeedGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, index 0, which is the included
        // loading binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (ShapeableImageView) bindings[4]
            , (ShapeableImageView) bindings[3]
            , (LayoutFullScreenLoading30Binding) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clearing the tag after mapping stops the view from keeping a binding tag once it has
        // been captured into a field.
        this.rootLayout.setTag(null);
        // Marks the included binding as contained by this one so it is treated as a child binding.
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the catch-all invalidation flag; the included binding is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit set, or if the included loading binding
            // still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe with one lifecycle.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included loading binding; any other index falls through and
            // returns false.
            case 0 :
                return onChangeLoading((LayoutFullScreenLoading30Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LayoutFullScreenLoading30Binding Loading, int fieldId) {
        // Only fieldId 0 marks bit 0 (0x1) and reports a change; any other field id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset first; this binding sets no views of its own, so the only remaining
            // work is executing the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Loading
        flag 1 (0x2L): null
    flag mapping end*/
}
