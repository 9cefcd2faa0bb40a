/*
 * Binds an avatar-editing layout to an EditProfileAvatarViewModel. An overlay image is hidden
 * while the model's avatar bitmap is null, and a save control is enabled from the model's
 * save-enabled LiveData. An included toolbar gets its title on a full bind. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, re-registers observers for what it reads, updates only matching views and flushes the
 * toolbar child last.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.ui.profile.EditProfileAvatarViewModel;
import com.lorvavio.android.vaib.widget.EditImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Dirty bits: 0x1 avatar, 0x2 toolbar, 0x4 save-enabled, 0x8 view model reference, 0x10 full
 * invalidate. 0x19 and 0x1c are the avatar and save masks, and each includes 0x8 and 0x10.
 */
public class ActivityEditProfileAvatarBindingImpl extends ActivityEditProfileAvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the toolbar include sits at slot 3 under the root, and six id-only views take
        // slots 4 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_only_vaib_toolbar"},
            new int[] {3},
            new int[] {com.lorvavio.android.vaib.R.layout.view_only_vaib_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.pick_hint_view, 4);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.edit_text_view, 5);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.avatar_view_container, 6);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.avatar_view, 7);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.edit_icon, 8);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.pick_tip_view, 9);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityEditProfileAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the observable slots 0 to 2 dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (MaterialTextView) bindings[2]
            , (FrameLayout) bindings[6]
            , (MaterialTextView) bindings[5]
            , (EditImageView) bindings[8]
            , (ShapeableImageView) bindings[7]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[4]
            , (com.lorvavio.android.vaib.databinding.ViewOnlyVaibToolbarBinding) bindings[3]
            );
        this.saveText.setTag(null);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both update masks and in the title check, so assigning it rebinds the
                // overlay, the save state and the toolbar title.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 76 is accepted, the id setViewModel notifies; any other id returns
        // false.
        if (76 == variableId) {
            setViewModel((EditProfileAvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditProfileAvatarViewModel ViewModel) {
        // A new or null model is picked up on the next pass through bit 0x8. A null model gives a
        // null avatar, so the overlay becomes INVISIBLE, and saving is disabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the toolbar's own observers share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 are the LiveData registered in executeBindings and slot 1 is the toolbar
        // child. Each handler marks its bit for whole-object changes and returns true, which leads
        // to a rebind.
        switch(localFieldId) {
            case 0 :
                return onChangeLiveDataIAtLocalFieldOAvatar((LiveData<Bitmap>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorvavio.android.vaib.databinding.ViewOnlyVaibToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLiveDataKAtLocalFieldOIsSaveEnable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveDataIAtLocalFieldOAvatar(LiveData<Bitmap> LiveDataI, int fieldId) {
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorvavio.android.vaib.databinding.ViewOnlyVaibToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    // 0x2 is in no update mask, so a toolbar change only schedules a pass whose
                    // executeBindingsOn flushes the child.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataKAtLocalFieldOIsSaveEnable(LiveData<Boolean> LiveDataK, int fieldId) {
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so bits set during this pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditProfileAvatarViewModel viewModel = mViewModel;
        boolean saveEnabled = false;
        int avatarOverlayVisibility;

        // 0x1d covers both masks, so a toolbar-only change skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {
                long avatarDirty = dirtyFlags & 0x19L;
                if (avatarDirty != 0) {
                        LiveData<Bitmap> liveDataI = null;
                        if (viewModel != null) {
                            // read viewModel.getAvatar()
                            liveDataI = viewModel.getAvatar();
                        }
                        updateLiveDataRegistration(0, liveDataI);
                        // True when the LiveData is missing or holds null. Example: with no bitmap
                        // yet, the overlay view gets INVISIBLE; once a bitmap is set, bit 0x1
                        // reruns this block and it becomes VISIBLE.
                        boolean liveDataI__Null = (liveDataI != null ? liveDataI.getValue() : null) == null;

                    if (avatarDirty != 0) {
                        if (liveDataI__Null) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read viewModel.getAvatar().getValue() == null ? INVISIBLE : VISIBLE
                        avatarOverlayVisibility = liveDataI__Null ? View.INVISIBLE : View.VISIBLE;
                } else {
                        // This value only satisfies definite assignment. Visibility is applied
                        // only when one of the 0x19 bits is set, and that happens only in the
                        // branch above.
                        avatarOverlayVisibility = View.VISIBLE;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        LiveData<Boolean> liveDataK = null;
                        if (viewModel != null) {
                            // read viewModel.getSaveEnabled()
                            liveDataK = viewModel.getSaveEnabled();
                        }
                        updateLiveDataRegistration(2, liveDataK);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSaveEnabled().getValue())
                        saveEnabled = ViewDataBinding.safeUnbox(liveDataK != null ? liveDataK.getValue() : null);
                }
        } else {
                avatarOverlayVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
                this.saveText.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView1.setVisibility(avatarOverlayVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Runs only on a full invalidate; the title is a numeric string resource resolved
                // at bind time.
                this.toolbar.setTitle(getRoot().getResources().getString(2132017968));
        }
        // Flushes the toolbar after its title was set, so the change shows in the same pass.
        executeBindingsOn(toolbar);
    }
}
