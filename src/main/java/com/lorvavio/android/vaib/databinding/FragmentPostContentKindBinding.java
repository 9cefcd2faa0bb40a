/*
 * Declares the typed view holder for the post content kind layout: six option sub-bindings and a
 * caption text view, each set once in the constructor and final afterwards. The static methods
 * either bind a view tree that already exists or inflate the layout, and every path passes the
 * same layout resource id. The cast assumes the binding created for that layout is of this type.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract, so that FragmentPostContentKindBindingImpl supplies the view lookup and rebinding
 * while callers use only the public final fields.
 */
public abstract class FragmentPostContentKindBinding extends ViewDataBinding {
   /**
    * Each option field holds the binding of one included option layout, so callers reach that
    * option's views and setters through it.
    */
   @NonNull
   public final ViewPostKindOptionBinding firstOption;
   @NonNull
   public final ViewPostKindOptionBinding secondOption;
   @NonNull
   public final ViewPostKindOptionBinding thirdOption;
   @NonNull
   public final ViewPostKindOptionBinding fourthOption;
   @NonNull
   public final ViewPostKindOptionBinding fifthOption;
   @NonNull
   public final MaterialTextView captionText;
   @NonNull
   public final ViewPostKindOptionBinding sixthOption;

   /**
    * Receives views the subclass has already located; the local field count goes to the base
    * class, which sizes its table of observed objects from it.
    */
   protected FragmentPostContentKindBinding(
      Object _bindingComponent,
      @NonNull View _root,
      int _localFieldCount,
      @NonNull ViewPostKindOptionBinding firstOption,
      @NonNull ViewPostKindOptionBinding secondOption,
      @NonNull ViewPostKindOptionBinding thirdOption,
      @NonNull ViewPostKindOptionBinding fourthOption,
      @NonNull ViewPostKindOptionBinding fifthOption,
      @NonNull MaterialTextView captionText,
      @NonNull ViewPostKindOptionBinding sixthOption
   ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.firstOption = firstOption;
      this.secondOption = secondOption;
      this.thirdOption = thirdOption;
      this.fourthOption = fourthOption;
      this.fifthOption = fifthOption;
      this.captionText = captionText;
      this.sixthOption = sixthOption;
   }

   @Deprecated
   public static FragmentPostContentKindBinding bindView(@NonNull View root, @Nullable Object component) {
      // Looks up the binding for an existing view tree against this layout resource and passes the
      // component through for adapters that need one.
      return (FragmentPostContentKindBinding)bind(component, root, R.layout.fragment_post_content_kind);
   }

   /**
    * Uses the process-wide default component, which makes this the plain entry point for a view
    * inflated elsewhere.
    */
   public static FragmentPostContentKindBinding bind(@NonNull View root) {
      return bindView(root, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FragmentPostContentKindBinding inflateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component
   ) {
      // When attachToRoot is true the inflated view is added to root; a non-null root otherwise
      // only supplies layout parameters.
      return (FragmentPostContentKindBinding)inflateInternal(inflater, R.layout.fragment_post_content_kind, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static FragmentPostContentKindBinding inflateWithoutParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With no parent and false, the returned root carries no container layout parameters, and
      // the caller must add it to a parent.
      return (FragmentPostContentKindBinding)inflateInternal(inflater, R.layout.fragment_post_content_kind, null, false, component);
   }

   @NonNull
   public static FragmentPostContentKindBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot
   ) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentPostContentKindBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as inflateWithoutParent with the default component.
      return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
   }
}
