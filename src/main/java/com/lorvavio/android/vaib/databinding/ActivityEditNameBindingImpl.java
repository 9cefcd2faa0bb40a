/*
 * Binds a layout to an EditNameViewModel. Three text inputs stay in two-way sync with the model's
 * name, email and bio LiveData. A hint text mirrors the model's hint LiveData, and a save
 * control's enabled state and alpha follow its save-enabled LiveData. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-registers observers for the data it reads, and updates only the views
 * whose mask matched. Two included layouts, a top app bar and a loading title, are child bindings
 * that share the lifecycle owner, are invalidated together and are flushed at the end of each
 * pass.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvavio.android.vaib.ui.profile.EditNameViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Dirty bits used below: 0x1 name, 0x2 top app bar, 0x4 email, 0x8 bio, 0x10 title layout, 0x20
 * hint, 0x40 save-enabled, 0x80 view model reference, 0x100 full invalidate. Each view-update mask
 * (0x181, 0x184, 0x188, 0x1a0, 0x1c0) combines its own data bit with 0x80 and 0x100, so a new view
 * model or a full invalidate refreshes every view.
 */
public class ActivityEditNameBindingImpl extends ActivityEditNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all; the root at slot 0 contains the two included layouts,
        // placed at slots 6 and 7 with the given layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_top_app_bar", "layout_full_screen_loading_title"},
            new int[] {6, 7},
            new int[] {com.lorvavio.android.vaib.R.layout.view_top_app_bar,
                com.lorvavio.android.vaib.R.layout.layout_full_screen_loading_title});
        // Views that have ids but no binding expressions get fixed slots 8 to 11, so mapBindings
        // can hand them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.hint_text_view, 8);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.hint_view, 9);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.name_limit, 10);
        sViewsWithIds.put(com.lorvavio.android.vaib.R.id.name_tip, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextInputEditText mboundView2;
    @NonNull
    private final TextInputEditText mboundView3;
    @NonNull
    private final TextInputEditText mboundView4;
    // listeners
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            EditNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the name listener, for the second input and the view model's email.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            EditNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the name listener, for the third input and the view model's bio.
     */
    private InverseBindingListener bioInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBio()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            EditNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBio = viewModel.getBio();
                if (viewModelBio != null) {
                    viewModelBio.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityEditNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 12-slot array using the include and id
        // tables above; the private constructor then pulls typed views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots dispatched in onFieldChange (ids 0 to 6). The slot
        // indices passed here must match the layout: 1 and 5 are tagged bound views, 6 and 7 the
        // included bindings, 8 to 11 the id-only views.
        super(bindingComponent, root, 7
            , (AppCompatTextView) bindings[1]
            , (MaterialButton) bindings[9]
            , (MaterialTextView) bindings[10]
            , (com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingTitleBinding) bindings[7]
            , (com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding) bindings[6]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[11]
            );
        // Clears the binding tags left on bound views from inflation; the root instead receives
        // the binding itself through setRootTag further down.
        this.saveText.setTag(null);
        // Registers the included layout as a child, so it is rebound along with this binding.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.topAppBar);
        this.hintText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view receives a value before that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is part of every update mask in executeBindings,
                // so every view is rebound and the one-time setup block also runs.
                mDirtyFlags = 0x100L;
        }
        // Children keep their own dirty state, so they are invalidated separately.
        topAppBar.invalidateAll();
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks own dirty bits first, then each child; pending work in any of them counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topAppBar.hasPendingBindings()) {
            return true;
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 76 is accepted, the same id that setViewModel notifies; any other id
        // leaves the binding unchanged and returns false.
        if (76 == variableId) {
            setViewModel((EditNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditNameViewModel ViewModel) {
        // Stores the reference before marking bit 0x80, and the next pass re-registers observers
        // on the new model's LiveData. A null model yields null values, so the inputs and hint are
        // cleared and saving is disabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both children so their LiveData observers use the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        topAppBar.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is either a slot passed to updateLiveDataRegistration (0, 2, 3, 5, 6) or a
        // child binding slot (1, 4). Each handler sets its own dirty bit and returns true, which
        // makes the base class request a rebind; unknown slots return false.
        switch(localFieldId) {
            case 0 :
                return onChangeLiveDataOAtLocalFieldOName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeTopAppBar((com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding) object, fieldId);
            case 2 :
                return onChangeLiveDataMAtLocalFieldOEmail((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeLiveDataNAtLocalFieldOBio((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeTitleLayout((com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingTitleBinding) object, fieldId);
            case 5 :
                return onChangeLiveDataKAtLocalFieldOHint((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeLiveDataSAtLocalFieldOSaveEnabled((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveDataOAtLocalFieldOName(MutableLiveData<String> LiveDataO, int fieldId) {
        // Only the whole-object change id counts; LiveData changes arrive with it, and other field
        // ids are ignored.
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopAppBar(com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding TopAppBar, int fieldId) {
        // Bit 0x2 is in none of the update masks, so a child change only causes a pass whose
        // executeBindingsOn flushes the child.
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataMAtLocalFieldOEmail(MutableLiveData<String> LiveDataM, int fieldId) {
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataNAtLocalFieldOBio(MutableLiveData<String> LiveDataN, int fieldId) {
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingTitleBinding TitleLayout, int fieldId) {
        // Like the top app bar, bit 0x10 is in no update mask and only triggers a pass.
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataKAtLocalFieldOHint(LiveData<String> LiveDataK, int fieldId) {
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataSAtLocalFieldOSaveEnabled(MediatorLiveData<Boolean> LiveDataS, int fieldId) {
        if (fieldId == com.lorvavio.android.vaib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the field under the lock, so changes arriving during this
        // pass set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditNameViewModel viewModel = mViewModel;
        String liveDataOValue = null;
        String liveDataMValue = null;
        String liveDataNValue = null;
        String liveDataKValue = null;
        float saveTextAlpha = 0.0f;
        boolean saveEnabled = false;

        // 0x1ed is the union of every mask that needs view model data, so child-only bits 0x2 and
        // 0x10 skip all reads. Example: typing in the name input sets 0x1, so only the 0x181 block
        // runs and only the first input is rewritten.
        if ((dirtyFlags & 0x1edL) != 0) {



                if ((dirtyFlags & 0x181L) != 0) {
                        MutableLiveData<String> liveDataO = null;
                        if (viewModel != null) {
                            // read viewModel.getName()
                            liveDataO = viewModel.getName();
                        }
                        // Moves observer slot 0 onto the current name LiveData, or clears it for
                        // null, so later name changes reach onFieldChange case 0.
                        updateLiveDataRegistration(0, liveDataO);
                        if (liveDataO != null) {
                            // read viewModel.getName().getValue()
                            liveDataOValue = liveDataO.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        MutableLiveData<String> liveDataM = null;
                        if (viewModel != null) {
                            // read viewModel.getEmail()
                            liveDataM = viewModel.getEmail();
                        }
                        updateLiveDataRegistration(2, liveDataM);
                        if (liveDataM != null) {
                            // read viewModel.getEmail().getValue()
                            liveDataMValue = liveDataM.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        MutableLiveData<String> liveDataN = null;
                        if (viewModel != null) {
                            // read viewModel.getBio()
                            liveDataN = viewModel.getBio();
                        }
                        updateLiveDataRegistration(3, liveDataN);
                        if (liveDataN != null) {
                            // read viewModel.getBio().getValue()
                            liveDataNValue = liveDataN.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        LiveData<String> liveDataK = null;
                        if (viewModel != null) {
                            // read viewModel.getHint()
                            liveDataK = viewModel.getHint();
                        }
                        updateLiveDataRegistration(5, liveDataK);
                        if (liveDataK != null) {
                            // read viewModel.getHint().getValue()
                            liveDataKValue = liveDataK.getValue();
                        }
                }
                // Example: true gives an enabled control at alpha 1.0. False, or a null value,
                // which safeUnbox turns into false, gives a disabled control at alpha 0.5.
                long saveEnabledDirty = dirtyFlags & 0x1c0L;
                if (saveEnabledDirty != 0) {
                        LiveData<Boolean> liveDataS = null;
                        if (viewModel != null) {
                            // read viewModel.getSaveEnabled()
                            liveDataS = viewModel.getSaveEnabled();
                        }
                        updateLiveDataRegistration(6, liveDataS);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSaveEnabled().getValue())
                        saveEnabled = ViewDataBinding.safeUnbox(liveDataS != null ? liveDataS.getValue() : null);
                        if (saveEnabledDirty != 0) {
                            dirtyFlags |= saveEnabled ? 0x400L : 0x200L;
                        }
                        // the save button is dimmed while saving is not possible
                        saveTextAlpha = saveEnabled ? 1.0f : 0.5f;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {
                // View.setAlpha exists from API 11 on, so older builds only get the enabled state.
                if (getBuildSdkInt() >= 11) {
                    this.saveText.setAlpha(saveTextAlpha);
                }
                this.saveText.setEnabled(saveEnabled);
        }
        // One-time setup that runs only on a full invalidate: titles, a 30-character limit on each
        // input, and the text watchers that attach the inverse listeners above. Those watchers
        // make the inputs two-way.
        if ((dirtyFlags & 0x100L) != 0) {
                // Numeric resource ids are resolved against the root's resources at bind time.
                this.titleLayout.setTitle(getRoot().getResources().getString(2132018021));
                TextViewBindingAdapter.setMaxLength(this.mboundView2, 30);
                TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, nameInputandroidTextAttrChanged);
                TextViewBindingAdapter.setMaxLength(this.mboundView3, 30);
                TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, emailInputandroidTextAttrChanged);
                TextViewBindingAdapter.setMaxLength(this.mboundView4, 30);
                TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, bioInputandroidTextAttrChanged);
                this.topAppBar.setIconEnabled(Boolean.TRUE);
                this.topAppBar.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), 2131231320));
                this.topAppBar.setTitle(getRoot().getResources().getString(2132017971));
        }
        // Text is written only when the name mask matched, so editing one input never rewrites the
        // others.
        if ((dirtyFlags & 0x181L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, liveDataOValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, liveDataMValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, liveDataNValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                TextViewBindingAdapter.setText(this.hintText, liveDataKValue);
        }
        // Children are flushed last so that the titles, icon and flag set on them above apply in
        // this same pass.
        executeBindingsOn(topAppBar);
        executeBindingsOn(titleLayout);
    }
}
