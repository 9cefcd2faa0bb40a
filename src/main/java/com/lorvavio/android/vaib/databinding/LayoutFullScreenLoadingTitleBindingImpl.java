/*
 * Concrete binding for the loading-with-title layout that turns the loading and title values into
 * view state through dirty-flag bits. setLoading and setTitle store a value, set their bit under
 * the object lock and request a rebind. invalidateAll sets the catch-all bit. executeBindings
 * snapshots and clears the bits, then updates only the views whose inputs changed: content
 * visibility for loading, and title text and visibility for title. The constructor locates the
 * three views with mapBindings, clears their tags, registers the binding on the root and forces a
 * full first bind.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public class LayoutFullScreenLoadingTitleBindingImpl extends LayoutFullScreenLoadingTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The content layout is located by its id, at index 2 of the bindings array. The views not
        // listed here are found through their binding tags.
        sViewsWithIds.put(R.id.contentLayout, 2);
    }

    public LayoutFullScreenLoadingTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3 views, which the private constructor casts into the
        // typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFullScreenLoadingTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // These tags were needed only by mapBindings to find the views, so they are reset to null.
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets every binding to pending, so the first executeBindings writes all views even though
        // no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. Bit 0x4 alone is enough, because both masks in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter. An unknown id leaves the binding unchanged and returns
        // false.
        if (51 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (71 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        // The lock keeps a concurrent executeBindings from clearing the flags between this OR and
        // the rebind request, which would lose the update.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to setLoading.
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to setTitle.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setter that runs during the binding sets
            // a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.String title = mTitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean titleTitleViewIsEmptyJavaLangStringTitleIsNull = false;

        // 0x5 combines the loading bit with the catch-all bit. After only setTitle, dirty is 0x2,
        // 0x2 & 0x5 is 0, and content visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // the title is shown only when it is set
                titleTitleViewIsEmptyJavaLangStringTitleIsNull = (title) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the unboxed loading flag to MenuHelper.setVisible for the content layout.
            MenuHelper.setVisible(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        // After invalidateAll, dirty is 0x4, and 0x4 & 0x6 is not 0, so the title is written even
        // if setTitle was never called.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null title is passed through, and the visibility flag is false in that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            MenuHelper.setVisible(this.titleView, titleTitleViewIsEmptyJavaLangStringTitleIsNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
