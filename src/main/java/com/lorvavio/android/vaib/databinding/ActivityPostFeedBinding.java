/*
 * Declares the typed view references and the two bindable values for the post feed layout and
 * leaves their setters to a subclass. The constructor hands in each view once, and the final
 * fields are never reassigned. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.activity_post_feed, using DataBindingUtil's default component unless one is passed
 * explicitly.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for the post feed activity layout.
 */
public abstract class ActivityPostFeedBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's submitButton parameter.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * This is the binding of the included loading layout, not a View.
   */
  @NonNull
  public final LayoutFullScreenLoading30Binding loadingScreen;

  /**
   * Filled from the constructor's titleText parameter.
   */
  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView counterText;

  @NonNull
  public final View divider;

  @Bindable
  protected String imageUrl;

  /**
   * Set through setViewModel; the subclass observes this view model's LiveData.
   */
  @Bindable
  protected PostFeedViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The parameter order
   * differs from the field order, so subclasses must pass views in parameter order.
   */
  protected ActivityPostFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, FragmentContainerView fragmentContainer,
      ConstraintLayout contentLayout, ShapeableImageView avatarImage,
      LayoutFullScreenLoading30Binding loadingScreen, MaterialTextView titleText,
      MaterialTextView statusText, MaterialTextView counterText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = submitButton;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.loadingScreen = loadingScreen;
    this.tvBack = titleText;
    this.statusText = statusText;
    this.counterText = counterText;
    this.divider = divider;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setViewModel(@Nullable PostFeedViewModel viewModel);

  @NonNull
  public static ActivityPostFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; pass a component
    // only when it must differ from the default.
    return ViewDataBinding.<ActivityPostFeedBinding>inflateInternal(inflater, R.layout.activity_post_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivityPostFeedBinding>inflateInternal(inflater, R.layout.activity_post_feed, null, false, component);
  }

  public static ActivityPostFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns the binding for this layout id, which is cast to this type here.
    return (ActivityPostFeedBinding)bind(component, view, R.layout.activity_post_feed);
  }
}
