/*
 * Turns a layout id plus an inflated root view into the matching binding object, and answers two
 * reverse questions: which layout id a tag string names, and which name a numeric binding id
 * carries. A request first passes through INTERNAL_LAYOUT_ID_LOOKUP, which folds each incoming id
 * into a dense local number from 1 to 79. The switch on that number then checks the root view's
 * tag against the exact string for that layout before it constructs the binding. Two nested holder
 * classes keep the string tables and are filled only when first read. collectDependencies returns
 * three more mappers, built fresh on each call. Each layout appears in the import block, a
 * constant, the id lookup, a switch case and the tag table, and these five places must stay in
 * step.
 */
package com.lorvavio.android.vaib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.databinding.ActivityAiStarProfileBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityEditNameBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityEditProfileAvatarBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityHomeNavBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityPickEditImageBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityPostFeedBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivitySimpleFragmentBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityWebviewBindingImpl;
import com.lorvavio.android.vaib.databinding.DialogBlockBindingImpl;
import com.lorvavio.android.vaib.databinding.DialogGeneralBottomActionCancelBindingImpl;
import com.lorvavio.android.vaib.databinding.DialogMenuBottomSheetBindingImpl;
import com.lorvavio.android.vaib.databinding.DialogReportCategoryBindingImpl;
import com.lorvavio.android.vaib.databinding.DialogReportDescriptionBindingImpl;
import com.lorvavio.android.vaib.databinding.DialogTopUpCreditBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentBaseComposeBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentBaseComposeBottomSheetBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentBaseComposeDialogBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentDiscoverFeedListBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentFeedForYouBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentFollowedInfListBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentInfluencerFeedListBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentLikedFeedGridBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentLikedFeedListBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentLoginOptionsBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentLoginPhoneEmailBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentLoginVerifyOtpBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentNotificationCenterBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentNotificationSettingsBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentPostCampaignOptionBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentPostCampaignResultBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentPostContentKindBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentPostEditBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentReelFeedBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentSwapUploadOptionBindingImpl;
import com.lorvavio.android.vaib.databinding.IncludeBalanceViewBindingImpl;
import com.lorvavio.android.vaib.databinding.IncludeUserHeaderViewBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutFullScreenLoading30BindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingTitleBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutPostResultSnackbarBindingImpl;
import com.lorvavio.android.vaib.databinding.PageHomeFeedBindingImpl;
import com.lorvavio.android.vaib.databinding.PageMyChatsBindingImpl;
import com.lorvavio.android.vaib.databinding.PageUserProfileBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemCreateInfluencerBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemFeedCardBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemFeedCommentBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemFeedGridBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemFeedImageBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemFeedMoodBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemInfRowBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemMenuButtonSheetBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemNothingBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemNotificationHeaderBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemNotificationRowBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemNotificationSettingsCategoryBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemNotificationSettingsItemBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemNotificationSettingsItemToggleBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemNotificationSettingsOptionBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemNotificationSettingsPermissionBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemReelFeedBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemReportInfluencerCategoryBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemSocialFeedOverlayBindingImpl;
import com.lorvavio.android.vaib.databinding.RvItemTopUpOptionBindingImpl;
import com.lorvavio.android.vaib.databinding.SheetCountryCodePickerBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewCreateInfTabBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewEmptyExploreBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewFeedListCommentBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewHomeHeaderBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewInfluencerFeedTopbarBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewOnlyVaibToolbarBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewPillIconLabelFeedBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewPillReferralBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewPostKindOptionBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewSimpleComposeViewBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewStateImageComposedBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewTopAppBarBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewUserBalanceBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewUserFavoriteTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled in static blocks, and no shown method
 * writes to them afterwards, so all instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for an id that was
   * never put, and getDataBinder treats 0 as "not handled here". A constant of 0 would make its
   * layout indistinguishable from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYAISTARPROFILE = 1;

  /**
   * Values rise by one in the alphabetical order of the layout names, so each constant is its
   * layout's position in that list. Inserting a new layout in the middle means renumbering every
   * constant after it, or appending it with the next free number.
   */
  private static final int LAYOUT_ACTIVITYEDITNAME = 2;

  private static final int LAYOUT_ACTIVITYEDITPROFILEAVATAR = 3;

  private static final int LAYOUT_ACTIVITYHOMENAV = 4;

  private static final int LAYOUT_ACTIVITYPICKEDITIMAGE = 5;

  private static final int LAYOUT_ACTIVITYPOSTFEED = 6;

  private static final int LAYOUT_ACTIVITYSIMPLEFRAGMENT = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  /**
   * The dialog_ layouts occupy 9 through 14. They are contiguous only because of alphabetical
   * order, and the switch gives the run no special treatment.
   */
  private static final int LAYOUT_DIALOGBLOCK = 9;

  private static final int LAYOUT_DIALOGGENERALBOTTOMACTIONCANCEL = 10;

  private static final int LAYOUT_DIALOGMENUBOTTOMSHEET = 11;

  private static final int LAYOUT_DIALOGREPORTCATEGORY = 12;

  private static final int LAYOUT_DIALOGREPORTDESCRIPTION = 13;

  private static final int LAYOUT_DIALOGTOPUPCREDIT = 14;

  /**
   * The three fragment_base_compose variants get separate numbers 15, 16 and 17 although their
   * names share a prefix. The switch matches whole tag strings, and each variant constructs its
   * own binding class.
   */
  private static final int LAYOUT_FRAGMENTBASECOMPOSE = 15;

  private static final int LAYOUT_FRAGMENTBASECOMPOSEBOTTOMSHEET = 16;

  private static final int LAYOUT_FRAGMENTBASECOMPOSEDIALOG = 17;

  private static final int LAYOUT_FRAGMENTDISCOVERFEEDLIST = 18;

  private static final int LAYOUT_FRAGMENTFEEDFORYOU = 19;

  private static final int LAYOUT_FRAGMENTFOLLOWEDINFLIST = 20;

  private static final int LAYOUT_FRAGMENTINFLUENCERFEEDLIST = 21;

  private static final int LAYOUT_FRAGMENTLIKEDFEEDGRID = 22;

  private static final int LAYOUT_FRAGMENTLIKEDFEEDLIST = 23;

  private static final int LAYOUT_FRAGMENTLOGINOPTIONS = 24;

  private static final int LAYOUT_FRAGMENTLOGINPHONEEMAIL = 25;

  private static final int LAYOUT_FRAGMENTLOGINVERIFYOTP = 26;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCENTER = 27;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 28;

  private static final int LAYOUT_FRAGMENTPOSTCAMPAIGNOPTION = 29;

  private static final int LAYOUT_FRAGMENTPOSTCAMPAIGNRESULT = 30;

  private static final int LAYOUT_FRAGMENTPOSTCONTENTKIND = 31;

  private static final int LAYOUT_FRAGMENTPOSTEDIT = 32;

  private static final int LAYOUT_FRAGMENTREELFEED = 33;

  private static final int LAYOUT_FRAGMENTSWAPUPLOADOPTION = 34;

  private static final int LAYOUT_INCLUDEBALANCEVIEW = 35;

  private static final int LAYOUT_INCLUDEUSERHEADERVIEW = 36;

  /**
   * Sorting puts layout_full_screen_loading (37) before layout_full_screen_loading_30 (38). Only
   * the numeric value reaches the switch, so the spelling of the constant name carries no meaning
   * at runtime.
   */
  private static final int LAYOUT_LAYOUTFULLSCREENLOADING = 37;

  private static final int LAYOUT_LAYOUTFULLSCREENLOADING30 = 38;

  private static final int LAYOUT_LAYOUTFULLSCREENLOADINGTITLE = 39;

  private static final int LAYOUT_LAYOUTPOSTRESULTSNACKBAR = 40;

  private static final int LAYOUT_PAGEHOMEFEED = 41;

  private static final int LAYOUT_PAGEMYCHATS = 42;

  private static final int LAYOUT_PAGEUSERPROFILE = 43;

  /**
   * From 44 to 63 the numbers cover the rv_item_ layouts, grouped here only by spelling.
   */
  private static final int LAYOUT_RVITEMCREATEINFLUENCER = 44;

  private static final int LAYOUT_RVITEMFEEDCARD = 45;

  private static final int LAYOUT_RVITEMFEEDCOMMENT = 46;

  private static final int LAYOUT_RVITEMFEEDGRID = 47;

  private static final int LAYOUT_RVITEMFEEDIMAGE = 48;

  private static final int LAYOUT_RVITEMFEEDMOOD = 49;

  private static final int LAYOUT_RVITEMINFROW = 50;

  private static final int LAYOUT_RVITEMMENUBUTTONSHEET = 51;

  private static final int LAYOUT_RVITEMNOTHING = 52;

  private static final int LAYOUT_RVITEMNOTIFICATIONHEADER = 53;

  private static final int LAYOUT_RVITEMNOTIFICATIONROW = 54;

  private static final int LAYOUT_RVITEMNOTIFICATIONSETTINGSCATEGORY = 55;

  private static final int LAYOUT_RVITEMNOTIFICATIONSETTINGSITEM = 56;

  private static final int LAYOUT_RVITEMNOTIFICATIONSETTINGSITEMTOGGLE = 57;

  private static final int LAYOUT_RVITEMNOTIFICATIONSETTINGSOPTION = 58;

  private static final int LAYOUT_RVITEMNOTIFICATIONSETTINGSPERMISSION = 59;

  private static final int LAYOUT_RVITEMREELFEED = 60;

  private static final int LAYOUT_RVITEMREPORTINFLUENCERCATEGORY = 61;

  private static final int LAYOUT_RVITEMSOCIALFEEDOVERLAY = 62;

  private static final int LAYOUT_RVITEMTOPUPOPTION = 63;

  private static final int LAYOUT_SHEETCOUNTRYCODEPICKER = 64;

  /**
   * The view_ layouts take 65 through 79, the last run in the table.
   */
  private static final int LAYOUT_VIEWCREATEINFTAB = 65;

  private static final int LAYOUT_VIEWEMPTYEXPLORE = 66;

  private static final int LAYOUT_VIEWFEEDLISTCOMMENT = 67;

  private static final int LAYOUT_VIEWHOMEHEADER = 68;

  private static final int LAYOUT_VIEWINFLUENCERFEEDTOPBAR = 69;

  private static final int LAYOUT_VIEWONLYVAIBTOOLBAR = 70;

  private static final int LAYOUT_VIEWPILLICONLABELFEED = 71;

  private static final int LAYOUT_VIEWPILLICONTITLEDESC = 72;

  private static final int LAYOUT_VIEWPILLREFERRAL = 73;

  private static final int LAYOUT_VIEWPOSTKINDOPTION = 74;

  private static final int LAYOUT_VIEWSIMPLECOMPOSEVIEW = 75;

  private static final int LAYOUT_VIEWSTATEIMAGECOMPOSED = 76;

  private static final int LAYOUT_VIEWTOPAPPBAR = 77;

  private static final int LAYOUT_VIEWUSERBALANCE = 78;

  /**
   * 79 is the highest local number and equals the count of layouts handled. It is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to the tag table, and both need raising if a
   * layout is added.
   */
  private static final int LAYOUT_VIEWUSERFAVORITETAB = 79;

  /**
   * Maps each incoming layout id to its local number. SparseIntArray keeps its keys in a sorted
   * int array and finds them by binary search, so lookups do no Integer boxing. The capacity of 79
   * matches the number of puts below, so filling it does not grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Runs once, when the class is initialised and before any getDataBinder call can reach the
    // lookup. A put on a key already present overwrites its value, so each layout id must appear
    // here only once or an earlier local number is lost.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.activity_ai_star_profile, LAYOUT_ACTIVITYAISTARPROFILE);
    // Example lookup: after this put, INTERNAL_LAYOUT_ID_LOOKUP.get of the activity_edit_name id
    // returns 2. That value selects the LAYOUT_ACTIVITYEDITNAME case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.activity_edit_profile_avatar, LAYOUT_ACTIVITYEDITPROFILEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.activity_home_nav, LAYOUT_ACTIVITYHOMENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.activity_pick_edit_image, LAYOUT_ACTIVITYPICKEDITIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.activity_post_feed, LAYOUT_ACTIVITYPOSTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.activity_simple_fragment, LAYOUT_ACTIVITYSIMPLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.dialog_block, LAYOUT_DIALOGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.dialog_general_bottom_action_cancel, LAYOUT_DIALOGGENERALBOTTOMACTIONCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.dialog_menu_bottom_sheet, LAYOUT_DIALOGMENUBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.dialog_report_category, LAYOUT_DIALOGREPORTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.dialog_report_description, LAYOUT_DIALOGREPORTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.dialog_top_up_credit, LAYOUT_DIALOGTOPUPCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_base_compose, LAYOUT_FRAGMENTBASECOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_base_compose_bottom_sheet, LAYOUT_FRAGMENTBASECOMPOSEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_base_compose_dialog, LAYOUT_FRAGMENTBASECOMPOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_discover_feed_list, LAYOUT_FRAGMENTDISCOVERFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_feed_for_you, LAYOUT_FRAGMENTFEEDFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_followed_inf_list, LAYOUT_FRAGMENTFOLLOWEDINFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_influencer_feed_list, LAYOUT_FRAGMENTINFLUENCERFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_liked_feed_grid, LAYOUT_FRAGMENTLIKEDFEEDGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_liked_feed_list, LAYOUT_FRAGMENTLIKEDFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_login_options, LAYOUT_FRAGMENTLOGINOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_login_phone_email, LAYOUT_FRAGMENTLOGINPHONEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_login_verify_otp, LAYOUT_FRAGMENTLOGINVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_notification_center, LAYOUT_FRAGMENTNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_post_campaign_option, LAYOUT_FRAGMENTPOSTCAMPAIGNOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_post_campaign_result, LAYOUT_FRAGMENTPOSTCAMPAIGNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_post_content_kind, LAYOUT_FRAGMENTPOSTCONTENTKIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_post_edit, LAYOUT_FRAGMENTPOSTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_reel_feed, LAYOUT_FRAGMENTREELFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.fragment_swap_upload_option, LAYOUT_FRAGMENTSWAPUPLOADOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.include_balance_view, LAYOUT_INCLUDEBALANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.include_user_header_view, LAYOUT_INCLUDEUSERHEADERVIEW);
    // These loading layouts differ only in suffix. When copying one of these lines for a new
    // variant, change both the R.layout field and the constant, or one local number ends up stored
    // under two ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.layout_full_screen_loading, LAYOUT_LAYOUTFULLSCREENLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.layout_full_screen_loading_30, LAYOUT_LAYOUTFULLSCREENLOADING30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.layout_full_screen_loading_title, LAYOUT_LAYOUTFULLSCREENLOADINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.layout_post_result_snackbar, LAYOUT_LAYOUTPOSTRESULTSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.page_home_feed, LAYOUT_PAGEHOMEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.page_my_chats, LAYOUT_PAGEMYCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.page_user_profile, LAYOUT_PAGEUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_create_influencer, LAYOUT_RVITEMCREATEINFLUENCER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_feed_card, LAYOUT_RVITEMFEEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_feed_comment, LAYOUT_RVITEMFEEDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_feed_grid, LAYOUT_RVITEMFEEDGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_feed_image, LAYOUT_RVITEMFEEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_feed_mood, LAYOUT_RVITEMFEEDMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_inf_row, LAYOUT_RVITEMINFROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_menu_button_sheet, LAYOUT_RVITEMMENUBUTTONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_nothing, LAYOUT_RVITEMNOTHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_notification_header, LAYOUT_RVITEMNOTIFICATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_notification_row, LAYOUT_RVITEMNOTIFICATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_category, LAYOUT_RVITEMNOTIFICATIONSETTINGSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_item, LAYOUT_RVITEMNOTIFICATIONSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_item_toggle, LAYOUT_RVITEMNOTIFICATIONSETTINGSITEMTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_option, LAYOUT_RVITEMNOTIFICATIONSETTINGSOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_permission, LAYOUT_RVITEMNOTIFICATIONSETTINGSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_reel_feed, LAYOUT_RVITEMREELFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_report_influencer_category, LAYOUT_RVITEMREPORTINFLUENCERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_social_feed_overlay, LAYOUT_RVITEMSOCIALFEEDOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.rv_item_top_up_option, LAYOUT_RVITEMTOPUPOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.sheet_country_code_picker, LAYOUT_SHEETCOUNTRYCODEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_create_inf_tab, LAYOUT_VIEWCREATEINFTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_empty_explore, LAYOUT_VIEWEMPTYEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_feed_list_comment, LAYOUT_VIEWFEEDLISTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_home_header, LAYOUT_VIEWHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_influencer_feed_topbar, LAYOUT_VIEWINFLUENCERFEEDTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_only_vaib_toolbar, LAYOUT_VIEWONLYVAIBTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_pill_icon_label_feed, LAYOUT_VIEWPILLICONLABELFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_pill_icon_title_desc, LAYOUT_VIEWPILLICONTITLEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_pill_referral, LAYOUT_VIEWPILLREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_post_kind_option, LAYOUT_VIEWPOSTKINDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_simple_compose_view, LAYOUT_VIEWSIMPLECOMPOSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_state_image_composed, LAYOUT_VIEWSTATEIMAGECOMPOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_top_app_bar, LAYOUT_VIEWTOPAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_user_balance, LAYOUT_VIEWUSERBALANCE);
    // Last entry. A layout that is inflated but absent from these puts yields 0 from the lookup,
    // so getDataBinder returns null for it rather than throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavio.android.vaib.R.layout.view_user_favorite_tab, LAYOUT_VIEWUSERFAVORITETAB);
  }

  /**
   * Builds the binding for a single root view. The incoming id is translated to a local number
   * first, and 0 sends the method straight to null. For a handled layout the view must carry a
   * tag, and that tag must equal the string spelled out for the layout; otherwise an exception is
   * thrown instead of a mismatched binding being created.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the lookup, including 0 itself, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every local number lies between 1 and 79, so this test is true exactly for ids that have a
    // put in the static block.
    if(localizedLayoutId > 0) {
      // Only the tag of the root view passed in is read. The tag is an Object compared below with
      // String.equals, so a tag that is not a String never matches and always ends in
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // Checked before the switch, so a missing tag on any handled layout gives this
      // RuntimeException and never the per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so no case falls through into the next. There is no
      // default because the lookup can only produce 1 to 79, and every one of those numbers has a
      // case here.
      switch(localizedLayoutId) {
        // The pattern for every case: compare the tag with this layout's one literal string, build
        // the binding from the component and view on a match, and otherwise throw with the
        // received tag in the message. For example, a view inflated from activity_ai_star_profile
        // and tagged "layout/activity_ai_star_profile_0" gets an ActivityAiStarProfileBindingImpl.
        case  LAYOUT_ACTIVITYAISTARPROFILE: {
          // The literal is the receiver of equals, so the comparison itself cannot throw whatever
          // the tag holds.
          if ("layout/activity_ai_star_profile_0".equals(tag)) {
            return new ActivityAiStarProfileBindingImpl(component, view);
          }
          // Reached when the layout id is handled but the tag names something else, for instance
          // this layout's id paired with a view tagged "layout/activity_edit_name_0". String
          // concatenation calls the tag's toString to build the message after "Received: ".
          throw new IllegalArgumentException("The tag for activity_ai_star_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNAME: {
          if ("layout/activity_edit_name_0".equals(tag)) {
            return new ActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
        }
        // Local 3. The tag must be "layout/activity_edit_profile_avatar_0", so a view tagged for
        // activity_edit_name (local 2) arriving under this id throws with that tag in the message.
        case  LAYOUT_ACTIVITYEDITPROFILEAVATAR: {
          if ("layout/activity_edit_profile_avatar_0".equals(tag)) {
            return new ActivityEditProfileAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMENAV: {
          if ("layout/activity_home_nav_0".equals(tag)) {
            return new ActivityHomeNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKEDITIMAGE: {
          if ("layout/activity_pick_edit_image_0".equals(tag)) {
            return new ActivityPickEditImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_edit_image is invalid. Received: " + tag);
        }
        // The activity_post_feed id gives 6. Each call builds a new ActivityPostFeedBindingImpl,
        // so no binding object is reused between calls.
        case  LAYOUT_ACTIVITYPOSTFEED: {
          if ("layout/activity_post_feed_0".equals(tag)) {
            return new ActivityPostFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEFRAGMENT: {
          if ("layout/activity_simple_fragment_0".equals(tag)) {
            return new ActivitySimpleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Worked case: the dialog_block id gives local 9 from the lookup and the switch lands
        // here. Only the exact tag "layout/dialog_block_0" produces a DialogBlockBindingImpl; a
        // tag of "layout/dialog_block" without the trailing part fails equals and throws.
        case  LAYOUT_DIALOGBLOCK: {
          if ("layout/dialog_block_0".equals(tag)) {
            return new DialogBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENERALBOTTOMACTIONCANCEL: {
          if ("layout/dialog_general_bottom_action_cancel_0".equals(tag)) {
            return new DialogGeneralBottomActionCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_general_bottom_action_cancel is invalid. Received: " + tag);
        }
        // Local 11. The DataBindingComponent is handed to the binding constructor exactly as
        // received; this method never reads or checks it.
        case  LAYOUT_DIALOGMENUBOTTOMSHEET: {
          if ("layout/dialog_menu_bottom_sheet_0".equals(tag)) {
            return new DialogMenuBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTCATEGORY: {
          if ("layout/dialog_report_category_0".equals(tag)) {
            return new DialogReportCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTDESCRIPTION: {
          if ("layout/dialog_report_description_0".equals(tag)) {
            return new DialogReportDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_description is invalid. Received: " + tag);
        }
        // dialog_top_up_credit maps to 14, the last of the dialog_ run.
        case  LAYOUT_DIALOGTOPUPCREDIT: {
          if ("layout/dialog_top_up_credit_0".equals(tag)) {
            return new DialogTopUpCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_top_up_credit is invalid. Received: " + tag);
        }
        // The plain, bottom-sheet and dialog variants each compare against their own full tag. A
        // view tagged "layout/fragment_base_compose_dialog_0" passed with the plain
        // fragment_base_compose id is therefore rejected here, not bound as the plain class.
        case  LAYOUT_FRAGMENTBASECOMPOSE: {
          if ("layout/fragment_base_compose_0".equals(tag)) {
            return new FragmentBaseComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASECOMPOSEBOTTOMSHEET: {
          if ("layout/fragment_base_compose_bottom_sheet_0".equals(tag)) {
            return new FragmentBaseComposeBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_compose_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASECOMPOSEDIALOG: {
          if ("layout/fragment_base_compose_dialog_0".equals(tag)) {
            return new FragmentBaseComposeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_compose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERFEEDLIST: {
          if ("layout/fragment_discover_feed_list_0".equals(tag)) {
            return new FragmentDiscoverFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_feed_list is invalid. Received: " + tag);
        }
        // fragment_feed_for_you maps to 19; its tag carries the full name with underscores, while
        // the constant drops them.
        case  LAYOUT_FRAGMENTFEEDFORYOU: {
          if ("layout/fragment_feed_for_you_0".equals(tag)) {
            return new FragmentFeedForYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_for_you is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWEDINFLIST: {
          if ("layout/fragment_followed_inf_list_0".equals(tag)) {
            return new FragmentFollowedInfListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followed_inf_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFLUENCERFEEDLIST: {
          if ("layout/fragment_influencer_feed_list_0".equals(tag)) {
            return new FragmentInfluencerFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_influencer_feed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEDFEEDGRID: {
          if ("layout/fragment_liked_feed_grid_0".equals(tag)) {
            return new FragmentLikedFeedGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liked_feed_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEDFEEDLIST: {
          if ("layout/fragment_liked_feed_list_0".equals(tag)) {
            return new FragmentLikedFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liked_feed_list is invalid. Received: " + tag);
        }
        // The three login layouts take 24, 25 and 26 in the order options, phone_email,
        // verify_otp, purely by spelling.
        case  LAYOUT_FRAGMENTLOGINOPTIONS: {
          if ("layout/fragment_login_options_0".equals(tag)) {
            return new FragmentLoginOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPHONEEMAIL: {
          if ("layout/fragment_login_phone_email_0".equals(tag)) {
            return new FragmentLoginPhoneEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_phone_email is invalid. Received: " + tag);
        }
        // Local 26. A verify_otp view passed with the phone_email id (25) fails that case's equals
        // and throws; it never reaches this case.
        case  LAYOUT_FRAGMENTLOGINVERIFYOTP: {
          if ("layout/fragment_login_verify_otp_0".equals(tag)) {
            return new FragmentLoginVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_verify_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONCENTER: {
          if ("layout/fragment_notification_center_0".equals(tag)) {
            return new FragmentNotificationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        // Campaign option and result are 29 and 30. Swapping their tags between the two ids makes
        // both cases throw.
        case  LAYOUT_FRAGMENTPOSTCAMPAIGNOPTION: {
          if ("layout/fragment_post_campaign_option_0".equals(tag)) {
            return new FragmentPostCampaignOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_campaign_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTCAMPAIGNRESULT: {
          if ("layout/fragment_post_campaign_result_0".equals(tag)) {
            return new FragmentPostCampaignResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_campaign_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTCONTENTKIND: {
          if ("layout/fragment_post_content_kind_0".equals(tag)) {
            return new FragmentPostContentKindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_content_kind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTEDIT: {
          if ("layout/fragment_post_edit_0".equals(tag)) {
            return new FragmentPostEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_edit is invalid. Received: " + tag);
        }
        // fragment_reel_feed (33) and rv_item_reel_feed (60) are separate layouts. Each tag
        // carries its own prefix, so neither can satisfy the other's case.
        case  LAYOUT_FRAGMENTREELFEED: {
          if ("layout/fragment_reel_feed_0".equals(tag)) {
            return new FragmentReelFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reel_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWAPUPLOADOPTION: {
          if ("layout/fragment_swap_upload_option_0".equals(tag)) {
            return new FragmentSwapUploadOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swap_upload_option is invalid. Received: " + tag);
        }
        // The include_ layouts, 35 and 36, follow the same rule: the view passed in must carry
        // this exact tag, and only that view's tag is examined.
        case  LAYOUT_INCLUDEBALANCEVIEW: {
          if ("layout/include_balance_view_0".equals(tag)) {
            return new IncludeBalanceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_balance_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUSERHEADERVIEW: {
          if ("layout/include_user_header_view_0".equals(tag)) {
            return new IncludeUserHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_user_header_view is invalid. Received: " + tag);
        }
        // The tag literal keeps the layout name's underscores while the constant drops them. When
        // renaming a layout, change the tag here and the key in InnerLayoutIdLookup together,
        // because getLayoutId and this case read the same spelling.
        case  LAYOUT_LAYOUTFULLSCREENLOADING: {
          if ("layout/layout_full_screen_loading_0".equals(tag)) {
            return new LayoutFullScreenLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_full_screen_loading is invalid. Received: " + tag);
        }
        // Here the layout name itself ends in _30, so the tag is
        // "layout/layout_full_screen_loading_30_0": the final _0 follows the name's own digits.
        // The tag for case 37 differs only by lacking that middle _30.
        case  LAYOUT_LAYOUTFULLSCREENLOADING30: {
          if ("layout/layout_full_screen_loading_30_0".equals(tag)) {
            return new LayoutFullScreenLoading30BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_full_screen_loading_30 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFULLSCREENLOADINGTITLE: {
          if ("layout/layout_full_screen_loading_title_0".equals(tag)) {
            return new LayoutFullScreenLoadingTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_full_screen_loading_title is invalid. Received: " + tag);
        }
        // layout_post_result_snackbar maps to 40, the last layout_ entry before the page_ run.
        case  LAYOUT_LAYOUTPOSTRESULTSNACKBAR: {
          if ("layout/layout_post_result_snackbar_0".equals(tag)) {
            return new LayoutPostResultSnackbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_result_snackbar is invalid. Received: " + tag);
        }
        // The page_ layouts sit between the layout_ and rv_item_ runs; page_home_feed maps to
        // local 41.
        case  LAYOUT_PAGEHOMEFEED: {
          if ("layout/page_home_feed_0".equals(tag)) {
            return new PageHomeFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_home_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEMYCHATS: {
          if ("layout/page_my_chats_0".equals(tag)) {
            return new PageMyChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_my_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEUSERPROFILE: {
          if ("layout/page_user_profile_0".equals(tag)) {
            return new PageUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_user_profile is invalid. Received: " + tag);
        }
        // rv_item_create_influencer, at 44, opens the rv_item_ run.
        case  LAYOUT_RVITEMCREATEINFLUENCER: {
          if ("layout/rv_item_create_influencer_0".equals(tag)) {
            return new RvItemCreateInfluencerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_create_influencer is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMFEEDCARD: {
          if ("layout/rv_item_feed_card_0".equals(tag)) {
            return new RvItemFeedCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_feed_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMFEEDCOMMENT: {
          if ("layout/rv_item_feed_comment_0".equals(tag)) {
            return new RvItemFeedCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_feed_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMFEEDGRID: {
          if ("layout/rv_item_feed_grid_0".equals(tag)) {
            return new RvItemFeedGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_feed_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMFEEDIMAGE: {
          if ("layout/rv_item_feed_image_0".equals(tag)) {
            return new RvItemFeedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_feed_image is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMFEEDMOOD: {
          if ("layout/rv_item_feed_mood_0".equals(tag)) {
            return new RvItemFeedMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_feed_mood is invalid. Received: " + tag);
        }
        // rv_item_inf_row maps to 50. The tag uses the layout name exactly as spelled, so
        // "layout/rv_item_inf_row_0" is the only string that passes.
        case  LAYOUT_RVITEMINFROW: {
          if ("layout/rv_item_inf_row_0".equals(tag)) {
            return new RvItemInfRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_inf_row is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMMENUBUTTONSHEET: {
          if ("layout/rv_item_menu_button_sheet_0".equals(tag)) {
            return new RvItemMenuButtonSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_menu_button_sheet is invalid. Received: " + tag);
        }
        // rv_item_nothing still requires its correct tag. A root view for it without a tag hits
        // the RuntimeException above, like every other layout.
        case  LAYOUT_RVITEMNOTHING: {
          if ("layout/rv_item_nothing_0".equals(tag)) {
            return new RvItemNothingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_nothing is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNOTIFICATIONHEADER: {
          if ("layout/rv_item_notification_header_0".equals(tag)) {
            return new RvItemNotificationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNOTIFICATIONROW: {
          if ("layout/rv_item_notification_row_0".equals(tag)) {
            return new RvItemNotificationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification_row is invalid. Received: " + tag);
        }
        // Notification settings has five row layouts, 55 to 59, each its own case. They share only
        // a name prefix, and nothing in this switch groups them.
        case  LAYOUT_RVITEMNOTIFICATIONSETTINGSCATEGORY: {
          if ("layout/rv_item_notification_settings_category_0".equals(tag)) {
            return new RvItemNotificationSettingsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification_settings_category is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNOTIFICATIONSETTINGSITEM: {
          if ("layout/rv_item_notification_settings_item_0".equals(tag)) {
            return new RvItemNotificationSettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification_settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNOTIFICATIONSETTINGSITEMTOGGLE: {
          if ("layout/rv_item_notification_settings_item_toggle_0".equals(tag)) {
            return new RvItemNotificationSettingsItemToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification_settings_item_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNOTIFICATIONSETTINGSOPTION: {
          if ("layout/rv_item_notification_settings_option_0".equals(tag)) {
            return new RvItemNotificationSettingsOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification_settings_option is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNOTIFICATIONSETTINGSPERMISSION: {
          if ("layout/rv_item_notification_settings_permission_0".equals(tag)) {
            return new RvItemNotificationSettingsPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification_settings_permission is invalid. Received: " + tag);
        }
        // rv_item_reel_feed maps to 60.
        case  LAYOUT_RVITEMREELFEED: {
          if ("layout/rv_item_reel_feed_0".equals(tag)) {
            return new RvItemReelFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_reel_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMREPORTINFLUENCERCATEGORY: {
          if ("layout/rv_item_report_influencer_category_0".equals(tag)) {
            return new RvItemReportInfluencerCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_report_influencer_category is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSOCIALFEEDOVERLAY: {
          if ("layout/rv_item_social_feed_overlay_0".equals(tag)) {
            return new RvItemSocialFeedOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_social_feed_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMTOPUPOPTION: {
          if ("layout/rv_item_top_up_option_0".equals(tag)) {
            return new RvItemTopUpOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_top_up_option is invalid. Received: " + tag);
        }
        // sheet_country_code_picker maps to 64 and is the only layout here with the sheet_ prefix.
        case  LAYOUT_SHEETCOUNTRYCODEPICKER: {
          if ("layout/sheet_country_code_picker_0".equals(tag)) {
            return new SheetCountryCodePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_country_code_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCREATEINFTAB: {
          if ("layout/view_create_inf_tab_0".equals(tag)) {
            return new ViewCreateInfTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_create_inf_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYEXPLORE: {
          if ("layout/view_empty_explore_0".equals(tag)) {
            return new ViewEmptyExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFEEDLISTCOMMENT: {
          if ("layout/view_feed_list_comment_0".equals(tag)) {
            return new ViewFeedListCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_feed_list_comment is invalid. Received: " + tag);
        }
        // view_home_header maps to 68.
        case  LAYOUT_VIEWHOMEHEADER: {
          if ("layout/view_home_header_0".equals(tag)) {
            return new ViewHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFLUENCERFEEDTOPBAR: {
          if ("layout/view_influencer_feed_topbar_0".equals(tag)) {
            return new ViewInfluencerFeedTopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_influencer_feed_topbar is invalid. Received: " + tag);
        }
        // view_only_vaib_toolbar maps to 70; the tag repeats the name exactly, underscores
        // included.
        case  LAYOUT_VIEWONLYVAIBTOOLBAR: {
          if ("layout/view_only_vaib_toolbar_0".equals(tag)) {
            return new ViewOnlyVaibToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_only_vaib_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPILLICONLABELFEED: {
          if ("layout/view_pill_icon_label_feed_0".equals(tag)) {
            return new ViewPillIconLabelFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pill_icon_label_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPILLICONTITLEDESC: {
          if ("layout/view_pill_icon_title_desc_0".equals(tag)) {
            return new ViewPillIconTitleDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pill_icon_title_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPILLREFERRAL: {
          if ("layout/view_pill_referral_0".equals(tag)) {
            return new ViewPillReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pill_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOSTKINDOPTION: {
          if ("layout/view_post_kind_option_0".equals(tag)) {
            return new ViewPostKindOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_post_kind_option is invalid. Received: " + tag);
        }
        // view_simple_compose_view maps to 75.
        case  LAYOUT_VIEWSIMPLECOMPOSEVIEW: {
          if ("layout/view_simple_compose_view_0".equals(tag)) {
            return new ViewSimpleComposeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_compose_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTATEIMAGECOMPOSED: {
          if ("layout/view_state_image_composed_0".equals(tag)) {
            return new ViewStateImageComposedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_state_image_composed is invalid. Received: " + tag);
        }
        // view_top_app_bar maps to local 77, the same value getLayoutId's result leads to when fed
        // back through the lookup.
        case  LAYOUT_VIEWTOPAPPBAR: {
          if ("layout/view_top_app_bar_0".equals(tag)) {
            return new ViewTopAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_top_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERBALANCE: {
          if ("layout/view_user_balance_0".equals(tag)) {
            return new ViewUserBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_balance is invalid. Received: " + tag);
        }
        // Last case (79). Adding a layout that sorts after it needs constant 80, a put, a case
        // here and a tag entry, plus the capacities of 79 raised.
        case  LAYOUT_VIEWUSERFAVORITETAB: {
          if ("layout/view_user_favorite_tab_0".equals(tag)) {
            return new ViewUserFavoriteTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_favorite_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the id has no entry here. No tag is examined on
    // this path, so a view without a tag is not an error for unknown layouts.
    return null;
  }

  /**
   * Overload for layouts whose root consists of several views. It validates the array and the
   * first view's tag the same way the single-view version does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation to a local number as the single-view method, with 0 again meaning the id is
    // not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for a handled layout whose first view has a tag, control
      // leaves the switch and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here with null: an unknown id, or a known id whose first
    // view has a tag.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: turns a tag such as "layout/view_top_app_bar_0"
   * back into R.layout.view_top_app_bar, which getDataBinder's lookup then maps to local 77.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before InnerLayoutIdLookup is touched, so a null tag never triggers loading of that
    // nested class. 0 serves as the "no layout" answer.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises the nested class and runs its
    // static block. HashMap.get returns null for any string not put there, including a tag whose
    // suffix differs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the ternary turns an unknown
    // tag into 0, the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a numeric id in InnerBrLookup. Ids 0 to 76 have names; for example, 74
   * gives "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null when the key is absent, so any id outside 0 to 76, negative
    // ones included, yields null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Passed through unchanged. Unlike getLayoutId there is no fallback value, so a caller
    // receives null for an unknown id.
    return tmpVal;
  }

  /**
   * Builds the list anew on every call, with three new mapper instances each time; nothing is
   * cached, so repeated calls return distinct objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The order of the adds fixes the order of the returned list: the androidx base adapters
    // mapper first, then the two mappers from other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.fraggjkee.smsconfirmationview.DataBinderMapperImpl());
    // The ArrayList is created in this call and not kept, so a caller that modifies it affects
    // only its own copy.
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class so that it is built only when convertBrIdToString
   * first reads sKeys. Java's class initialisation rules run the static block once, and it
   * finishes before that first read returns.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 77 equals the number of puts, keys 0 to 76.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(77);

    static {
      // Key 0 is "_all", and the rest follow the alphabetical order of the names, each key one
      // more than the last. Keys are put in ascending order, so each insertion lands at the end of
      // SparseArray's sorted key array.
      sKeys.put(0, "_all");
      sKeys.put(1, "args");
      sKeys.put(2, "avatarContent");
      sKeys.put(3, "avatarDefault");
      sKeys.put(4, "avatarSrc");
      sKeys.put(5, "backgroundColor");
      sKeys.put(6, "balanceValue");
      sKeys.put(7, "btnFollowContent");
      sKeys.put(8, "category");
      sKeys.put(9, "chatClicked");
      sKeys.put(10, "click");
      sKeys.put(11, "clicked");
      sKeys.put(12, "colorDivider");
      sKeys.put(13, "composeVisible");
      sKeys.put(14, "contentColor");
      sKeys.put(15, "coroutineScope");
      sKeys.put(16, "descText");
      sKeys.put(17, "drawable");
      sKeys.put(18, "dto");
      sKeys.put(19, "enableOnBackPress");
      sKeys.put(20, "feedDescription");
      sKeys.put(21, "feedDto");
      sKeys.put(22, "hasNewNotification");
      sKeys.put(23, "icon");
      sKeys.put(24, "iconDrawable");
      sKeys.put(25, "iconDrawableCircle");
      sKeys.put(26, "iconDrawableRect");
      sKeys.put(27, "iconLeftDrawable");
      sKeys.put(28, "iconTintColor");
      sKeys.put(29, "imageSrc");
      sKeys.put(30, "inf");
      sKeys.put(31, "infAvatarPlaceholder");
      sKeys.put(32, "influencerClicked");
      sKeys.put(33, "influencerName");
      sKeys.put(34, "isChangeIconShowed");
      sKeys.put(35, "isDisableIconTint");
      sKeys.put(36, "isFollowButtonGone");
      sKeys.put(37, "isFromReport");
      sKeys.put(38, "isHideLeftIcon");
      sKeys.put(39, "isOnError");
      sKeys.put(40, "isSelected");
      sKeys.put(41, "isShowBottomLine");
      sKeys.put(42, "isShowDivider");
      sKeys.put(43, "isSucceed");
      sKeys.put(44, "isTabEnabled");
      sKeys.put(45, "isTabSelected");
      sKeys.put(46, "itemData");
      sKeys.put(47, "labelColor");
      sKeys.put(48, "labelText");
      sKeys.put(49, "launchPermissionClicked");
      sKeys.put(50, "lifecycleOwner2");
      sKeys.put(51, "loading");
      sKeys.put(52, "loadingText");
      sKeys.put(53, "modifier");
      sKeys.put(54, "moodClicked");
      sKeys.put(55, "moodDto");
      sKeys.put(56, "moodsBlock");
      sKeys.put(57, "option");
      sKeys.put(58, "optionClicked");
      sKeys.put(59, "optionData");
      sKeys.put(60, "profileImageUrl");
      sKeys.put(61, "rootClicked");
      sKeys.put(62, "showBack");
      sKeys.put(63, "subject");
      sKeys.put(64, "subtitleString");
      sKeys.put(65, "suffix");
      sKeys.put(66, "tabIconDrawable");
      sKeys.put(67, "tabText");
      sKeys.put(68, "title");
      sKeys.put(69, "titleColor");
      sKeys.put(70, "titleString");
      sKeys.put(71, "titleText");
      sKeys.put(72, "titleTextRes");
      sKeys.put(73, "userName");
      sKeys.put(74, "viewModel");
      sKeys.put(75, "visible");
      // Last key, 76. Adding a name that sorts before it would shift the key of every later name,
      // so these numbers must stay in step with the numeric ids callers pass to
      // convertBrIdToString.
      sKeys.put(76, "vm");
    }
  }

  /**
   * Tag-to-id table read only by getLayoutId, loaded on first use in the same lazy way as
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 79 rounds up to a 128-slot table whose default load-factor threshold
     * is 96, so the 79 entries below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal the matching switch
      // case in getDataBinder compares against. The two must match character for character for a
      // tag accepted here to pass that check.
      sKeys.put("layout/activity_ai_star_profile_0", com.lorvavio.android.vaib.R.layout.activity_ai_star_profile);
      sKeys.put("layout/activity_edit_name_0", com.lorvavio.android.vaib.R.layout.activity_edit_name);
      sKeys.put("layout/activity_edit_profile_avatar_0", com.lorvavio.android.vaib.R.layout.activity_edit_profile_avatar);
      sKeys.put("layout/activity_home_nav_0", com.lorvavio.android.vaib.R.layout.activity_home_nav);
      sKeys.put("layout/activity_pick_edit_image_0", com.lorvavio.android.vaib.R.layout.activity_pick_edit_image);
      sKeys.put("layout/activity_post_feed_0", com.lorvavio.android.vaib.R.layout.activity_post_feed);
      sKeys.put("layout/activity_simple_fragment_0", com.lorvavio.android.vaib.R.layout.activity_simple_fragment);
      sKeys.put("layout/activity_webview_0", com.lorvavio.android.vaib.R.layout.activity_webview);
      sKeys.put("layout/dialog_block_0", com.lorvavio.android.vaib.R.layout.dialog_block);
      sKeys.put("layout/dialog_general_bottom_action_cancel_0", com.lorvavio.android.vaib.R.layout.dialog_general_bottom_action_cancel);
      sKeys.put("layout/dialog_menu_bottom_sheet_0", com.lorvavio.android.vaib.R.layout.dialog_menu_bottom_sheet);
      sKeys.put("layout/dialog_report_category_0", com.lorvavio.android.vaib.R.layout.dialog_report_category);
      sKeys.put("layout/dialog_report_description_0", com.lorvavio.android.vaib.R.layout.dialog_report_description);
      sKeys.put("layout/dialog_top_up_credit_0", com.lorvavio.android.vaib.R.layout.dialog_top_up_credit);
      sKeys.put("layout/fragment_base_compose_0", com.lorvavio.android.vaib.R.layout.fragment_base_compose);
      sKeys.put("layout/fragment_base_compose_bottom_sheet_0", com.lorvavio.android.vaib.R.layout.fragment_base_compose_bottom_sheet);
      sKeys.put("layout/fragment_base_compose_dialog_0", com.lorvavio.android.vaib.R.layout.fragment_base_compose_dialog);
      sKeys.put("layout/fragment_discover_feed_list_0", com.lorvavio.android.vaib.R.layout.fragment_discover_feed_list);
      sKeys.put("layout/fragment_feed_for_you_0", com.lorvavio.android.vaib.R.layout.fragment_feed_for_you);
      sKeys.put("layout/fragment_followed_inf_list_0", com.lorvavio.android.vaib.R.layout.fragment_followed_inf_list);
      sKeys.put("layout/fragment_influencer_feed_list_0", com.lorvavio.android.vaib.R.layout.fragment_influencer_feed_list);
      sKeys.put("layout/fragment_liked_feed_grid_0", com.lorvavio.android.vaib.R.layout.fragment_liked_feed_grid);
      sKeys.put("layout/fragment_liked_feed_list_0", com.lorvavio.android.vaib.R.layout.fragment_liked_feed_list);
      sKeys.put("layout/fragment_login_options_0", com.lorvavio.android.vaib.R.layout.fragment_login_options);
      sKeys.put("layout/fragment_login_phone_email_0", com.lorvavio.android.vaib.R.layout.fragment_login_phone_email);
      sKeys.put("layout/fragment_login_verify_otp_0", com.lorvavio.android.vaib.R.layout.fragment_login_verify_otp);
      sKeys.put("layout/fragment_notification_center_0", com.lorvavio.android.vaib.R.layout.fragment_notification_center);
      sKeys.put("layout/fragment_notification_settings_0", com.lorvavio.android.vaib.R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_post_campaign_option_0", com.lorvavio.android.vaib.R.layout.fragment_post_campaign_option);
      sKeys.put("layout/fragment_post_campaign_result_0", com.lorvavio.android.vaib.R.layout.fragment_post_campaign_result);
      sKeys.put("layout/fragment_post_content_kind_0", com.lorvavio.android.vaib.R.layout.fragment_post_content_kind);
      sKeys.put("layout/fragment_post_edit_0", com.lorvavio.android.vaib.R.layout.fragment_post_edit);
      sKeys.put("layout/fragment_reel_feed_0", com.lorvavio.android.vaib.R.layout.fragment_reel_feed);
      sKeys.put("layout/fragment_swap_upload_option_0", com.lorvavio.android.vaib.R.layout.fragment_swap_upload_option);
      sKeys.put("layout/include_balance_view_0", com.lorvavio.android.vaib.R.layout.include_balance_view);
      sKeys.put("layout/include_user_header_view_0", com.lorvavio.android.vaib.R.layout.include_user_header_view);
      sKeys.put("layout/layout_full_screen_loading_0", com.lorvavio.android.vaib.R.layout.layout_full_screen_loading);
      sKeys.put("layout/layout_full_screen_loading_30_0", com.lorvavio.android.vaib.R.layout.layout_full_screen_loading_30);
      sKeys.put("layout/layout_full_screen_loading_title_0", com.lorvavio.android.vaib.R.layout.layout_full_screen_loading_title);
      sKeys.put("layout/layout_post_result_snackbar_0", com.lorvavio.android.vaib.R.layout.layout_post_result_snackbar);
      sKeys.put("layout/page_home_feed_0", com.lorvavio.android.vaib.R.layout.page_home_feed);
      sKeys.put("layout/page_my_chats_0", com.lorvavio.android.vaib.R.layout.page_my_chats);
      sKeys.put("layout/page_user_profile_0", com.lorvavio.android.vaib.R.layout.page_user_profile);
      sKeys.put("layout/rv_item_create_influencer_0", com.lorvavio.android.vaib.R.layout.rv_item_create_influencer);
      sKeys.put("layout/rv_item_feed_card_0", com.lorvavio.android.vaib.R.layout.rv_item_feed_card);
      sKeys.put("layout/rv_item_feed_comment_0", com.lorvavio.android.vaib.R.layout.rv_item_feed_comment);
      sKeys.put("layout/rv_item_feed_grid_0", com.lorvavio.android.vaib.R.layout.rv_item_feed_grid);
      sKeys.put("layout/rv_item_feed_image_0", com.lorvavio.android.vaib.R.layout.rv_item_feed_image);
      sKeys.put("layout/rv_item_feed_mood_0", com.lorvavio.android.vaib.R.layout.rv_item_feed_mood);
      sKeys.put("layout/rv_item_inf_row_0", com.lorvavio.android.vaib.R.layout.rv_item_inf_row);
      sKeys.put("layout/rv_item_menu_button_sheet_0", com.lorvavio.android.vaib.R.layout.rv_item_menu_button_sheet);
      sKeys.put("layout/rv_item_nothing_0", com.lorvavio.android.vaib.R.layout.rv_item_nothing);
      sKeys.put("layout/rv_item_notification_header_0", com.lorvavio.android.vaib.R.layout.rv_item_notification_header);
      sKeys.put("layout/rv_item_notification_row_0", com.lorvavio.android.vaib.R.layout.rv_item_notification_row);
      sKeys.put("layout/rv_item_notification_settings_category_0", com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_category);
      sKeys.put("layout/rv_item_notification_settings_item_0", com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_item);
      sKeys.put("layout/rv_item_notification_settings_item_toggle_0", com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_item_toggle);
      sKeys.put("layout/rv_item_notification_settings_option_0", com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_option);
      sKeys.put("layout/rv_item_notification_settings_permission_0", com.lorvavio.android.vaib.R.layout.rv_item_notification_settings_permission);
      sKeys.put("layout/rv_item_reel_feed_0", com.lorvavio.android.vaib.R.layout.rv_item_reel_feed);
      sKeys.put("layout/rv_item_report_influencer_category_0", com.lorvavio.android.vaib.R.layout.rv_item_report_influencer_category);
      sKeys.put("layout/rv_item_social_feed_overlay_0", com.lorvavio.android.vaib.R.layout.rv_item_social_feed_overlay);
      sKeys.put("layout/rv_item_top_up_option_0", com.lorvavio.android.vaib.R.layout.rv_item_top_up_option);
      sKeys.put("layout/sheet_country_code_picker_0", com.lorvavio.android.vaib.R.layout.sheet_country_code_picker);
      sKeys.put("layout/view_create_inf_tab_0", com.lorvavio.android.vaib.R.layout.view_create_inf_tab);
      sKeys.put("layout/view_empty_explore_0", com.lorvavio.android.vaib.R.layout.view_empty_explore);
      sKeys.put("layout/view_feed_list_comment_0", com.lorvavio.android.vaib.R.layout.view_feed_list_comment);
      sKeys.put("layout/view_home_header_0", com.lorvavio.android.vaib.R.layout.view_home_header);
      sKeys.put("layout/view_influencer_feed_topbar_0", com.lorvavio.android.vaib.R.layout.view_influencer_feed_topbar);
      sKeys.put("layout/view_only_vaib_toolbar_0", com.lorvavio.android.vaib.R.layout.view_only_vaib_toolbar);
      sKeys.put("layout/view_pill_icon_label_feed_0", com.lorvavio.android.vaib.R.layout.view_pill_icon_label_feed);
      sKeys.put("layout/view_pill_icon_title_desc_0", com.lorvavio.android.vaib.R.layout.view_pill_icon_title_desc);
      sKeys.put("layout/view_pill_referral_0", com.lorvavio.android.vaib.R.layout.view_pill_referral);
      sKeys.put("layout/view_post_kind_option_0", com.lorvavio.android.vaib.R.layout.view_post_kind_option);
      sKeys.put("layout/view_simple_compose_view_0", com.lorvavio.android.vaib.R.layout.view_simple_compose_view);
      sKeys.put("layout/view_state_image_composed_0", com.lorvavio.android.vaib.R.layout.view_state_image_composed);
      sKeys.put("layout/view_top_app_bar_0", com.lorvavio.android.vaib.R.layout.view_top_app_bar);
      sKeys.put("layout/view_user_balance_0", com.lorvavio.android.vaib.R.layout.view_user_balance);
      // Final entry, 79 in all, one per local number. A layout with a case in getDataBinder but no
      // key here would still bind, while getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_user_favorite_tab_0", com.lorvavio.android.vaib.R.layout.view_user_favorite_tab);
    }
  }
}
