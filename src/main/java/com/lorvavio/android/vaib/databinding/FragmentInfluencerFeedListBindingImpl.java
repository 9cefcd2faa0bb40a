/*
 * Concrete binding for the influencer feed list layout: it resolves the views, pushes view-model
 * LiveData values into the included top bar and keeps that bar's own bindings in step. Changes are
 * tracked as bits in mDirtyFlags; LiveData callbacks and setViewModel set bits, and
 * executeBindings snapshots and clears them, then re-reads only the LiveData whose bits are set.
 * The model's text feeds the bar subtitle, its refreshing value feeds the bar's expanded flag, and
 * a fixed string resource feeds the title on full invalidation. Every pass ends by running the
 * included binding, so both layouts settle together.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.ui.influencerprofile.InfFeedListViewModel;

public class FragmentInfluencerFeedListBindingImpl extends FragmentInfluencerFeedListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four binding slots: slot 0 is the root, whose included top bar layout lands in slot 1; slots
    // 2 and 3 come from sViewsWithIds and are cast to the refresh layout and the recycler in the
    // private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[]{"view_influencer_feed_topbar"},
        new int[]{1},
        new int[]{2131558691});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362700, 2);
    sViewsWithIds.put(2131362617, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Local field 0 is the text LiveData registered in executeBindings; a change sets bit 0x1, so
   * only the subtitle path reruns.
   */
  private boolean onTextChanged(LiveData<String> TextLiveData, int fieldId) {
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
  /**
   * Local field 1 is the refreshing LiveData; bit 0x2 reruns only the expanded-state path.
   */
  private boolean onRefreshingChanged(LiveData<Boolean> RefreshingLiveData, int fieldId) {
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
  /**
   * Bit 0x4 is in no mask of executeBindings, so a change inside the top bar only marks this
   * binding dirty; the bar's own pass is run by executeBindingsOn.
   */
  private boolean onTopbarChanged(ViewInfluencerFeedTopbarBinding Topbar, int fieldId) {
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

  public FragmentInfluencerFeedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of four, matching the slot layout set up in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentInfluencerFeedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one for each case handled in onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.lorvavio.android.vaib.databinding.ViewInfluencerFeedTopbarBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of the top bar binding, so the bar's rebind requests go
    // through this binding.
    setContainedBinding(this.topbar);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x10, so the first pass binds every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies in every mask of executeBindings (0x19, 0x1a, 0x10), so a full invalidation
        // re-reads both LiveData values and sets the title again.
        mDirtyFlags = 0x10L;
    }
    topbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The bits are read under the same lock that the setters and callbacks use.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included bar also counts, since its bindings run as part of this
    // binding's pass.
    if (topbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Dispatches by the local field id given to updateLiveDataRegistration: 0 for text, 1 for
        // refreshing, 2 for the included bar.
        return onTextChanged((LiveData<String>) object, fieldId);
      case 1 :
        return onRefreshingChanged((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onTopbarChanged((ViewInfluencerFeedTopbarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The bar gets the same owner, so its LiveData bindings follow the same lifecycle.
    this.topbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of the bound view model
    if (76 == variableId) {
      setViewModel((com.lorvavio.android.vaib.ui.influencerprofile.InfFeedListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.influencerprofile.InfFeedListViewModel ViewModel) {
    // Bit 0x8 is in both 0x19 and 0x1a, so a new model re-reads text and refreshing, while the
    // title path (0x10) stays untouched.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Notifies with the same id that setVariable accepts, so listeners on the @Bindable property
    // see the new model.
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock: a change that arrives while the views are being updated
    // sets a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelTextGetValue = null;
    Boolean viewModelRefreshingGetValue = null;
    InfFeedListViewModel viewModel = mViewModel;
    LiveData<Boolean> viewModelRefreshing = null;
    LiveData<String> viewModelText = null;

    // 0x1b is the union of the text mask 0x19 and the refreshing mask 0x1a; for example, flags of
    // 0x1 pass here and at 0x19 but not at 0x1a, so only the subtitle is recomputed.
    if ((dirtyFlags & 0x1bL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
              // read viewModel.text
              viewModelText = viewModel.getText();
            }
            // Runs even when viewModel is null, so the old text LiveData is unregistered rather
            // than still notifying this binding.
            updateLiveDataRegistration(0, viewModelText);

            if (viewModelText != null) {
                // read viewModel.text.getValue()
                viewModelTextGetValue = viewModelText.getValue();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
              // read viewModel.refreshing
              viewModelRefreshing = viewModel.getRefreshing();
            }
            // The same registration step for slot 1; a null value drops the old refreshing
            // observer.
            updateLiveDataRegistration(1, viewModelRefreshing);

            if (viewModelRefreshing != null) {
                // read viewModel.refreshing.getValue()
                viewModelRefreshingGetValue = viewModelRefreshing.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // A null model or a LiveData holding no value passes null to the bar.
        this.topbar.setExpanded(viewModelRefreshingGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.topbar.setSubtitle(viewModelTextGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // The title comes from resources, not from the model, so it is set only on a full
        // invalidation.
        this.topbar.setTitle(getRoot().getResources().getString(2132017957));
    }
    // Runs the bar's pending bindings after its setters were called, so the new values reach its
    // views in this same pass.
    executeBindingsOn(topbar);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.text
      flag 1 (0x2L): viewModel.refreshing
      flag 2 (0x4L): topbar
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
