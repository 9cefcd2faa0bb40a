/*
 * Keeps the toolbar label in step with a title string. setTitle stores the value, sets bit 0x1 in
 * mDirtyFlags and requests a rebind, and executeBindings later writes the title into label. Bit
 * 0x2 from invalidateAll forces the same write, which is how the constructor triggers the first
 * bind. The icon is only located by id and never written.
 */
package com.lorvavio.android.vaib.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.R;

public class ViewOnlyVaibToolbarBindingImpl extends ViewOnlyVaibToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The icon has no binding expression, so it is mapped by id into slot 2 of the bindings
        // array; slot 0 is the root and slot 1 the label.
        sViewsWithIds.put(R.id.icon, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewOnlyVaibToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 3 is the size of the array mapBindings fills: the highest index used, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOnlyVaibToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is covered by the mask in executeBindings, so a full invalidate rewrites the
                // label.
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
        // Only the title id is handled; other ids return false, and a non-String value throws
        // ClassCastException.
        if (68 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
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
            // Taking and clearing the flags under one lock keeps a setTitle that arrives during
            // the write queued for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x3 means a title change or a full invalidate; a null title is passed to setText
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
    }
}
