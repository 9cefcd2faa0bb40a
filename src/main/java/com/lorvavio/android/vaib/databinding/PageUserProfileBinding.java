/*
 * Declares the views of a user-profile page layout as public final fields, including five
 * included-layout bindings: two referral pills, a top bar and two balance views. It also holds two
 * bindable variables, a referral flag and a UserProfileViewModel. The constructor just stores its
 * arguments, so their order defines which view each field gets, and several fields receive
 * parameters under different names. Instances come from the static bind and inflate methods, which
 * route through the library with one shared layout constant and default the binding component when
 * the caller gives none. The setters are abstract, leaving the binding logic to a subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.ui.profile.UserProfileViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public abstract class PageUserProfileBinding extends ViewDataBinding {
  /**
   * Included-layout binding that holds the constructor's referralPillOne, while viewPillReferral
   * below holds referralPillTwo. The order of those two arguments therefore decides which pill is
   * which.
   */
  @NonNull
  public final ViewPillReferralBinding viewPillRefCode;

  @NonNull
  public final ViewPillReferralBinding viewPillReferral;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * Holds the view passed to the constructor as verifiedIcon.
   */
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView emailText;

  @NonNull
  public final MaterialTextView phoneText;

  @NonNull
  public final MaterialTextView countryText;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView balanceText;

  @NonNull
  public final MaterialTextView referralCodeText;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * Holds the view passed to the constructor as languageRow.
   */
  @NonNull
  public final LinearLayoutCompat textRowTokens;

  @NonNull
  public final LinearLayoutCompat currencyRow;

  @NonNull
  public final LinearLayoutCompat notificationRow;

  @NonNull
  public final LinearLayoutCompat securityRow;

  @NonNull
  public final LinearLayoutCompat privacyRow;

  @NonNull
  public final LinearLayoutCompat logoutRow;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the view passed to the constructor as notificationSwitch.
   */
  @NonNull
  public final SwitchMaterial profileSwitch;

  /**
   * Also an included layout binding, as are vwBalanceTokens2 and vwBalance below.
   */
  @NonNull
  public final ViewTopAppBarBinding viewTopNav;

  /**
   * The text views from here on are assigned by position. This field gets emailLabel,
   * userProfileMembership gets balanceLabel, textUserProfileMail gets statusLabel and
   * textUserProfileStatus gets languageValue. Check the constructor before renaming either side.
   */
  @NonNull
  public final AppCompatTextView textUserProfileName;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final AppCompatTextView addressLabel;

  @NonNull
  public final AppCompatTextView countryLabel;

  @NonNull
  public final AppCompatTextView userProfileMembership;

  @NonNull
  public final AppCompatTextView referralLabel;

  @NonNull
  public final AppCompatTextView textUserProfileMail;

  @NonNull
  public final AppCompatTextView codeLabel;

  @NonNull
  public final AppCompatTextView textUserProfileStatus;

  @NonNull
  public final AppCompatTextView currencyValue;

  @NonNull
  public final AppCompatTextView notificationValue;

  @NonNull
  public final AppCompatTextView userProfileSecurity;

  @NonNull
  public final AppCompatTextView privacyValue;

  @NonNull
  public final AppCompatTextView versionValue;

  @NonNull
  public final MaterialTextView versionText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Holds the view passed to the constructor as footerText.
   */
  @NonNull
  public final MaterialTextView userProfileTitle;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Holds primaryBalance, while vwBalance below holds secondaryBalance; both are included-layout
   * bindings of the same type, so only argument order tells them apart.
   */
  @NonNull
  public final ViewUserBalanceBinding vwBalanceTokens2;

  @NonNull
  public final ViewUserBalanceBinding vwBalance;

  /**
   * The six divider views are set in order from dividerOne to dividerSix.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  /**
   * A boxed Boolean, so besides true and false it can be null, which setReferralEnabled accepts.
   */
  @Bindable
  protected Boolean mReferralEnabled;

  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * Every argument after the three base-class values is stored unchanged in one field, in the same
   * order as the field declarations. A subclass must pass views in exactly this sequence.
   */
  protected PageUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPillReferralBinding referralPillOne, ViewPillReferralBinding referralPillTwo,
      MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatImageView backIcon,
      AppCompatImageView editIcon, AppCompatImageView copyIcon, AppCompatImageView shareIcon,
      AppCompatImageView verifiedIcon, MaterialTextView nameText, MaterialTextView emailText,
      MaterialTextView phoneText, MaterialTextView countryText, MaterialTextView addressText,
      MaterialTextView balanceText, MaterialTextView referralCodeText,
      MaterialTextView statusText, LinearLayoutCompat languageRow,
      LinearLayoutCompat currencyRow, LinearLayoutCompat notificationRow,
      LinearLayoutCompat securityRow, LinearLayoutCompat privacyRow,
      LinearLayoutCompat logoutRow, MaterialCardView profileCard, ConstraintLayout rootLayout,
      NestedScrollView scrollView, SwitchMaterial notificationSwitch, ViewTopAppBarBinding topAppBar,
      AppCompatTextView emailLabel, AppCompatTextView phoneLabel, AppCompatTextView addressLabel,
      AppCompatTextView countryLabel, AppCompatTextView balanceLabel,
      AppCompatTextView referralLabel, AppCompatTextView statusLabel,
      AppCompatTextView codeLabel, AppCompatTextView languageValue,
      AppCompatTextView currencyValue, AppCompatTextView notificationValue,
      AppCompatTextView securityValue, AppCompatTextView privacyValue,
      AppCompatTextView versionValue, MaterialTextView versionText,
      AppCompatTextView subtitleText, MaterialTextView footerText,
      AppCompatTextView actionText, ViewUserBalanceBinding primaryBalance,
      ViewUserBalanceBinding secondaryBalance, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, View dividerFive, View dividerSix) {
    // Hands only the component, the root and the observable-slot count to the base class; no view
    // is touched here.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPillRefCode = referralPillOne;
    this.viewPillReferral = referralPillTwo;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.backIcon = backIcon;
    this.editIcon = editIcon;
    this.copyIcon = copyIcon;
    this.shareIcon = shareIcon;
    this.logoImage = verifiedIcon;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.countryText = countryText;
    this.addressText = addressText;
    this.balanceText = balanceText;
    this.referralCodeText = referralCodeText;
    this.statusText = statusText;
    this.textRowTokens = languageRow;
    this.currencyRow = currencyRow;
    this.notificationRow = notificationRow;
    this.securityRow = securityRow;
    this.privacyRow = privacyRow;
    this.logoutRow = logoutRow;
    this.profileCard = profileCard;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.profileSwitch = notificationSwitch;
    this.viewTopNav = topAppBar;
    this.textUserProfileName = emailLabel;
    this.phoneLabel = phoneLabel;
    this.addressLabel = addressLabel;
    this.countryLabel = countryLabel;
    this.userProfileMembership = balanceLabel;
    this.referralLabel = referralLabel;
    this.textUserProfileMail = statusLabel;
    this.codeLabel = codeLabel;
    this.textUserProfileStatus = languageValue;
    this.currencyValue = currencyValue;
    this.notificationValue = notificationValue;
    this.userProfileSecurity = securityValue;
    this.privacyValue = privacyValue;
    this.versionValue = versionValue;
    this.versionText = versionText;
    this.subtitleText = subtitleText;
    this.userProfileTitle = footerText;
    this.actionText = actionText;
    this.vwBalanceTokens2 = primaryBalance;
    this.vwBalance = secondaryBalance;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
  }

  /**
   * Abstract, so the implementing subclass decides how a null flag is bound.
   */
  public abstract void setReferralEnabled(@Nullable Boolean referralEnabled);

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  /**
   * Passes the layout constant shared with every inflate method, so binding and inflating expect
   * the same layout. The cast assumes the library returns a binding of this type.
   */
  @Deprecated
  public static PageUserProfileBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (PageUserProfileBinding)bind(component, view, 2131558634);
  }

  /**
   * Convenience form that fills in DataBindingUtil's default binding component.
   */
  public static PageUserProfileBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root, while false uses root only for layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static PageUserProfileBinding inflateWithComponentAndParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PageUserProfileBinding)inflateInternal(inflater, 2131558634, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, matching the four-argument form called with a null root and
   * attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static PageUserProfileBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PageUserProfileBinding)inflateInternal(inflater, 2131558634, null, false, component);
  }

  /**
   * A non-deprecated entry point that adds the default component and delegates, so all inflation
   * ends in inflateInternal with one layout constant.
   */
  @NonNull
  public static PageUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default component and delegates to the parentless form above.
   */
  @NonNull
  public static PageUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
