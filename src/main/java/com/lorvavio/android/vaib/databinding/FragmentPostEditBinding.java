/*
 * Declares the typed view holder for the post edit layout: a check box, a text input, an included
 * image state binding and a label, plus the feed view model whose LiveData the concrete binding
 * reads. The static methods bind an existing view or inflate the layout by the same resource id
 * and cast the result. The view model is supplied afterwards through setFeedViewModel, which the
 * concrete class turns into a scheduled rebind.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentPostEditBinding extends ViewDataBinding {
   @NonNull
   public final MaterialCheckBox checkBox;
   @NonNull
   public final TextInputEditText editText;
   @NonNull
   public final ViewStateImageComposedBinding imageState;
   @NonNull
   public final MaterialTextView label;
   /**
    * Bindable, so setting it notifies property observers under this variable's id; protected, so
    * the concrete binding and its inverse listeners can read it.
    */
   @Bindable
   protected PostFeedViewModel feedViewModel;

   protected FragmentPostEditBinding(
      Object _bindingComponent,
      @NonNull View _root,
      int _localFieldCount,
      @NonNull MaterialCheckBox checkBox,
      @NonNull TextInputEditText editText,
      @NonNull ViewStateImageComposedBinding imageState,
      @NonNull MaterialTextView label
   ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.checkBox = checkBox;
      this.editText = editText;
      this.imageState = imageState;
      this.label = label;
   }

   @Deprecated
   public static FragmentPostEditBinding bindView(@NonNull View root, @Nullable Object component) {
      // Resolves the binding for this layout resource on the given root view, passing the
      // component through.
      return (FragmentPostEditBinding)bind(component, root, R.layout.fragment_post_edit);
   }

   public static FragmentPostEditBinding bind(@NonNull View root) {
      return bindView(root, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FragmentPostEditBinding inflateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component
   ) {
      // When attachToRoot is true the view is added to root; otherwise a non-null root only
      // supplies layout parameters.
      return (FragmentPostEditBinding)inflateInternal(inflater, R.layout.fragment_post_edit, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static FragmentPostEditBinding inflateWithoutParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Without a parent the inflated root gets no container layout parameters and is not
      // attached.
      return (FragmentPostEditBinding)inflateInternal(inflater, R.layout.fragment_post_edit, null, false, component);
   }

   @NonNull
   public static FragmentPostEditBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot
   ) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentPostEditBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The concrete binding stores the model, marks its dirty bit and requests a rebind instead of
    * updating views at once.
    */
   public abstract void setFeedViewModel(@Nullable PostFeedViewModel feedViewModel);
}
