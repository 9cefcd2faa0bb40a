/*
 * Holds typed references to a card, an icon, an avatar image and a status text, plus two bindable
 * strings, userName and avatarUrl, that the concrete subclass turns into view content. Static bind
 * wraps a view that is already inflated, and inflate builds one from the layout resource.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class IncludeUserHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Both strings may be null: the subclass picks a different status text when userName is null,
   * and it still passes a null avatarUrl on to the image loader.
   */
  @Bindable
  protected String userName;

  @Bindable
  protected String avatarUrl;

  /**
   * The order of the views here fixes which slot of the subclass's bindings array goes into which
   * field.
   */
  protected IncludeUserHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatImageView iconImage, AppCompatImageView avatarImage,
      AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
  }

  @Deprecated
  public static IncludeUserHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the base bind returns ViewDataBinding.
    return (IncludeUserHeaderViewBinding)bind(component, view, 2131558545);
  }

  public static IncludeUserHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558545, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, 2131558545, null, false, component);
  }

  @NonNull
  public static IncludeUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
