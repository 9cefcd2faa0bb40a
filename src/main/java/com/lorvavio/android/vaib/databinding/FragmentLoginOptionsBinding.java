/*
 * Gives typed access to the views of the fragment_login_options layout and to the LoginViewModel
 * bound to it, and offers static factories that build a binding from that layout. A subclass
 * supplies the concrete views through the protected constructor and implements setViewModel.
 * Callers get an instance either by inflating the layout or by attaching to an already inflated
 * root view. The public bind and inflate methods pass the library's default binding component to a
 * component-taking variant, and that variant casts the base ViewDataBinding result to this type.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.login.LoginViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds fifteen view references that are final and non-null, fixed at construction and never
 * reassigned.
 */
public abstract class FragmentLoginOptionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialCardView cardPrimary;

  @NonNull
  public final MaterialCardView cardSecondary;

  @NonNull
  public final MaterialCardView cardTertiary;

  @NonNull
  public final MaterialCardView cardQuaternary;

  @NonNull
  public final MaterialCardView cardQuinary;

  @NonNull
  public final MaterialCardView cardSenary;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayoutCompat layoutPrimary;

  @NonNull
  public final LinearLayoutCompat layoutSecondary;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView footerText;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount is the number
   * of observable slots the subclass will track. The remaining arguments must already be cast to
   * the listed view types.
   */
  protected FragmentLoginOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MaterialCardView cardPrimary, MaterialCardView cardSecondary,
      MaterialCardView cardTertiary, MaterialCardView cardQuaternary, MaterialCardView cardQuinary,
      MaterialCardView cardSenary, ConstraintLayout constraintLayout, AppCompatEditText editText,
      LinearLayoutCompat layoutPrimary, LinearLayoutCompat layoutSecondary,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView messageText,
      MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.cardTertiary = cardTertiary;
    this.cardQuaternary = cardQuaternary;
    this.cardQuinary = cardQuinary;
    this.cardSenary = cardSenary;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.layoutPrimary = layoutPrimary;
    this.layoutSecondary = layoutSecondary;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  /**
   * The subclass stores the model and schedules a rebind; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Deprecated
  public static FragmentLoginOptionsBinding bindDeprecated(@NonNull View root,
      @Nullable Object dataBindingComponent) {
    // Binds an already inflated root of this layout; the cast relies on that layout id resolving
    // to this binding type.
    return (FragmentLoginOptionsBinding)bind(dataBindingComponent, root, R.layout.fragment_login_options);
  }

  public static FragmentLoginOptionsBinding bind(@NonNull View root) {
    // The plain bind case uses the default component.
    return bindDeprecated(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginOptionsBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // Inflates the layout, optionally into root and attached to it, and binds the result.
    return (FragmentLoginOptionsBinding)inflateInternal(inflater, R.layout.fragment_login_options, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginOptionsBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With no parent and false, the inflated root comes back detached and gets no layout params
    // from a parent.
    return (FragmentLoginOptionsBinding)inflateInternal(inflater, R.layout.fragment_login_options, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentLoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less variant, with the default component.
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }
}
