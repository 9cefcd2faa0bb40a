/*
 * Keeps the my-chats page views in step with an unread-count LiveData and a MyChatsViewModel by
 * means of a bit set of dirty flags. Setters and LiveData change callbacks set bits under the
 * object lock and request a rebind. executeBindings then takes and clears the bits in one locked
 * step, reads only the inputs whose bits are set, and updates the profile image, two unread
 * indicators and the count text. Three LiveData slots are watched: 0 for the view model's user
 * profile, 1 for its username and 2 for the unread count.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.ui.MyChatsViewModel;
import com.lorvavio.android.vaib.ui.home.HomeNavActivity;
import com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt;

import app.extension.MenuHelper;

@SuppressWarnings("unchecked")
public class PageMyChatsBindingImpl extends PageMyChatsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps its keys to slots 5 through 12 of the 13-slot array that mapBindings fills. Slots 0
    // through 4 hold the root and the four other views whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362783, 5);
    sViewsWithIds.put(2131362399, 6);
    sViewsWithIds.put(2131362408, 7);
    sViewsWithIds.put(2131362700, 8);
    sViewsWithIds.put(2131362095, 9);
    sViewsWithIds.put(2131362417, 10);
    sViewsWithIds.put(2131362731, 11);
    sViewsWithIds.put(2131362640, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View mboundView3;
  @NonNull
  private final android.view.View mboundView4;

  /**
   * Bit meanings: 0x1 profile LiveData changed, 0x2 username LiveData changed, 0x4 unread count
   * set or changed, 0x8 view model set, 0x10 full invalidate. The field starts as all ones until
   * the constructor's invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public PageMyChatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the length of the bindings array, which must reach slot 12, the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private PageMyChatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 3 is the number of observable slots that onFieldChange dispatches on. Each bindings index
    // chosen here decides which inflated view lands in which base-class field.
    super(bindingComponent, root, 3
        , (androidx.compose.ui.platform.ComposeView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (com.lorvavio.android.vaib.widget.NcwRecyclerView) bindings[12]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
        , (com.lorvavio.android.vaib.widget.StatefulLayout) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    // mapBindings located these views through their layout tags; once they are held in fields the
    // tags are cleared, and setRootTag links the root to this binding.
    this.profileImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to evaluate every expression, including the one-time
    // launchHome call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 lies inside every mask that executeBindings tests, so any
        // other bits would add nothing.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work whenever any bit is set, including bits from LiveData changes not yet
      // bound.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 and 74 are the same ids the setters pass to notifyPropertyChanged. Any other id returns
    // false, telling the caller this layout has no such variable.
    if (12 == variableId) {
      setUnreadCount((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
    }
    else if (74 == variableId) {
      setViewModel((MyChatsViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setUnreadCount(@Nullable LiveData<Integer> UnreadCount) {
    // Registers the new LiveData in slot 2 so onChangeUnreadCount sees its later updates. The view
    // model gets no registration in its setter because executeBindings registers its LiveData
    // fields instead.
    updateLiveDataRegistration(2, UnreadCount);
    this.mUnreadCount = UnreadCount;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MyChatsViewModel ViewModel) {
    // Only bit 0x8 is marked here; the profile and username LiveData are fetched from this view
    // model and registered during the next executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns false
    // and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUserProfile((androidx.lifecycle.LiveData<com.lorvavio.android.vaib.http.model.UserProfile>) object, fieldId);
      case 1 :
        return onChangeViewModelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeUnreadCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUserProfile(androidx.lifecycle.LiveData<com.lorvavio.android.vaib.http.model.UserProfile> ViewModelUserProfile, int fieldId) {
    // LiveData changes arrive with field id 0; any other id is ignored and reported as unhandled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUsername(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsername, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUnreadCount(androidx.lifecycle.LiveData<java.lang.Integer> UnreadCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a change arriving mid-bind sets a fresh
    // bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.lorvavio.android.vaib.http.model.UserProfile> viewModelUserProfile = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelUsername = null;
    androidx.lifecycle.LiveData<java.lang.Integer> unreadCount = mUnreadCount;
    int dirtyFlagsUnreadCount = 0;
    java.lang.String viewModelUsernameGetValue = null;
    float profileImagePaddingValue = 0f;
    com.lorvavio.android.vaib.http.model.UserProfile viewModelUserProfileGetValue = null;
    com.lorvavio.android.vaib.ui.MyChatsViewModel viewModel = mViewModel;
    boolean viewModelUserProfileGetValue1 = false;
    java.lang.String viewModelUsernameGetValueIsNullIntegerToStringViewModelUsernameGetValueViewGetResourcesGetStringR_stringCount = null;
    boolean viewModelUsernameGetValueIsNull = false;
    java.lang.String viewModelUserProfileGetValue2 = null;
    float profileImageStrokeWidth = 0f;

    // 0x14 matches an unread-count change or a full invalidate. safeUnbox turns a null LiveData or
    // a null value into 0.
    if ((dirtyFlags & 0x14L) != 0) {

        // read unreadCount.getValue()
        dirtyFlagsUnreadCount = androidx.databinding.ViewDataBinding.safeUnbox(unreadCount != null ? unreadCount.getValue() : null);
    }
    // 0x1b is the union of 0x19 (profile, view model, invalidate) and 0x1a (username, view model,
    // invalidate), so this block is skipped when only the unread count changed.
    if ((dirtyFlags & 0x1bL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserProfile()
                    viewModelUserProfile = viewModel.getUserProfile();
                }
                // Runs even when viewModel is null, in which case null is passed for slot 0.
                updateLiveDataRegistration(0, viewModelUserProfile);


                if (viewModelUserProfile != null) {
                    // read viewModel.getUserProfile().getValue()
                    viewModelUserProfileGetValue = viewModelUserProfile.getValue();
                }


                if (viewModelUserProfileGetValue != null) {
                    // read viewModel.getUserProfile().getValue().getProfileImageUrl()
                    viewModelUserProfileGetValue2 = viewModelUserProfileGetValue.getProfileImageUrl();
                }


                // read viewModel.getUserProfile().getValue().getProfileImageUrl() == null
                viewModelUserProfileGetValue1 = (viewModelUserProfileGetValue2) == (null);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelUserProfileGetValue1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
            }

                // A null profile URL, which also results from a missing view model or profile,
                // picks one pair of dimensions for stroke width and padding. A non-null URL uses a
                // single dimension for both.
                profileImageStrokeWidth = ((viewModelUserProfileGetValue1) ? (profileImage.getResources().getDimension(2131165985)) : (profileImage.getResources().getDimension(2131165969)));
                profileImagePaddingValue = ((viewModelUserProfileGetValue1) ? (profileImage.getResources().getDimension(2131165971)) : (profileImage.getResources().getDimension(2131165969)));
        }

        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUsername()
                    viewModelUsername = viewModel.getUsername();
                }
                // Follows the same pattern as the profile: slot 1 tracks whichever username
                // LiveData the current view model returns.
                updateLiveDataRegistration(1, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.getUsername().getValue()
                    viewModelUsernameGetValue = viewModelUsername.getValue();
                }


                // read viewModel.getUsername().getValue() == null
                viewModelUsernameGetValueIsNull = (viewModelUsernameGetValue) == (null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelUsernameGetValueIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // For a null username, including when viewModel is null, the count text is a plain
                // string resource. Otherwise the username is passed as the single format argument
                // of a second string.
                viewModelUsernameGetValueIsNullIntegerToStringViewModelUsernameGetValueViewGetResourcesGetStringR_stringCount = ((viewModelUsernameGetValueIsNull) ? (countText.getResources().getString(2132017626)) : (countText.getResources().getString(2132017627, viewModelUsernameGetValue)));
        }
    }

    // Padding, stroke and image are applied together, so all three come from the same profile
    // value. The URL may be null and is passed on along with a drawable from resources.
    if ((dirtyFlags & 0x19L) != 0) {
        ViewBindingAdapter.setPadding(this.profileImage, profileImagePaddingValue);
        this.profileImage.setStrokeWidth(profileImageStrokeWidth);
        VaibDataBindingAdapterKt.loadRoundedImage(this.profileImage,
            viewModelUserProfileGetValue2, null,
            AppCompatResources.getDrawable(this.profileImage.getContext(), 2131231288));
    }
    // Only invalidateAll sets 0x10, so launchHome runs on the first bind after construction or
    // after an explicit invalidate, never on data changes alone.
    if ((dirtyFlags & 0x10L) != 0) {
        VaibDataBindingAdapterKt.launchHome(this.profileImage, HomeNavActivity.HomeNavTarget.UserProfile);
    }
    // Both indicators share one condition: an unread value of 3 passes true, while 0, a negative
    // value or null (unboxed to 0) passes false.
    if ((dirtyFlags & 0x14L) != 0) {
        MenuHelper.setVisible(this.mboundView3, dirtyFlagsUnreadCount > 0);
        MenuHelper.setVisible(this.mboundView4, dirtyFlagsUnreadCount > 0);
    }
    // countText changes only when the username bit, the view-model bit or the full-invalidate bit
    // is set.
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.countText, viewModelUsernameGetValueIsNullIntegerToStringViewModelUsernameGetValueViewGetResourcesGetStringR_stringCount);
    }
  }
}
