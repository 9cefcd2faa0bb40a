/*
 * Binds the login options layout to a LoginViewModel: it maps the views once, then keeps four
 * LiveData values and one two-way text field in step with the views. Each source of change sets
 * its own bit in mDirtyFlags, and executeBindings later clears the flags and refreshes only the
 * views whose bits were set. Local slots 0 to 3 observe the input-visible, primary-layout-visible,
 * error-message and input-text LiveData and mark bits 0x1 to 0x8. Bit 0x10 marks a new view model
 * and 0x20 a full invalidation. Typing in editText flows back through
 * editTextandroidTextAttrChanged into the input-text LiveData, which in turn marks bit 0x8.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.BR;
import com.lorvavio.android.vaib.R;

public class FragmentLoginOptionsBindingImpl extends FragmentLoginOptionsBinding {

  /**
   * The layout has no included layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Maps view ids to slots 7 to 16 of the bindings array; slots 0 to 6 are the views the
      // constructor later untags, and those are found through their binding tags instead.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.layoutPrimary, 7);
      sViewsWithIds.put(R.id.constraintLayout, 8);
      sViewsWithIds.put(R.id.editTextCardView, 9);
      sViewsWithIds.put(R.id.emailCardView, 10);
      sViewsWithIds.put(R.id.faceIDCardView, 11);
      sViewsWithIds.put(R.id.appleCardView, 12);
      sViewsWithIds.put(R.id.phoneCardView, 13);
      sViewsWithIds.put(R.id.footerText, 14);
      sViewsWithIds.put(R.id.googleCardView, 15);
      sViewsWithIds.put(R.id.subtitleText, 16);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  /**
   * Container whose visibility follows the input-visible value; it has no public field.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
  // listeners
  private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      // Called when editText's text changes, and copies the current text into
      // viewModel.getInputText() so the model follows the field. If the view model or its LiveData
      // is null, the edit is dropped without error. The listener reads mViewModel at call time, so
      // it follows a view model swapped in later without being reinstalled.
      @Override
      public void onChange() {
          // Inverse of viewModel.getInputText()
          //         is viewModel.getInputText().setValue((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
          // viewModel
          com.lorvavio.android.vaib.ui.login.LoginViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.getInputText()
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
          // viewModel.getInputText() != null
          boolean viewModelInputTextJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelInputText = viewModel.getInputText();

              viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
              if (viewModelInputTextJavaLangObjectNull) {




                  // The new value marks bit 0x8 through slot 3, so the next pass writes the same
                  // text back to editText.
                  viewModelInputText.setValue(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * Collects 17 view slots, indexes 0 to 16, from the root using the id table above, and hands
   * them to the private constructor.
   */
  public FragmentLoginOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentLoginOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 4 passed as local field count matches the four LiveData slots handled in
      // onFieldChange. Each argument picks a slot from the bindings array and casts it to the
      // field's type, so a view of another type at that slot would fail here with
      // ClassCastException.
      super(bindingComponent, root, 4
      , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
      , (com.google.android.material.card.MaterialCardView) bindings[1]
      , (com.google.android.material.card.MaterialCardView) bindings[15]
      , (com.google.android.material.card.MaterialCardView) bindings[12]
      , (com.google.android.material.card.MaterialCardView) bindings[9]
      , (com.google.android.material.card.MaterialCardView) bindings[11]
      , (com.google.android.material.card.MaterialCardView) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
      , (com.google.android.material.textview.MaterialTextView) bindings[6]
      , (com.google.android.material.textview.MaterialTextView) bindings[16]
      , (com.google.android.material.textview.MaterialTextView) bindings[3]
      , (com.google.android.material.textview.MaterialTextView) bindings[14]
      );
      // Clears the tags used to find slots 0 to 6 during mapping, now that those views are held in
      // fields.
      this.cardPrimary.setTag(null);
      this.editText.setTag(null);
      this.layoutPrimary.setTag(null);
      this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
      this.mboundView4.setTag(null);
      this.titleText.setTag(null);
      this.messageText.setTag(null);
      // Stores this binding on the root view so later lookups of that root return it instead of
      // mapping again.
      setRootTag(root);
      // Forces a first full bind; the -1L starting flags are replaced by 0x20 here.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      // Replaces the flags rather than ORing into them. 0x20 alone is enough because every section
      // mask in executeBindings includes it, and it is also the only bit that installs the text
      // watcher.
      synchronized(this) {
              mDirtyFlags = 0x20L;
      }
      // Schedules executeBindings rather than binding immediately.
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Any set bit, including a full invalidation, counts as pending.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only id 76 is accepted, the same id setViewModel announces; returning false tells a
      // generic caller this layout has no variable with the given id.
      if (76 == variableId) {
          setViewModel((com.lorvavio.android.vaib.ui.login.LoginViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.login.LoginViewModel ViewModel) {
      // The field is written before the flag is set, so a pass triggered by the flag reads the new
      // model.
      this.mViewModel = ViewModel;
      synchronized(this) {
          // Bit 0x10 is part of all four LiveData masks, so the next pass re-reads and
          // re-registers every LiveData from the new model. It is not part of the 0x20 test, so
          // the text watcher is not reinstalled.
          mDirtyFlags |= 0x10L;
      }
      // Notifies observers of this binding that property 76 changed.
      notifyPropertyChanged(76);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
      // input visible, 1 primary layout visible, 2 error message and 3 input text. An unknown slot
      // returns false and requests no rebind.
      switch (localFieldId) {
          case 0 :
              return updateFlagARegistration((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
          case 1 :
              return updateFlagBRegistration((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
          case 2 :
              return updateErrorRegistration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
          case 3 :
              return updateTextRegistration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      }
      return false;
  }
  private boolean updateFlagARegistration(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFlagA, int fieldId) {
      // LiveData changes arrive with BR._all, so any other field id is ignored; returning true
      // makes the base class schedule a rebind.
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean updateFlagBRegistration(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFlagB, int fieldId) {
      // Same pattern for slot 1, marking bit 0x2, which drives the visibility of cardPrimary and
      // layoutPrimary.
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean updateErrorRegistration(androidx.lifecycle.LiveData<java.lang.String> ViewModelError, int fieldId) {
      // Slot 2 marks bit 0x4, which rebinds titleText from the error message.
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean updateTextRegistration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
      // Slot 3 marks bit 0x8, which rebinds editText from the input text; edits coming back
      // through the inverse listener also land here.
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      // Snapshot and reset happen under the lock, so a change reported while the views are being
      // updated sets fresh bits and triggers another pass instead of being lost.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      com.lorvavio.android.vaib.ui.login.LoginViewModel viewModel = mViewModel;
      int viewModelPrimaryLayoutVisibleViewGONEViewVISIBLE = 0;
      int viewModelPrimaryLayoutVisibleViewVISIBLEViewINVISIBLE = 0;
      boolean viewModelInputVisibleGetValue = false;
      boolean viewModelInputVisibleInverse = false;
      java.lang.String viewModelErrorMessageGetValue = null;
      java.lang.String viewModelInputTextGetValue = null;

      // 0x3f covers all six bits. Each inner mask combines one LiveData bit with 0x10 and 0x20, so
      // a new model or a full invalidation refreshes every value. For example, a change only to
      // the error message (0x4) runs just the 0x34 block.
      if ((dirtyFlags & 0x3fL) != 0) {
          if ((dirtyFlags & 0x31L) != 0) {
              // read viewModel.getInputVisible()
              androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInputVisible = null;
              if (viewModel != null) {
                  viewModelInputVisible = viewModel.getInputVisible();
              }
              // Registers an observer on the current LiveData for slot 0 and replaces any earlier
              // one; a null model passes null and leaves the slot unobserved. A missing model or a
              // null value unboxes to false, so mboundView4 then gets false and messageText gets
              // true.
              updateLiveDataRegistration(0, viewModelInputVisible);
              // read viewModel.getInputVisible().getValue()
              viewModelInputVisibleGetValue = safeUnbox(viewModelInputVisible != null ? viewModelInputVisible.getValue() : null);
              // read !viewModel.getInputVisible().getValue()
              viewModelInputVisibleInverse = safeUnbox(java.lang.Boolean.valueOf(!viewModelInputVisibleGetValue));
          }
          if ((dirtyFlags & 0x32L) != 0) {
              // read viewModel.getPrimaryLayoutVisible()
              androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrimaryLayoutVisible = null;
              if (viewModel != null) {
                  viewModelPrimaryLayoutVisible = viewModel.getPrimaryLayoutVisible();
              }
              updateLiveDataRegistration(1, viewModelPrimaryLayoutVisible);
              // read viewModel.getPrimaryLayoutVisible().getValue()
              boolean viewModelPrimaryLayoutVisibleGetValue = safeUnbox(viewModelPrimaryLayoutVisible != null ? viewModelPrimaryLayoutVisible.getValue() : null);
              if ((dirtyFlags & 0x32L) != 0) {
                  if (viewModelPrimaryLayoutVisibleGetValue) {
                          dirtyFlags |= 0x280L;
                  }
                  else {
                          dirtyFlags |= 0x140L;
                  }
              }
              // With true, cardPrimary is GONE and layoutPrimary VISIBLE. With false or null,
              // cardPrimary is VISIBLE and layoutPrimary INVISIBLE, which hides it but keeps its
              // space in the layout.
              viewModelPrimaryLayoutVisibleViewGONEViewVISIBLE = ((viewModelPrimaryLayoutVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
              viewModelPrimaryLayoutVisibleViewVISIBLEViewINVISIBLE = ((viewModelPrimaryLayoutVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
          }
          if ((dirtyFlags & 0x34L) != 0) {
              // read viewModel.getErrorMessage()
              androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
              if (viewModel != null) {
                  viewModelErrorMessage = viewModel.getErrorMessage();
              }
              updateLiveDataRegistration(2, viewModelErrorMessage);
              // Without a model or LiveData the message stays null, and titleText is then set to
              // null.
              if (viewModelErrorMessage != null) {
                  // read viewModel.getErrorMessage().getValue()
                  viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
              }
          }
          if ((dirtyFlags & 0x38L) != 0) {
              // read viewModel.getInputText()
              androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
              if (viewModel != null) {
                  viewModelText = viewModel.getInputText();
              }
              updateLiveDataRegistration(3, viewModelText);
              // Likewise the input text stays null when there is no source, and editText is given
              // null.
              if (viewModelText != null) {
                  // read viewModel.getInputText().getValue()
                  viewModelInputTextGetValue = viewModelText.getValue();
              }
          }
      }
      // Views are written only after all values are read, each guarded by the same mask that
      // computed its value.
      if ((dirtyFlags & 0x32L) != 0) {
          this.cardPrimary.setVisibility(viewModelPrimaryLayoutVisibleViewGONEViewVISIBLE);
          this.layoutPrimary.setVisibility(viewModelPrimaryLayoutVisibleViewVISIBLEViewINVISIBLE);
      }
      if ((dirtyFlags & 0x38L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelInputTextGetValue);
      }
      if ((dirtyFlags & 0x20L) != 0) {
          // Installs the inverse listener only on a full invalidation (0x20). With no before, on
          // or after callbacks, only the text-attribute listener is notified of edits.
          androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
      }
      if ((dirtyFlags & 0x31L) != 0) {
          // The input container and messageText get opposite booleans from the same input-visible
          // value.
          MenuHelper.setVisible(this.mboundView4, viewModelInputVisibleGetValue);
          MenuHelper.setVisible(this.messageText, viewModelInputVisibleInverse);
      }
      if ((dirtyFlags & 0x34L) != 0) {
          // The error message is shown in titleText.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelErrorMessageGetValue);
      }
  }
}
