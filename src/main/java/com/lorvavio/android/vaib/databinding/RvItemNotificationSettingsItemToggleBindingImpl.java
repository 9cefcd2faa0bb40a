/*
 * Binds a toggle row: the switch follows mChecked, the title shows the item's display name, and a
 * click on the container calls mOnToggle with the current item and option. Each setter stores its
 * value, sets its own bit in mDirtyFlags, notifies observers and asks for a rebind.
 * executeBindings snapshots and clears the bits under the object lock, then updates only the views
 * whose bits, or the full-rebind bit 0x10, are set. _internalCallbackOnClick reads the callback,
 * item and option at the moment it runs, so changing them needs no re-attachment of the click
 * listener.
 */
package com.lorvavio.android.vaib.databinding;

import callback.Callback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavio.android.vaib.http.model.UserSettingItemData;
import com.lorvavio.android.vaib.http.model.UserSettingOptionData;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.capture.BindingUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class RvItemNotificationSettingsItemToggleBindingImpl extends RvItemNotificationSettingsItemToggleBinding implements Callback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private final View.OnClickListener mCallback3;

  // 0x1L: checked, 0x2L: option, 0x4L: item, 0x8L: onToggle, 0x10L: full rebind
  private long mDirtyFlags = -1L;

  public RvItemNotificationSettingsItemToggleBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bound views are mapped: index 0 is the root container, 1 the title text view and 2 the
    // switch, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RvItemNotificationSettingsItemToggleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (SwitchMaterial) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.container.setTag(null);
    this.toggle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Built once here with source id 1 and reused for the binding's lifetime. It is attached to
    // the container only when a full rebind runs.
    mCallback3 = new Callback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit 0x10, which every mask in executeBindings includes, so the
        // next pass refreshes all views and the click listener.
        mDirtyFlags = 16L;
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
    // Ids 40, 59, 46 and 58 match the ids each setter passes to notifyPropertyChanged. An unknown
    // id leaves every field unchanged and returns false.
    if (40 == variableId) {
      setChecked((Boolean) variable);
    }
    else if (59 == variableId) {
      setOption((UserSettingOptionData) variable);
    }
    else if (46 == variableId) {
      setItem((UserSettingItemData) variable);
    }
    else if (58 == variableId) {
      setOnToggle((Function2<UserSettingItemData, UserSettingOptionData, Unit>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChecked(@Nullable Boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  public void setOption(@Nullable UserSettingOptionData Option) {
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  public void setItem(@Nullable UserSettingItemData Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  public void setOnToggle(
      @Nullable Function2<UserSettingItemData, UserSettingOptionData, Unit> OnToggle) {
    this.mOnToggle = OnToggle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean checked = mChecked;
    UserSettingItemData item = mItem;
    boolean checkedUnboxed = false;
    String itemDisplayName = null;

    // Mask 0x11 means checked or full rebind. safeUnbox turns a null Boolean into false, so a null
    // mChecked shows the switch off.
    if ((dirtyFlags & 0x11L) != 0) {
      checkedUnboxed = ViewDataBinding.safeUnbox(checked);
    }
    // Mask 0x14 means item or full rebind. A null item leaves itemDisplayName null, which clears
    // the title.
    if ((dirtyFlags & 0x14L) != 0) {
      if (item != null) {
        itemDisplayName = item.getDisplayName();
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Runs only on a full rebind, that is at construction or after invalidateAll.
      BindingUtilsKt.bindOnClick(this.container, null, null, null, this.mCallback3);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.toggle, checkedUnboxed);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemDisplayName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    Function2<UserSettingItemData, UserSettingOptionData, Unit> onToggle = mOnToggle;
    UserSettingItemData item = mItem;
    UserSettingOptionData option = mOption;
    boolean onToggleJavaLangObjectNull = false;
    // Worked case: with onToggle null the click is ignored. Otherwise onToggle receives whatever
    // item and option are stored now, and either of them may be null.
    onToggleJavaLangObjectNull = (onToggle) != (null);

    if (onToggleJavaLangObjectNull) {
      onToggle.invoke(item, option);
    }
  }
}
