/*
 * Binds an option row: the icon switches between two drawables according to mChecked, the title
 * shows the option's display name, and a container click calls mOnToggle with the current item and
 * option. Setters record the value, set their dirty bit, notify observers and request a rebind.
 * executeBindings snapshots and clears the bits under the object lock, derives the drawable and
 * the text, then writes only the views whose bits or the full-rebind bit 0x10 are set. Unlike the
 * toggle row, the title follows the option rather than the item.
 */
package com.lorvavio.android.vaib.databinding;

import callback.Callback;

import android.graphics.drawable.Drawable;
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

import com.lorvavio.android.vaib.http.model.UserSettingItemData;
import com.lorvavio.android.vaib.http.model.UserSettingOptionData;
import com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt;

import app.capture.BindingUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class RvItemNotificationSettingsOptionBindingImpl extends RvItemNotificationSettingsOptionBinding implements Callback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private final View.OnClickListener mCallback11;

  // 0x1L: checked, 0x2L: option, 0x4L: item, 0x8L: onToggle, 0x10L: full rebind,
  // 0x20L / 0x40L: unchecked / checked icon chosen
  private long mDirtyFlags = -1L;

  public RvItemNotificationSettingsOptionBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Index 0 is the root container, 1 the title and 2 the icon, matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RvItemNotificationSettingsOptionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.container.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Created once with source id 1 and kept for the binding's lifetime. It is attached to the
    // container only on a full rebind.
    mCallback11 = new Callback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x10 remains, and every mask in executeBindings includes it, so the next pass
        // refreshes the icon, the title and the click listener.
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
    // Ids 40, 59, 46 and 58 are the ones the matching setters report through
    // notifyPropertyChanged. Other ids change nothing and return false.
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
    UserSettingOptionData option = mOption;
    Drawable checkedDrawable = null;
    String optionDisplayName = null;

    if ((dirtyFlags & 0x11L) != 0) {
      boolean checkedUnboxed = ViewDataBinding.safeUnbox(checked);
      if ((dirtyFlags & 0x11L) != 0) {
        if (checkedUnboxed) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      // Worked case: if mChecked is null or false, checkedUnboxed is false and the second drawable
      // is loaded; if it is true, the first one is loaded. The lookup uses the icon's own context.
      checkedDrawable = checkedUnboxed
          ? AppCompatResources.getDrawable(this.icon.getContext(), 2131231243)
          : AppCompatResources.getDrawable(this.icon.getContext(), 2131231244);
    }
    // Mask 0x12 means option or full rebind. A null option leaves the name null, which clears the
    // title.
    if ((dirtyFlags & 0x12L) != 0) {
      if (option != null) {
        optionDisplayName = option.getDisplayName();
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Attached only on a full rebind. Changing mOnToggle later still takes effect, because the
      // click handler reads the field when it fires.
      BindingUtilsKt.bindOnClick(this.container, null, null, null, this.mCallback11);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // The mask matches the one that computed checkedDrawable, so the icon is never set to a
      // drawable that was not derived in this pass.
      VaibDataBindingAdapterKt.setDrawable(this.icon, checkedDrawable);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.title, optionDisplayName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbi) {
    Function2<UserSettingItemData, UserSettingOptionData, Unit> onToggle = mOnToggle;
    UserSettingItemData item = mItem;
    UserSettingOptionData option = mOption;
    boolean onToggleJavaLangObjectNull = false;
    // With a null onToggle the click is dropped. Otherwise it receives the item and option stored
    // at click time, and either of them may be null.
    onToggleJavaLangObjectNull = (onToggle) != (null);

    if (onToggleJavaLangObjectNull) {
      onToggle.invoke(item, option);
    }
  }
}
