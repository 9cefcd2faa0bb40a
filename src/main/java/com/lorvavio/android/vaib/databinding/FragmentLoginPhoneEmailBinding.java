/*
 * Gives typed access to the views of the fragment_login_phone_email layout and to the
 * LoginViewModel bound to it, together with static factories for that layout. A subclass passes
 * nine concrete views to the protected constructor and implements setViewModel. The public bind
 * and inflate methods route through the component-taking variants using the library's default
 * binding component. Those variants cast the base result to this type.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Its view fields are final and non-null, fixed when the subclass is constructed.
 */
public abstract class FragmentLoginPhoneEmailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardPrimary;

  @NonNull
  public final MaterialCardView cardSecondary;

  @NonNull
  public final MaterialCardView cardTertiary;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatTextView footerText;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will track; the
   * views must already match the listed types.
   */
  protected FragmentLoginPhoneEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, MaterialCardView cardPrimary,
      MaterialCardView cardSecondary, MaterialCardView cardTertiary, AppCompatImageView imageView,
      LinearLayoutCompat layout, AppCompatTextView labelText, MaterialTextView titleText,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.cardTertiary = cardTertiary;
    this.imageView = imageView;
    this.layout = layout;
    this.labelText = labelText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  /**
   * Left to the subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Deprecated
  public static FragmentLoginPhoneEmailBinding bindDeprecated(@NonNull View root,
      @Nullable Object dataBindingComponent) {
    // Binds an already inflated root of fragment_login_phone_email; the cast depends on that
    // layout resolving to this binding type.
    return (FragmentLoginPhoneEmailBinding)bind(dataBindingComponent, root, R.layout.fragment_login_phone_email);
  }

  /**
   * The plain bind case uses the default component.
   */
  public static FragmentLoginPhoneEmailBinding bind(@NonNull View root) {
    return bindDeprecated(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPhoneEmailBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // Inflates the layout, optionally into root and attached to it, and binds the result.
    return (FragmentLoginPhoneEmailBinding)inflateInternal(inflater, R.layout.fragment_login_phone_email, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPhoneEmailBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With no parent and false, the root comes back detached and gets no layout params from a
    // parent.
    return (FragmentLoginPhoneEmailBinding)inflateInternal(inflater, R.layout.fragment_login_phone_email, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentLoginPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginPhoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less variant, with the default component.
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }
}
