/*
 * Connects a NotificationSettingsViewModel to the settings layout: the model's isLoading LiveData
 * drives the included loading layout, and the top app bar gets a fixed icon, divider and title on
 * a full refresh. mDirtyFlags uses 0x1 for an isLoading change, 0x2 for the loading include, 0x4
 * for the top bar, 0x8 for a replaced view model and 0x10 for a full refresh. setViewModel stores
 * the model, sets 0x8 and requests a rebind. executeBindings then reads isLoading again, moves the
 * LiveData observer in local slot 0 to it and passes the current value to the loading layout.
 * Lifecycle owner and invalidation calls are forwarded to both includes.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root is 0, and the root includes the top app bar into slot 1 and the
        // loading layout into slot 2. The recycler view is found by id into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_top_app_bar", "layout_full_screen_loading_30"}, new int[]{1, 2},
                new int[]{R.layout.view_top_app_bar, R.layout.layout_full_screen_loading_30});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362617, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1;

    public FragmentNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the isLoading LiveData, 1 is the loading include and 2
        // is the top bar include, matching onFieldChange.
        super(bindingComponent, root, 3
                , (com.lorvavio.android.vaib.databinding.LayoutFullScreenLoading30Binding) bindings[2]
                , (com.lorvavio.android.vaib.widget.NcwRecyclerView) bindings[3]
                , (com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding) bindings[1]
        );
        setContainedBinding(this.layoutFullScreenLoading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topAppBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit. Because the value is assigned, it replaces any earlier bits,
            // and executeBindings treats 0x10 as covering both its branches.
            mDirtyFlags = 0x10L;
        }
        topAppBar.invalidateAll();
        layoutFullScreenLoading.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topAppBar.hasPendingBindings()) {
            return true;
        }
        if (layoutFullScreenLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 76 is the id this class treats as viewModel. It is the same id passed to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (76 == variableId) {
            setViewModel((com.lorvavio.android.vaib.ui.home.notification.NotificationSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Does not compare with the previous model. Every call, even with the same object or null,
     * sets 0x8 and forces isLoading to be read again.
     */
    public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.home.notification.NotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that the variable with id 76 has changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topAppBar.setLifecycleOwner(lifecycleOwner);
        layoutFullScreenLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeLayoutFullScreenLoading((com.lorvavio.android.vaib.databinding.LayoutFullScreenLoading30Binding) object, fieldId);
            case 2:
                return onChangeTopAppBar((com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Reached through local field 0, which executeBindings registered. Field id 0 means the
     * LiveData emitted a value.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutFullScreenLoading(com.lorvavio.android.vaib.databinding.LayoutFullScreenLoading30Binding LayoutFullScreenLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopAppBar(com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding TopAppBar, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        // The field is read once into a local, so this pass uses one consistent model even if
        // setViewModel runs at the same time.
        com.lorvavio.android.vaib.ui.home.notification.NotificationSettingsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = null;

        // 0x19 is 0x10 | 0x08 | 0x01: a full refresh, a new model or a new isLoading value. For
        // example, flags of 0x4 (top bar only) give 0x4 & 0x19 = 0, so the LiveData is neither
        // read nor registered again.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Called even when the LiveData is null, so the observer on slot 0 moves to the
            // current model's LiveData or is dropped when there is none.
            updateLiveDataRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }
        }
        // Uses the same mask as the read above, so setLoading gets the freshly read value. That
        // value is null when the model, its LiveData or the LiveData's value is null.
        if ((dirtyFlags & 0x19L) != 0) {

            this.layoutFullScreenLoading.setLoading(viewModelIsLoadingGetValue);
        }
        // Set only on a full refresh, since these values are fixed.
        if ((dirtyFlags & 0x10L) != 0) {

            this.topAppBar.setIconEnabled(true);
            this.topAppBar.setDividerVisible(true);
            this.topAppBar.setTitle(getRoot().getResources().getString(R.string.notifications));
        }
        // The includes run last so the values set above are applied in this pass.
        executeBindingsOn(topAppBar);
        executeBindingsOn(layoutFullScreenLoading);
    }
}
