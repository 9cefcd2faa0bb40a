/*
 * Binds the post feed layout to a PostFeedViewModel and an optional image URL. The view model's
 * LiveData drive the avatar image, the status text, the content layout's visibility, the action
 * button's enabled state and the included loading screen. Each setter or LiveData change only sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits,
 * reads every LiveData whose inputs are dirty while moving its observer to the current instance,
 * and writes the views only after all reads. The nested loading binding shares the lifecycle owner
 * and is flushed at the end of each pass.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt;

public class ActivityPostFeedBindingImpl extends ActivityPostFeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the loading layout is included directly in the root at slot 0, and its
        // binding goes to slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_full_screen_loading_30"},
            new int[] {5},
            new int[] {com.lorvavio.android.vaib.R.layout.layout_full_screen_loading_30});
        // Views reached by id: slots 6 and 7 become tvBack and counterText, slot 8 the divider and
        // slot 9 the fragment container. Slots 1 to 4 are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362808, 6);
        sViewsWithIds.put(2131362860, 7);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.divider, 8);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.fragmentContainer, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPostFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPostFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6, matching cases 0 to 5 of onFieldChange. Slots are passed in the
        // superclass parameter order, so slot 1 becomes actionButton and slot 4 becomes
        // statusText.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.lorvavio.android.vaib.databinding.LayoutFullScreenLoading30Binding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // The tags on views with bound expressions are cleared once mapping no longer needs them.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.avatarImage.setTag(null);
        // Registers the loading binding as local field 3, so its changes set 0x8.
        setContainedBinding(this.loadingScreen);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone stands for every input, and every evaluation mask in executeBindings
                // contains it.
                mDirtyFlags = 0x100L;
        }
        // The nested binding keeps its own flags and needs its own invalidation.
        loadingScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading screen counts, because executeBindings flushes it.
        if (loadingScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 and 31 are the same numbers the setters pass to notifyPropertyChanged; any other id
        // returns false and leaves state unchanged.
        if (76 == variableId) {
            setViewModel((com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel) variable);
        }
        else if (31 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every evaluation mask, so a new view model makes the next pass reread and
            // re-register all five of its LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            // 0x80 appears only in the image mask 0x1c1, so a new URL affects nothing but the
            // avatar.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the loading screen's LiveData observe the same owner.
        this.loadingScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration or setContainedBinding;
        // each handler sets its bit only for fieldId 0, which means the whole object changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoadingScreen((com.lorvavio.android.vaib.databinding.LayoutFullScreenLoading30Binding) object, fieldId);
            case 4 :
                return onChangeViewModelContentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFormGate((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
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
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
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
    private boolean onChangeViewModelStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingScreen(com.lorvavio.android.vaib.databinding.LayoutFullScreenLoading30Binding LoadingScreen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFormGate(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelFormGate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            // Copy and clear under the lock; a change that arrives during this pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel viewModel = this.viewModel;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String viewModelImageUrlGetValue = null;
        boolean viewModelImageUrlGetValueIsNull = false;
        java.lang.Boolean viewModelSubmitEnabledGetValue = null;
        java.lang.String viewModelStatusTextGetValue = null;
        boolean viewModelStatusTextGetValueIsNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFormGate = false;

        // 0x1f7 is every input bit except 0x8, so a change inside the loading screen alone skips
        // all reads and only reaches executeBindingsOn.
        if ((dirtyFlags & 0x1f7L) != 0) {

            // Image inputs are invalidate-all, view model, bound imageUrl, and the view model's
            // imageUrl LiveData (0x100, 0x40, 0x80, 0x1). This block also runs without a view
            // model; it then clears registration 0 and leaves the value null.
            if ((dirtyFlags & 0x1c1L) != 0) {

                    LiveData<java.lang.String> viewModelImageUrl = null;
                    if (viewModel != null) {
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    updateLiveDataRegistration(0, viewModelImageUrl);

                    if (viewModelImageUrl != null) {
                        viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                    }
                    // The null check is kept as a flag because the fallback to the bound imageUrl
                    // is applied only after all reads.
                    viewModelImageUrlGetValueIsNull = viewModelImageUrlGetValue == null;
                if ((dirtyFlags & 0x1c1L) != 0) {
                    if (viewModelImageUrlGetValueIsNull) {
                            // 0x1000 and 0x800 are set only in the local copy and record which
                            // branch the image value took.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x142 means invalidate-all, a new view model, or a submitEnabled change.
            if ((dirtyFlags & 0x142L) != 0) {

                    LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
                    if (viewModel != null) {
                        viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelSubmitEnabled);

                    if (viewModelSubmitEnabled != null) {
                        viewModelSubmitEnabledGetValue = viewModelSubmitEnabled.getValue();
                    }
            }
            // 0x144 means invalidate-all, a new view model, or a statusText change; a null value
            // is remembered for the substitution below.
            if ((dirtyFlags & 0x144L) != 0) {

                    LiveData<java.lang.String> viewModelStatusText = null;
                    if (viewModel != null) {
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    updateLiveDataRegistration(2, viewModelStatusText);

                    if (viewModelStatusText != null) {
                        viewModelStatusTextGetValue = viewModelStatusText.getValue();
                    }
                    viewModelStatusTextGetValueIsNull = viewModelStatusTextGetValue == null;
                if ((dirtyFlags & 0x144L) != 0) {
                    if (viewModelStatusTextGetValueIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    LiveData<java.lang.Boolean> viewModelContentVisible = null;
                    if (viewModel != null) {
                        viewModelContentVisible = viewModel.getContentVisible();
                    }
                    updateLiveDataRegistration(4, viewModelContentVisible);

                    // safeUnbox turns a null Boolean, or a missing LiveData, into false, so false
                    // goes to MenuHelper.setVisible until a true value arrives.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisible != null ? viewModelContentVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    LiveData<java.lang.Boolean> viewModelFormGate = null;
                    if (viewModel != null) {
                        viewModelFormGate = viewModel.getFormGate();
                    }
                    updateLiveDataRegistration(5, viewModelFormGate);

                    // Same unboxing: while formGate has no value, the action button is disabled.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFormGate = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormGate != null ? viewModelFormGate.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x144L) != 0) {
            // placeholder text while the view model has no status
            if (viewModelStatusTextGetValueIsNull) {
                // Also taken when there is no view model, because the value is then null too.
                viewModelStatusTextGetValue = this.statusText.getResources().getString(2132017616);
            }
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            // the view model's image wins; the bound imageUrl is the fallback
            if (!viewModelImageUrlGetValueIsNull) {
                // Example: after setImageUrl("a"), with the view model's imageUrl holding null,
                // the avatar gets "a"; once that LiveData holds "b", the avatar gets "b".
                imageUrl = viewModelImageUrlGetValue;
            }
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.actionButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelFormGate);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            MenuHelper.setVisible(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisible);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            // Receives null when neither source has a value.
            VaibDataBindingAdapterKt.setImageUri(this.avatarImage, imageUrl);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The submitEnabled Boolean is passed as is, null included, without unboxing.
            this.loadingScreen.setLoading(viewModelSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGetValue);
        }
        // Runs the loading screen's pending bindings in this same pass instead of on its own
        // schedule.
        executeBindingsOn(loadingScreen);
    }
    // dirty flags: 0x1 viewModel.imageUrl, 0x2 viewModel.submitEnabled, 0x4 viewModel.statusText,
    // 0x8 loadingScreen, 0x10 viewModel.contentVisible, 0x20 viewModel.formGate, 0x40 viewModel,
    // 0x80 imageUrl, 0x100 invalidate all; higher bits record null checks of the image and status values
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
