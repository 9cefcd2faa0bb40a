/*
 * Concrete binding for the result card that maps the success flag to a message string and an icon
 * drawable. setSuccess stores the flag, sets bit 0x1 under the lock and requests a rebind.
 * invalidateAll sets the catch-all bit 0x2. executeBindings runs when either bit is set: it
 * resolves both resources from the null-safe unboxed flag and pushes them to the icon and the text
 * view. The constructor maps the three views from the inflated tree, clears their tags and
 * schedules the first bind.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt;

public class LayoutPostResultSnackbarBindingImpl extends LayoutPostResultSnackbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means all three views are found through their binding tags rather than by
        // id.
        sViewsWithIds = null;
    }
    /**
     * The message text view. It is private because only executeBindings writes to it.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    public LayoutPostResultSnackbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: card at 0, icon at 1 and message view at 2, as the
        // casts below use them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPostResultSnackbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Resets the tags that mapBindings used to locate the views.
        this.card.setTag(null);
        this.icon.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the failure message and icon appear even if setSuccess is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough to trigger a full pass, because executeBindings tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that notifyPropertyChanged uses in setSuccess is accepted. Any other id
        // returns false.
        if (43 == variableId) {
            setSuccess((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuccess(@Nullable Boolean Success) {
        this.mSuccess = Success;
        // Guards the flags against a concurrent executeBindings snapshot, so the bit is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared in one locked step. Later setter calls start a new
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean success = mSuccess;
        boolean successSafeUnbox = false;
        java.lang.String message = null;
        Drawable iconDrawable = null;

        // Entered after setSuccess (0x1) or invalidateAll (0x2). With dirty 0x1, 0x1 & 0x3 is not
        // 0, so both views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(success)
                successSafeUnbox = ViewDataBinding.safeUnbox(success);
            if((dirtyFlags & 0x3L) != 0) {
                if(successSafeUnbox) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // message and icon depend on whether the post succeeded
                message = this.mboundView2.getResources().getString(successSafeUnbox ? 2132017378 : 2132017375);
                // The drawable is loaded through the icon's own context, so it uses that view's
                // theme.
                iconDrawable = successSafeUnbox ? AppCompatResources.getDrawable(this.icon.getContext(), 2131231318) : AppCompatResources.getDrawable(this.icon.getContext(), 2131231316);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views update together, so the icon and the message always come from the same
            // success value.
            VaibDataBindingAdapterKt.setDrawable(this.icon, iconDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): success
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): !success
        flag 3 (0x8L), flag 5 (0x20L): success
    flag mapping end*/
}
