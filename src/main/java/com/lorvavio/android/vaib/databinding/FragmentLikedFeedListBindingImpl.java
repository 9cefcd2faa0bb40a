/*
 * Concrete binding for the liked-feed list layout that shows the current user's display username.
 * It watches the view model's userProfile LiveData as local field 0. Profile changes, a new view
 * model and a full invalidation set bits 0x1, 0x2 and 0x4 in mDirtyFlags. executeBindings
 * snapshots those bits, re-reads the LiveData when any bit is set, and writes getDisplayUsername()
 * into usernameView through TextViewBindingAdapter. No other view gets a value here.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.http.model.UserProfile;

public class FragmentLikedFeedListBindingImpl extends FragmentLikedFeedListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts: the five id-mapped views take slots 2 to 6, and slot 1, the username
    // view, is found through the tag that the constructor later clears.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362790, 2);
    sViewsWithIds.put(2131361905, 3);
    sViewsWithIds.put(2131362783, 4);
    sViewsWithIds.put(2131362700, 5);
    sViewsWithIds.put(2131362617, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Local field 0 is the userProfile LiveData; a change sets 0x1, which falls inside the 0x7 mask,
   * so the username is written again.
   */
  private boolean onUserProfileChanged(LiveData<UserProfile> UserProfile, int fieldId) {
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

  public FragmentLikedFeedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of seven: root at 0, username view at 1, and the rest from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentLikedFeedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root and the username view carry tags only for mapBindings; they are cleared once the
    // views are held in fields.
    this.usernameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies within 0x7, so the first pass and every invalidation set the username.
        mDirtyFlags = 0x4L;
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
    // There are no included bindings, so only this binding's own bits count.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 exists, matching the count of 1 passed to the super constructor.
        return onUserProfileChanged((LiveData<UserProfile>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of the bound view model
    if (76 == variableId) {
      setViewModel((com.lorvavio.android.vaib.ui.profile.UserProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.profile.UserProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 also falls inside 0x7, so a new model always triggers a re-read of userProfile.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a profile update that arrives during binding sets a
    // fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUserProfileDisplayUsername = null;
    androidx.lifecycle.LiveData<UserProfile> viewModelUserProfile = null;
    com.lorvavio.android.vaib.http.model.UserProfile viewModelUserProfileGetValue = null;
    com.lorvavio.android.vaib.ui.profile.UserProfileViewModel viewModel = mViewModel;

    // 0x7 covers every bit, so any pending change takes the whole read path; for example, flags of
    // 0x2 after setViewModel re-register and re-read the profile.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.userProfile
          viewModelUserProfile = viewModel.getUserProfile();
        }
        // Called even with a null LiveData, so a previous model's profile stops notifying this
        // binding.
        updateLiveDataRegistration(0, viewModelUserProfile);


        if (viewModelUserProfile != null) {
          // read viewModel.userProfile.getValue()
          viewModelUserProfileGetValue = viewModelUserProfile.getValue();
        }


        // A null model, a null LiveData or a LiveData with no value all leave the username as
        // null.
        if (viewModelUserProfileGetValue != null) {
          // read viewModel.userProfile.getValue().getDisplayUsername()
          androidxDatabindingViewDataBindingSafeUnboxViewModelUserProfileDisplayUsername = viewModelUserProfileGetValue.getDisplayUsername();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The adapter leaves the view alone when the text already matches, so repeated passes do
        // not reset it.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, androidxDatabindingViewDataBindingSafeUnboxViewModelUserProfileDisplayUsername);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.userProfile
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
