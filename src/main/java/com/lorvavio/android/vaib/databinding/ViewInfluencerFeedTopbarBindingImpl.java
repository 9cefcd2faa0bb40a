/*
 * Pushes three plain values into the top bar: title and subtitle go to their text views, and
 * expanded decides through MenuHelper.setVisible whether composeView shows. Each setter stores its
 * value, sets its own bit in mDirtyFlags (0x1 title, 0x2 expanded, 0x4 subtitle) and requests a
 * rebind, while 0x8 from invalidateAll stands for all of them. executeBindings then takes the
 * flags and updates only the views whose masks match. No observable fields are registered, so
 * onFieldChange never reports a change.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewInfluencerFeedTopbarBindingImpl extends ViewInfluencerFeedTopbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // An id with no binding expression is put at slot 4 of the bindings array, which the
        // constructor stores as the back image.
        sViewsWithIds.put(2131361905, 4);
    }
    private long mDirtyFlags = -1L;

    public ViewInfluencerFeedTopbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns 5 slots: the root layout at 0, the subtitle view at 1, the title
        // view at 2, the Compose view at 3 and the back image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewInfluencerFeedTopbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, since none of the variables is an observable that needs a listener.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.composeView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so a full invalidate rebinds all
                // three views.
                mDirtyFlags = 0x8L;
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
        // The ids map to title, expanded and subtitle; any other id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (70 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged lets listeners on this binding see the new value; requestRebind
        // then schedules executeBindings instead of touching the view at once.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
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
        java.lang.String title = mTitle;
        java.lang.Boolean boxingBooleanExpanded = mExpanded;
        java.lang.String subtitle = mSubtitle;
        boolean notExpanded = false;

        // 0xa is expanded (0x2) or a full invalidate (0x8). Example: setExpanded(null) unboxes to
        // false, negated to true, so the Compose view is made visible; setExpanded(true) gives
        // false and hides it.
        if ((dirtyFlags & 0xaL) != 0) {
            // the compose view is shown only while not expanded
            notExpanded = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(boxingBooleanExpanded)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            MenuHelper.setVisible(this.composeView, notExpanded);
        }
        // 0xc is subtitle (0x4) or invalidate, and 0x9 below is title (0x1) or invalidate, so
        // changing only the title leaves the subtitle view untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
