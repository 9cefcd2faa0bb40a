/*
 * Keeps the post edit form in two-way sync with a PostFeedViewModel. LiveData for checked state,
 * submit error, text, feed error state and feed entity are observed at local field ids 0, 1, 3, 4
 * and 5, and the included image state binding uses id 2. Each change ORs one bit (1, 2, 4, 8, 16
 * or 32) into dirtyFlags, setting the view model adds 64, and invalidateAll sets 128.
 * executeBindings combines a field's bit with 64 and 128 to decide which LiveData to re-read and
 * which views to update, while two inverse listeners carry user edits back into the view model's
 * MutableLiveData.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity;
import com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class FragmentPostEditBindingImpl extends FragmentPostEditBinding {
   @Nullable
   private static final IncludedLayouts includedLayouts;
   @Nullable
   private static final SparseIntArray viewIdMap;
   /**
    * On a user toggle this writes the box's new state into the view model's checked LiveData, and
    * that change then comes back through the forward binding.
    */
   private InverseBindingListener checkBoxandroidCheckedAttrChanged;
   /**
    * On each edit this copies the whole text into the view model's text LiveData.
    */
   private InverseBindingListener editTextandroidTextAttrChanged;
   private long dirtyFlags;
   @NonNull
   private final ConstraintLayout actionLayout;
   @NonNull
   private final ConstraintLayout contentLayout;

   static {
      // Six slots: 0 content layout, 1 edit text, 2 action layout, 3 check box, 4 included image
      // state, 5 label; the include sits inside slot 0.
      IncludedLayouts layouts = new IncludedLayouts(6);
      includedLayouts = layouts;
      layouts.setIncludes(0, new String[]{"view_state_image_composed"}, new int[]{4}, new int[]{R.layout.view_state_image_composed});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      // The label is found by its id and lands in slot 5.
      ids.put(R.id.label, 5);
   }

   public FragmentPostEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
   }

   private FragmentPostEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Six local fields are reserved to match ids 0 to 5 in onFieldChange.
      super(bindingComponent, root, 6, (MaterialCheckBox)bindings[3], (TextInputEditText)bindings[1], (ViewStateImageComposedBinding)bindings[4], (MaterialTextView)bindings[5]);
      this.checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
         public void onChange() {
            boolean checked = checkBox.isChecked();
            // Reads the field when the listener fires, so it follows a later setFeedViewModel;
            // with no view model or no LiveData the user's change is not stored.
            PostFeedViewModel viewModel = feedViewModel;
            if (viewModel != null) {
               MutableLiveData<Boolean> checkedData = viewModel.getChecked();
               if (checkedData != null) {
                  checkedData.setValue(checked);
               }
            }

         }
      };
      this.editTextandroidTextAttrChanged = new InverseBindingListener() {
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editText);
            PostFeedViewModel viewModel = feedViewModel;
            if (viewModel != null) {
               MutableLiveData<String> textData = viewModel.getText();
               if (textData != null) {
                  // Setting the value notifies onTextChanged, and the next pass calls setText,
                  // which skips the update when the content already matches, so the edit does not
                  // bounce back into the view.
                  textData.setValue(text);
               }
            }

         }
      };
      // Overwritten by invalidateAll at the end of the constructor, which sets 128 so the first
      // pass installs the listeners.
      this.dirtyFlags = -1L;
      this.checkBox.setTag((Object)null);
      this.editText.setTag((Object)null);
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      this.contentLayout = layout;
      layout.setTag((Object)null);
      layout = (ConstraintLayout)bindings[2];
      this.actionLayout = layout;
      layout.setTag((Object)null);
      // Routes rebind requests from the image state binding through this binding.
      this.setContainedBinding(this.imageState);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Field id 0 means the LiveData value itself changed; any other id returns false and requests
    * nothing. The other handlers follow the same rule with their own bit.
    */
   private boolean onCheckedChanged(MutableLiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   private boolean onFeedEntityChanged(LiveData<FeedEntity> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      }
   }

   private boolean onFeedStateChanged(LiveData<PostFeedViewModel.ErrorState> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }
   }

   private boolean onImageStateChanged(ViewStateImageComposedBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
   }

   private boolean onSubmitStateChanged(LiveData<PostFeedViewModel.ErrorState.ErrorMessage> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   private boolean onTextChanged(MutableLiveData<String> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
   }

   protected void executeBindings() {
      long dirty;
      // Taking and clearing the flags together keeps bits that an observer sets during this pass
      // for the next one.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PostFeedViewModel viewModel = this.feedViewModel;
      boolean highlighted;
      int textColor;
      String text;
      boolean checked;
      boolean feedEntityMissing;
      // 251 covers every bit except 4, so a pass where only the image state changed skips all
      // reads below and only runs that binding's pending work.
      if ((251L & dirty) != 0L) {
         // 193 is bits 1, 64 and 128: the value is re-read when the checked LiveData fires, the
         // view model is replaced or everything is invalidated; the masks below pair 2, 8, 16 and
         // 32 with 64 and 128 in the same way.
         if ((193L & dirty) != 0L) {
            MutableLiveData<Boolean> checkedData;
            if (viewModel != null) {
               checkedData = viewModel.getChecked();
            } else {
               checkedData = null;
            }

            // Re-registering at slot 0 moves observation to the current view model's LiveData;
            // with a null view model the old observer is dropped.
            this.updateLiveDataRegistration(0, checkedData);
            // safeUnbox turns a missing LiveData or a null value into false.
            checked = safeUnbox(checkedData != null ? checkedData.getValue() : null);
         } else {
            checked = false;
         }

         if ((194L & dirty) != 0L) {
            LiveData<PostFeedViewModel.ErrorState.ErrorMessage> submitData;
            if (viewModel != null) {
               submitData = viewModel.getSubmitState();
            } else {
               submitData = null;
            }

            this.updateLiveDataRegistration(1, submitData);
            // Any non-null submit message highlights the image state; a null value clears it.
            highlighted = (submitData != null ? submitData.getValue() : null) != null;
         } else {
            highlighted = false;
         }

         if ((dirty & 200L) != 0L) {
            MutableLiveData<String> textData;
            if (viewModel != null) {
               textData = viewModel.getText();
            } else {
               textData = null;
            }

            this.updateLiveDataRegistration(3, textData);
            if (textData != null) {
               text = textData.getValue();
            } else {
               text = null;
            }
         } else {
            text = null;
         }

         long stateDirty = dirty & 208L;
         if (stateDirty != 0L) {
            LiveData<PostFeedViewModel.ErrorState> stateData;
            if (viewModel != null) {
               stateData = viewModel.getFeedState();
            } else {
               stateData = null;
            }

            this.updateLiveDataRegistration(4, stateData);
            // With no view model, or a null value, stateMissing is true and color 2131099683 is
            // used; a non-null error state gives 2131099770.
            boolean stateMissing = (stateData != null ? stateData.getValue() : null) == null;

            // Bits 512 and 256 record which text color variant was chosen.
            if (stateDirty != 0L) {
               dirty |= stateMissing ? 512L : 256L;
            }

            TextInputEditText target;
            int colorId;
            if (stateMissing) {
               target = this.editText;
               colorId = 2131099683;
            } else {
               target = this.editText;
               colorId = 2131099770;
            }

            // The color id is resolved through the edit text's own context.
            textColor = getColorFromResource(target, colorId);
         } else {
            textColor = 0;
         }

         if ((dirty & 224L) != 0L) {
            LiveData<FeedEntity> entityData;
            if (viewModel != null) {
               entityData = viewModel.getFeedEntity();
            } else {
               entityData = null;
            }

            this.updateLiveDataRegistration(5, entityData);
            // Missing means either a null LiveData or a null value, so with no view model set
            // feedEntityMissing is true.
            feedEntityMissing = (entityData != null ? entityData.getValue() : null) == null;
         } else {
            feedEntityMissing = false;
         }
      } else {
         // These defaults are never applied, because every setter below is gated by a mask
         // contained in 251, which is zero on this path.
         text = null;
         feedEntityMissing = false;
         checked = false;
         textColor = 0;
         highlighted = false;
      }

      if ((193L & dirty) != 0L) {
         // setChecked changes the box only when its state differs, so the value the inverse
         // listener just wrote does not retrigger it.
         CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
      }

      // Bit 128 alone gates this block, so the listeners and the 500 character limit are installed
      // after invalidateAll, not on every view model change.
      if ((128L & dirty) != 0L) {
         CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkBoxandroidCheckedAttrChanged);
         TextViewBindingAdapter.setMaxLength(this.editText, 500);
         TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.editTextandroidTextAttrChanged);
      }

      if ((dirty & 200L) != 0L) {
         TextViewBindingAdapter.setText(this.editText, text);
      }

      if ((dirty & 208L) != 0L) {
         this.editText.setTextColor(textColor);
      }

      if ((dirty & 224L) != 0L) {
         // MenuHelper receives true when the feed entity is absent, including when no view model
         // is set.
         MenuHelper.bindVisibility(this.actionLayout, feedEntityMissing);
      }

      if ((dirty & 194L) != 0L) {
         this.imageState.setHighlighted(highlighted);
      }

      // Runs the image state binding's pending work in this same pass, so the highlight just set
      // reaches its views.
      executeBindingsOn(this.imageState);
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Own flags are checked first, so the image state binding is asked only when this binding is
      // clean.
      if (this.imageState.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         // Assignment, so earlier bits are replaced; because every mask in executeBindings
         // includes 128, the next pass refreshes every view and reinstalls the listeners.
         this.dirtyFlags = 128L;
      }

      this.imageState.invalidateAll();
      this.requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId != 5) {
                        return false;
                     } else {
                        return this.onFeedEntityChanged((LiveData)object, fieldId);
                     }
                  } else {
                     return this.onFeedStateChanged((LiveData)object, fieldId);
                  }
               } else {
                  return this.onTextChanged((MutableLiveData)object, fieldId);
               }
            } else {
               return this.onImageStateChanged((ViewStateImageComposedBinding)object, fieldId);
            }
         } else {
            return this.onSubmitStateChanged((LiveData)object, fieldId);
         }
      } else {
         return this.onCheckedChanged((MutableLiveData)object, fieldId);
      }
   }

   public void setFeedViewModel(@Nullable PostFeedViewModel feedViewModel) {
      this.feedViewModel = feedViewModel;
      synchronized(this) {
         this.dirtyFlags |= 64L;
      }

      // Uses the same id that setVariable matches, so observers of this variable learn of the new
      // view model.
      this.notifyPropertyChanged(76);
      super.requestRebind();
   }

   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.imageState.setLifecycleOwner(lifecycleOwner);
   }

   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Only id 76 is accepted; any other id returns false, telling the caller this binding holds
      // no such variable.
      if (76 == variableId) {
         this.setFeedViewModel((PostFeedViewModel)variable);
         return true;
      } else {
         return false;
      }
   }
}
