/*
 * Binds the text value to messageView in view_empty_explore and hands the other located views to
 * the superclass. setText, or setVariable with id 71, stores the value, sets a dirty bit and
 * requests a rebind; executeBindings then clears the flags and writes the text. Nothing here is
 * observed, so onFieldChange always reports no change.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ViewEmptyExploreBindingImpl extends ViewEmptyExploreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are filled by these ids; slots 0 and 1, the root and messageView, have no
        // entry here.
        sViewsWithIds.put(2131362835, 2);
        sViewsWithIds.put(2131362859, 3);
        sViewsWithIds.put(2131361957, 4);
        sViewsWithIds.put(2131362827, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewEmptyExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewEmptyExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because the only input is a plain String. The slot order here decides
        // which found view becomes which field, so it must match the superclass constructor's
        // argument order.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[4]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (MaterialTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so messageView gets its first value on the initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits inside the 0x3 mask, so a full invalidate rewrites messageView even if
                // text was never set, giving it null.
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
        // Any id other than 71 is refused with false.
        if (71 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // Flag 0 (0x1) marks that text changed since the last pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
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
            mDirtyFlags = 0;
        }
        String text = this.text;
        // Either a new text (0x1) or a full invalidate (0x2) triggers the write; with neither set,
        // messageView is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
