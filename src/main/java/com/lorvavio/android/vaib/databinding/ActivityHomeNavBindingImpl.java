/*
 * Binds the home navigation layout to a HomeNavViewModel and hands the view model's
 * newNotification LiveData to the included header binding as its status. Views are found once by
 * mapBindings into seven slots, the header include among them, and the superclass keeps the typed
 * references. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the values
 * whose bits are set. The header binding shares this binding's lifecycle owner and is flushed at
 * the end of every pass.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHomeNavBindingImpl extends ActivityHomeNavBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the view_home_header include sits inside the view at slot 1, and
        // its binding lands in slot 3, which the constructor passes on as homeMainHeader.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_home_header"},
            new int[] {3},
            new int[] {com.lorvavio.android.vaib.R.layout.view_home_header});
        // Maps views found by id to their slots; slot 2 is main_content, which the constructor
        // wraps with ViewZoomAreaBinding.bind.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.main_content, 2);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.container, 4);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.bottomAppBar, 5);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.navView, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityHomeNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-element array using the two tables
        // above; the private constructor then casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the header binding and field 1 is the newNotification
        // LiveData, matching the cases in onFieldChange. The binding built from slot 2 is null
        // when that view is absent.
        super(bindingComponent, root, 2
            , bindings[2] != null ? com.lorvavio.android.vaib.databinding.ViewZoomAreaBinding.bind((View) bindings[2]) : null
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (com.lorvavio.android.vaib.databinding.ViewHomeHeaderBinding) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings read, so they do not stay
        // on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the header as local field 0, so its changes arrive through onFieldChange and
        // set 0x1.
        setContainedBinding(this.homeMainHeader);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings pushes the current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x8 alone stands for every input, and the 0xe
                // mask in executeBindings contains it.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        homeMainHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, because executeBindings flushes it.
        if (homeMainHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (76 == variableId) {
            setViewModel((com.lorvavio.android.vaib.ui.home.HomeNavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.home.HomeNavViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread newNotification from the new view model and move
            // observer 1 to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's LiveData observers follow the same lifecycle owner.
        this.homeMainHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to setContainedBinding or updateLiveDataRegistration;
        // each handler marks itself dirty only for fieldId 0, which means the whole object
        // changed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.lorvavio.android.vaib.databinding.ViewHomeHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNewNotification((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.lorvavio.android.vaib.databinding.ViewHomeHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNewNotification(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNewNotification, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change during the rest of
            // this pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelNewNotificationGetValue = null;
        com.lorvavio.android.vaib.ui.home.HomeNavViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNewNotification = null;

        // 0xe covers newNotification (0x2), a new view model (0x4) and invalidate-all (0x8); a
        // header-only change (0x1) skips this block and only reaches executeBindingsOn.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelNewNotification = viewModel.getNewNotification();
                }
                // Moves observer 1 to the current LiveData; when there is no view model it is
                // given null and observation stops.
                updateLiveDataRegistration(1, viewModelNewNotification);

                if (viewModelNewNotification != null) {
                    viewModelNewNotificationGetValue = viewModelNewNotification.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The header receives the LiveData itself, not its current value, and receives null
            // when there is no view model.
            this.homeMainHeader.setStatus(viewModelNewNotification);
        }
        // Runs the header's pending bindings now, in the same pass, instead of on the header's own
        // rebind.
        executeBindingsOn(homeMainHeader);
    }
    // dirty flags: 0x1 header, 0x2 viewModel.newNotification, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
