/*
 * Concrete binding for the post content kind layout: it finds the scroll container, the inner
 * layout, the caption and six included option bindings in one mapping pass, then gives each option
 * a fixed card color, icon, icon color, label color and label. Local field ids 0 to 5 map to the
 * first through sixth option and set dirty bits 1, 2, 4, 8, 16 and 32; bit 64 comes from
 * invalidateAll. executeBindings clears the flags under the lock, applies the fixed values when
 * bit 64 is set, then runs each option's own pending bindings. Lifecycle owner and invalidation
 * are forwarded to all six options.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorvavio.android.vaib.R;
import com.google.android.material.textview.MaterialTextView;

public class FragmentPostContentKindBindingImpl extends FragmentPostContentKindBinding {
   /**
    * Records which slots of the mapping array are filled by included layouts and which parent slot
    * contains them.
    */
   @Nullable
   private static final IncludedLayouts includedLayouts;
   /**
    * Maps view ids that are found by id rather than by tag to their slot in the mapping array.
    */
   @Nullable
   private static final SparseIntArray viewIdMap;
   /**
    * Bit set of pending changes; after construction it is only read or written inside
    * synchronized(this), so bits set by observer callbacks are not lost while a pass runs.
    */
   private long dirtyFlags;
   @NonNull
   private final ConstraintLayout rootLayout;
   @NonNull
   private final NestedScrollView scrollView;

   static {
      // Nine slots: 0 scroll view, 1 inner layout, 2 to 7 the included option layouts, 8 the
      // caption; the includes are declared as children of slot 1.
      IncludedLayouts layouts = new IncludedLayouts(9);
      includedLayouts = layouts;
      layouts.setIncludes(1, new String[]{"view_post_kind_option", "view_post_kind_option", "view_post_kind_option", "view_post_kind_option", "view_post_kind_option", "view_post_kind_option"}, new int[]{2, 3, 4, 5, 6, 7}, new int[]{R.layout.view_post_kind_option, R.layout.view_post_kind_option, R.layout.view_post_kind_option, R.layout.view_post_kind_option, R.layout.view_post_kind_option, R.layout.view_post_kind_option});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      // The caption is found by its id and lands in slot 8.
      ids.put(R.id.captionText, 8);
   }

   public FragmentPostContentKindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The mapping pass walks the view tree once and fills the nine-element array that the
      // private constructor unpacks.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
   }

   private FragmentPostContentKindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from field order: firstOption comes from slot 4, secondOption from 3,
      // thirdOption from 2, fourthOption from 7, fifthOption from 5 and sixthOption from 6. Six
      // local fields are reserved, one per option.
      super(bindingComponent, root, 6, (ViewPostKindOptionBinding)bindings[4], (ViewPostKindOptionBinding)bindings[3], (ViewPostKindOptionBinding)bindings[2], (ViewPostKindOptionBinding)bindings[7], (ViewPostKindOptionBinding)bindings[5], (MaterialTextView)bindings[8], (ViewPostKindOptionBinding)bindings[6]);
      // invalidateAll at the end of the constructor replaces this with 64, so the first pass
      // applies the fixed option values.
      this.dirtyFlags = -1L;
      // A contained binding sends its rebind requests through this binding instead of scheduling
      // its own.
      this.setContainedBinding(this.firstOption);
      this.setContainedBinding(this.secondOption);
      this.setContainedBinding(this.thirdOption);
      this.setContainedBinding(this.fourthOption);
      NestedScrollView scroll = (NestedScrollView)bindings[0];
      this.scrollView = scroll;
      // Clearing the tag removes the marker that the mapping pass read to find this view.
      scroll.setTag((Object)null);
      ConstraintLayout layout = (ConstraintLayout)bindings[1];
      this.rootLayout = layout;
      layout.setTag((Object)null);
      this.setContainedBinding(this.fifthOption);
      this.setContainedBinding(this.sixthOption);
      // Stores this binding on the root view, so a later bind on the same root finds it.
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Field id 0 means the option binding changed as a whole; any other id returns false, so no
    * rebind is requested. The five handlers below follow the same rule with their own bit.
    */
   private boolean onFifthOptionChanged(ViewPostKindOptionBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }
   }

   private boolean onFirstOptionChanged(ViewPostKindOptionBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   private boolean onFourthOptionChanged(ViewPostKindOptionBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
   }

   private boolean onSecondOptionChanged(ViewPostKindOptionBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   private boolean onSixthOptionChanged(ViewPostKindOptionBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      }
   }

   private boolean onThirdOptionChanged(ViewPostKindOptionBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
   }

   protected void executeBindings() {
      long dirty;
      // The snapshot and reset happen together, so a change arriving during this pass sets fresh
      // bits for the next pass instead of being wiped.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 64 is only set by invalidateAll: apply the fixed look of every option once.
      if ((dirty & 64L) != 0L) {
         // Options one, four, five and six share one card color resource and one icon and label
         // color resource, while options two and three share a different pair; options three and
         // six use the same icon.
         this.firstOption.setCardColor(getColorFromResource(this.getRoot(), 2131099649));
         this.firstOption.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231181));
         this.firstOption.setIconColor(getColorFromResource(this.getRoot(), 2131099666));
         this.firstOption.setLabelColor(getColorFromResource(this.getRoot(), 2131099666));
         this.firstOption.setLabel(this.getRoot().getResources().getString(2132017190));
         this.secondOption.setCardColor(getColorFromResource(this.getRoot(), 2131099673));
         this.secondOption.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231109));
         this.secondOption.setIconColor(getColorFromResource(this.getRoot(), 2131099683));
         this.secondOption.setLabelColor(getColorFromResource(this.getRoot(), 2131099683));
         this.secondOption.setLabel(this.getRoot().getResources().getString(2132017235));
         this.thirdOption.setCardColor(getColorFromResource(this.getRoot(), 2131099673));
         this.thirdOption.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231174));
         this.thirdOption.setIconColor(getColorFromResource(this.getRoot(), 2131099683));
         this.thirdOption.setLabelColor(getColorFromResource(this.getRoot(), 2131099683));
         this.thirdOption.setLabel(this.getRoot().getResources().getString(2132017859));
         this.fourthOption.setCardColor(getColorFromResource(this.getRoot(), 2131099649));
         this.fourthOption.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231160));
         this.fourthOption.setIconColor(getColorFromResource(this.getRoot(), 2131099666));
         this.fourthOption.setLabelColor(getColorFromResource(this.getRoot(), 2131099666));
         this.fourthOption.setLabel(this.getRoot().getResources().getString(2132017189));
         this.fifthOption.setCardColor(getColorFromResource(this.getRoot(), 2131099649));
         this.fifthOption.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231100));
         this.fifthOption.setIconColor(getColorFromResource(this.getRoot(), 2131099666));
         this.fifthOption.setLabelColor(getColorFromResource(this.getRoot(), 2131099666));
         this.fifthOption.setLabel(this.getRoot().getResources().getString(2132017188));
         this.sixthOption.setCardColor(getColorFromResource(this.getRoot(), 2131099649));
         this.sixthOption.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231174));
         this.sixthOption.setIconColor(getColorFromResource(this.getRoot(), 2131099666));
         this.sixthOption.setLabelColor(getColorFromResource(this.getRoot(), 2131099666));
         this.sixthOption.setLabel(this.getRoot().getResources().getString(2132017191));
      }

      // Each option runs its own pending bindings here, so values just set reach its views in this
      // same pass; this happens on every pass, whether or not bit 64 was set.
      executeBindingsOn(this.thirdOption);
      executeBindingsOn(this.secondOption);
      executeBindingsOn(this.firstOption);
      executeBindingsOn(this.fifthOption);
      executeBindingsOn(this.sixthOption);
      executeBindingsOn(this.fourthOption);
   }

   /**
    * Own flags are checked first, so the children are asked only when this binding itself is
    * clean; the first child with work ends the check.
    */
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.thirdOption.hasPendingBindings()) {
         return true;
      } else if (this.secondOption.hasPendingBindings()) {
         return true;
      } else if (this.firstOption.hasPendingBindings()) {
         return true;
      } else if (this.fifthOption.hasPendingBindings()) {
         return true;
      } else if (this.sixthOption.hasPendingBindings()) {
         return true;
      } else if (this.fourthOption.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         // Assignment, not OR: bits 1 to 32 are dropped because each option is invalidated
         // directly below.
         this.dirtyFlags = 64L;
      }

      this.thirdOption.invalidateAll();
      this.secondOption.invalidateAll();
      this.firstOption.invalidateAll();
      this.fifthOption.invalidateAll();
      this.sixthOption.invalidateAll();
      this.fourthOption.invalidateAll();
      // Schedules a pass instead of running one here, so several invalidations before the next
      // pass lead to a single executeBindings.
      this.requestRebind();
   }

   /**
    * Dispatches local field ids 0 to 5 to the handler for the option of the same position; any id
    * outside that range reports no change.
    */
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId != 5) {
                        return false;
                     } else {
                        return this.onSixthOptionChanged((ViewPostKindOptionBinding)object, fieldId);
                     }
                  } else {
                     return this.onFifthOptionChanged((ViewPostKindOptionBinding)object, fieldId);
                  }
               } else {
                  return this.onFourthOptionChanged((ViewPostKindOptionBinding)object, fieldId);
               }
            } else {
               return this.onThirdOptionChanged((ViewPostKindOptionBinding)object, fieldId);
            }
         } else {
            return this.onSecondOptionChanged((ViewPostKindOptionBinding)object, fieldId);
         }
      } else {
         return this.onFirstOptionChanged((ViewPostKindOptionBinding)object, fieldId);
      }
   }

   /**
    * Forwarding the owner lets LiveData observers in the option layouts follow the same lifecycle
    * as this binding.
    */
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.thirdOption.setLifecycleOwner(lifecycleOwner);
      this.secondOption.setLifecycleOwner(lifecycleOwner);
      this.firstOption.setLifecycleOwner(lifecycleOwner);
      this.fifthOption.setLifecycleOwner(lifecycleOwner);
      this.sixthOption.setLifecycleOwner(lifecycleOwner);
      this.fourthOption.setLifecycleOwner(lifecycleOwner);
   }

   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
