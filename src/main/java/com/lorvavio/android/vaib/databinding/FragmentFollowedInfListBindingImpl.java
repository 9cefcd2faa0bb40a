/*
 * Keeps the followed list screen in step with a FollowedInfViewModel. Four of the model's LiveData
 * values and the two nested bindings each get a local field index, and a change at an index sets
 * its dirty bit and schedules a rebind. executeBindings takes and clears the bits, re-reads only
 * the LiveData whose bits are set, moves its observers to those instances, and writes text and
 * visibility to the views. The search field also works the other way: each edit goes through an
 * inverse listener into the model's search text. The nested bindings are invalidated, checked for
 * pending work and executed along with this one.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvavio.android.vaib.BR;
import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.profile.FollowedInfViewModel;
import com.google.android.material.textfield.TextInputEditText;

public class FragmentFollowedInfListBindingImpl extends FragmentFollowedInfListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots cover the outer views plus two included roots. The view in slot 1 contains the
        // top app bar include, whose binding lands in slot 8. The view in slot 2 contains the
        // empty-explore include, in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"view_top_app_bar"},
            new int[] {8},
            new int[] {R.layout.view_top_app_bar});
        sIncludes.setIncludes(2, 
            new String[] {"view_empty_explore"},
            new int[] {9},
            new int[] {R.layout.view_empty_explore});
        // Slots 10 to 13 are read back in the constructor as emptyStateLayout, cardView, countText
        // and listView. Note that recycler_view maps to listView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_state_layout, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.count_text, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Its visibility follows the model's empty state through MenuHelper.setVisible.
     */
    @NonNull
    private final NestedScrollView mboundView1;
    /**
     * INVISIBLE when the empty state is true and VISIBLE when it is false, so it keeps its space
     * while hidden.
     */
    @NonNull
    private final ConstraintLayout mboundView3;
    /**
     * The search field, bound both ways to the view model's search text.
     */
    @NonNull
    private final TextInputEditText mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener textInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.getSearchText()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // mViewModel is read once, so the null check and the call use the same model. With no
            // model, or a null search text LiveData, the edit is dropped.
            FollowedInfViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSearchText = viewModel.getSearchText();
                if (viewModelSearchText != null) {
                    // LiveData.setValue must run on the main thread. It fires the search text
                    // observer at index 0, which sets bit 0x1 and leads to a rebind of this same
                    // field.
                    viewModelSearchText.setValue(callbackArg_0);
                }
            }
        }
    };

    // dirty flag bits: 0x1 search text, 0x2 empty state, 0x4 empty explore layout,
    // 0x8 search mode, 0x10 followed count, 0x20 top app bar, 0x40 view model, 0x80 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * The count of 14 covers slots 0 through 13, including the included bindings at 8 and 9.
     */
    public FragmentFollowedInfListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFollowedInfListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 6 matches local field indices 0 to 5 in onFieldChange. refreshLayout comes from slot 0,
        // the layout root, and imageView from slot 6.
        super(bindingComponent, root, 6
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.lorvavio.android.vaib.databinding.ViewEmptyExploreBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.lorvavio.android.vaib.widget.NcwRecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding) bindings[8]
            );
        // Links the included binding to this one. Its pending work is still run explicitly at the
        // end of executeBindings.
        setContainedBinding(this.emptyExploreLayout);
        // Tags are cleared once the views are mapped, so they do not keep lookup markers.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.imageView1.setTag(null);
        this.bottomLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.topAppBar);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The first executeBindings then binds everything, including the constant values that
        // depend only on 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every mask tested in executeBindings (0xdb, 0xc1,
                // 0xc2, 0xc8, 0xd0 and 0x80) contains it, so each branch runs.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        topAppBar.invalidateAll();
        emptyExploreLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs theirs
        // too.
        if (topAppBar.hasPendingBindings()) {
            return true;
        }
        if (emptyExploreLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the id this binding accepts for the view model, the same id setViewModel notifies.
        // Any other id returns false and is ignored.
        if (76 == variableId) {
            setViewModel((FollowedInfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FollowedInfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x40 is set. Every view model mask includes 0x40, so the next pass re-reads all
            // four LiveData and moves their observers from the old model's instances to the new
            // one's.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData changes reach a binding only while it has a lifecycle owner. The owner is
        // therefore forwarded to both included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.topAppBar.setLifecycleOwner(lifecycleOwner);
        this.emptyExploreLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given at registration: 0 search text, 1 empty state, 3 search
        // mode and 4 followed count, with 2 and 5 for the included bindings. Each case sets bit 1
        // << index, so index 4 sets 0x10. Returning true lets the base schedule a rebind, and
        // unknown indices return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptyExploreLayout((ViewEmptyExploreBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSearchMode((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFollowedCount((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeTopAppBar((ViewTopAppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(MutableLiveData<String> viewModelSearchText, int fieldId) {
        // Only a whole-object change, BR._all, marks the bit. Changes to a single field are
        // ignored and return false. The handlers that follow use the same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(LiveData<Boolean> viewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyExploreLayout(ViewEmptyExploreBinding emptyExploreLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchMode(LiveData<Boolean> viewModelSearchMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowedCount(LiveData<Integer> viewModelFollowedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopAppBar(ViewTopAppBarBinding topAppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during binding then
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, the search text is null, both booleans are false and the count
        // argument is null.
        FollowedInfViewModel viewModel = mViewModel;
        String viewModelSearchTextValue = null;
        int mboundView3Visibility = 0;
        int imageView1Visibility = 0;
        String followedCountString = null;
        boolean viewModelEmptyStateValue = false;
        boolean notViewModelSearchModeValue = false;
        boolean viewModelSearchModeValue = false;

        // 0xdb covers the four LiveData bits plus 0x40 and 0x80, so values are fetched only when
        // one of them changed. Each inner mask pairs one LiveData bit with 0x40 and 0x80. For
        // example, a count update sets only 0x10, so only the 0xd0 block runs and the other views
        // keep their state.
        if ((dirtyFlags & 0xdbL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<String> viewModelSearchText = null;
                if (viewModel != null) {
                    viewModelSearchText = viewModel.getSearchText();
                }
                // Re-registering moves index 0 to whatever LiveData the current model returns, and
                // passing null removes the observation.
                updateLiveDataRegistration(0, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextValue = viewModelSearchText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelEmptyState = null;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(1, viewModelEmptyState);
                // safeUnbox turns a null value into false, so an unset LiveData counts as not
                // empty.
                viewModelEmptyStateValue = ViewDataBinding.safeUnbox((viewModelEmptyState != null) ? viewModelEmptyState.getValue() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelEmptyStateValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // With empty state true, mboundView3 becomes INVISIBLE; otherwise it is VISIBLE.
                mboundView3Visibility = viewModelEmptyStateValue ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelSearchMode = null;
                if (viewModel != null) {
                    viewModelSearchMode = viewModel.getSearchMode();
                }
                updateLiveDataRegistration(3, viewModelSearchMode);
                viewModelSearchModeValue = ViewDataBinding.safeUnbox((viewModelSearchMode != null) ? viewModelSearchMode.getValue() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelSearchModeValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Search mode true makes imageView1 INVISIBLE and yields the negated flag used for
                // the app bar root.
                imageView1Visibility = viewModelSearchModeValue ? View.INVISIBLE : View.VISIBLE;
                notViewModelSearchModeValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelSearchModeValue));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Integer> viewModelFollowedCount = null;
                if (viewModel != null) {
                    viewModelFollowedCount = viewModel.getFollowedCount();
                }
                updateLiveDataRegistration(4, viewModelFollowedCount);
                Integer viewModelFollowedCountValue = (viewModelFollowedCount != null) ? viewModelFollowedCount.getValue() : null;
                // The count is formatted as the single argument of a string resource. A null count
                // is passed through unchanged.
                followedCountString = imageView.getResources().getString(2132018130, viewModelFollowedCountValue);
            }
        }

        // Values that never depend on the model are set only on full invalidation: the
        // empty-explore text, the search field's text watcher, and the app bar's icon, divider and
        // title.
        if ((dirtyFlags & 0x80L) != 0) {
            this.emptyExploreLayout.setText(getRoot().getResources().getString(2132018143));
            // Attaching the inverse listener is what makes the search field two-way. It happens
            // only when 0x80 is set.
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, textInputandroidTextAttrChanged);
            this.topAppBar.setIconEnabled(((boolean) (true)));
            this.topAppBar.setDividerVisible(((boolean) (true)));
            this.topAppBar.setTitle(getRoot().getResources().getString(2132017586));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.imageView, followedCountString);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // One empty flag drives both views. mboundView1 gets it directly through
            // MenuHelper.setVisible, and mboundView3 gets the inverted visibility computed above.
            MenuHelper.setVisible(this.mboundView1, viewModelEmptyStateValue);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Runs when the search text, the model or everything changed, including right after
            // the user's own edit.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSearchTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.imageView1.setVisibility(imageView1Visibility);
            // bottomLayout gets the search mode flag and the app bar root gets its negation, so
            // the two toggle in opposite directions.
            MenuHelper.setVisible(this.bottomLayout, viewModelSearchModeValue);
            MenuHelper.setVisible(this.topAppBar.getRoot(), notViewModelSearchModeValue);
        }
        // The included bindings run their pending work last, after their values have been set in
        // this pass.
        ViewDataBinding.executeBindingsOn(topAppBar);
        ViewDataBinding.executeBindingsOn(emptyExploreLayout);
    }
}
