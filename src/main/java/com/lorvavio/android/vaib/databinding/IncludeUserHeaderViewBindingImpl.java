/*
 * Binds userName to the status text and avatarUrl to the avatar image, and on a full rebind passes
 * the avatar view and HomeNavTarget.UserProfile to launchHome. Each setter stores its value, sets
 * bit 0x1 or 0x2, notifies property 73 or 60 and requests a rebind; setVariable routes those same
 * ids. executeBindings takes and clears the flags. It derives the status text when userName or a
 * full rebind is dirty, and reloads the image when avatarUrl or a full rebind is dirty.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavio.android.vaib.ui.home.HomeNavActivity;
import com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt;
import com.google.android.material.card.MaterialCardView;

public class IncludeUserHeaderViewBindingImpl extends IncludeUserHeaderViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361946, 3);
    sViewsWithIds.put(2131362400, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  // 0x1: userName, 0x2: avatarUrl, 0x4: full rebind, 0x8/0x10: userName set/null
  private long mDirtyFlags = -1L;

  public IncludeUserHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root at 0, the avatar image and status text at 1 and 2, and the two
    // id-mapped views at 3 and 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private IncludeUserHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find these views.
    this.avatarImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (73 == variableId) {
      setUserName((String) variable);
    }
    else if (60 == variableId) {
      setAvatarUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserName(@Nullable String UserName) {
    this.userName = UserName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
  public void setAvatarUrl(@Nullable String AvatarUrl) {
    this.avatarUrl = AvatarUrl;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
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
    String userName = this.userName;
    String avatarUrl = this.avatarUrl;
    java.lang.String stringFormatContextGetStringR_string_you_followed_and_stringStrAvatarUrl = null;
    java.lang.String userNameAndAvatarNullStringYouStartFollowingTheAccountStringNullStringUserName = null;
    boolean userNameNull = false;

    // The mask 0x5 covers a userName change and a full rebind. The null test then sets bit 0x10 or
    // 0x8 in the local copy, and that bit steers the two branches below.
    if ((dirtyFlags & 0x5L) != 0) {
      if (userName == null) {
        userNameNull = true;
      }
      else {
        userNameNull = false;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (userNameNull) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Formats the resource string with userName as its argument; this runs only when userName is
      // non-null.
      stringFormatContextGetStringR_string_you_followed_and_stringStrAvatarUrl = this.statusText.getResources().getString(2132017627, userName);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        if (userNameNull) {
          userNameAndAvatarNullStringYouStartFollowingTheAccountStringNullStringUserName = this.statusText.getResources().getString(2132017626);
        }
        else {
          userNameAndAvatarNullStringYouStartFollowingTheAccountStringNullStringUserName = stringFormatContextGetStringR_string_you_followed_and_stringStrAvatarUrl;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only when 0x4 is set: on the first pass and after invalidateAll, but not on a plain
        // userName or avatarUrl change.
        VaibDataBindingAdapterKt.launchHome(this.avatarImage, HomeNavActivity.HomeNavTarget.UserProfile);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Passes the url, 100 and a drawable resource, and a null url is passed on unchanged. For
      // example, calling setUserName on an otherwise clean binding gives 0x1, which widens to 0x9;
      // 0x9 & 0x6 is zero, so the image is not reloaded.
      VaibDataBindingAdapterKt.loadRoundedImage(this.avatarImage, avatarUrl, 100, AppCompatResources.getDrawable(this.avatarImage.getContext(), 2131231288));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null userName shows the unformatted resource string instead of formatting null into the
      // other string.
      TextViewBindingAdapter.setText(this.statusText, userNameAndAvatarNullStringYouStartFollowingTheAccountStringNullStringUserName);
    }
  }
}
