/*
 * Maps each binding variable name to a fixed int id. Bindings and lookups compare these numbers,
 * not names, so the number held elsewhere for a name must match the one here. If names are added
 * and the numbers shift while other holders keep the old ones, values reach the wrong variable.
 */
package com.lorvavio.android.vaib;

/**
 * Ids of the binding variables, as the data-binding compiler numbers them (alphabetical, 0 is _all).
 * DataBinderMapperImpl.InnerBrLookup and the generated bindings use these numbers.
 */
public class BR {
  /**
   * Id 0 stands for every variable at once rather than for one named variable, as when a whole
   * object reports a change.
   */
  public static final int _all = 0;

  /**
   * The named variables run from 1 to 76 without gaps, so vm's value equals the number of named
   * variables.
   */
  public static final int args = 1;

  public static final int avatarContent = 2;

  public static final int avatarDefault = 3;

  public static final int avatarSrc = 4;

  public static final int backgroundColor = 5;

  public static final int balanceValue = 6;

  public static final int btnFollowContent = 7;

  public static final int category = 8;

  public static final int chatClicked = 9;

  /**
   * click and clicked are distinct ids, so setting one does not set the other.
   */
  public static final int click = 10;

  public static final int clicked = 11;

  public static final int colorDivider = 12;

  public static final int composeVisible = 13;

  public static final int contentColor = 14;

  public static final int coroutineScope = 15;

  public static final int descText = 16;

  public static final int drawable = 17;

  public static final int dto = 18;

  public static final int enableOnBackPress = 19;

  public static final int feedDescription = 20;

  public static final int feedDto = 21;

  public static final int hasNewNotification = 22;

  public static final int icon = 23;

  public static final int iconDrawable = 24;

  public static final int iconDrawableCircle = 25;

  /**
   * iconDrawable, iconDrawableCircle and iconDrawableRect are three separate ids, one for each
   * name.
   */
  public static final int iconDrawableRect = 26;

  public static final int iconLeftDrawable = 27;

  public static final int iconTintColor = 28;

  public static final int imageSrc = 29;

  public static final int inf = 30;

  public static final int infAvatarPlaceholder = 31;

  public static final int influencerClicked = 32;

  public static final int influencerName = 33;

  public static final int isChangeIconShowed = 34;

  public static final int isDisableIconTint = 35;

  public static final int isFollowButtonGone = 36;

  public static final int isFromReport = 37;

  public static final int isHideLeftIcon = 38;

  public static final int isOnError = 39;

  public static final int isSelected = 40;

  public static final int isShowBottomLine = 41;

  public static final int isShowDivider = 42;

  public static final int isSucceed = 43;

  public static final int isTabEnabled = 44;

  public static final int isTabSelected = 45;

  public static final int itemData = 46;

  public static final int labelColor = 47;

  public static final int labelText = 48;

  public static final int launchPermissionClicked = 49;

  public static final int lifecycleOwner2 = 50;

  public static final int loading = 51;

  public static final int loadingText = 52;

  public static final int modifier = 53;

  public static final int moodClicked = 54;

  public static final int moodDto = 55;

  public static final int moodsBlock = 56;

  public static final int option = 57;

  public static final int optionClicked = 58;

  public static final int optionData = 59;

  public static final int profileImageUrl = 60;

  public static final int rootClicked = 61;

  public static final int showBack = 62;

  public static final int subject = 63;

  public static final int subtitleString = 64;

  public static final int suffix = 65;

  public static final int tabIconDrawable = 66;

  public static final int tabText = 67;

  /**
   * title, titleString, titleText and titleTextRes are four separate ids, so setting one does not
   * set the others.
   */
  public static final int title = 68;

  public static final int titleColor = 69;

  public static final int titleString = 70;

  public static final int titleText = 71;

  public static final int titleTextRes = 72;

  public static final int userName = 73;

  /**
   * viewModel and vm are likewise distinct ids: a value bound under one name cannot be read under
   * the other.
   */
  public static final int viewModel = 74;

  public static final int visible = 75;

  public static final int vm = 76;
}
