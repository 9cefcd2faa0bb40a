/*
 * Routes deep links from three entry points (an in-app link string, a launch intent, and a
 * notification's data map) to screens of the wrapped activity. All three converge on
 * handleRedirectionUrl, which prefers a notification payload's URI over the plain one and
 * dispatches on scheme, then on host or first path segment. Each per-host handler reads query
 * parameters, logs and drops malformed links, and then either starts an activity or shows a dialog
 * through the activity's fragment manager. The activity is the only state the class holds.
 */
package com.lorvavio.android.vaib.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.notification.NotificationPayload
import com.lorvavio.android.vaib.http.model.notification.parseNotificationPayload
import com.lorvavio.android.vaib.ui.gamification.LevelUpNoticeDialog
import com.lorvavio.android.vaib.ui.gift.GiftShopFragment
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.SingleFeedFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import com.lorvavio.android.vaib.ui.login.LoginActivity
import logging.AppLog
import app.navigation.createIntent
import app.repository.UserSession

/**
 * Needs a FragmentActivity rather than a plain context because the level-up case shows a dialog on
 * its supportFragmentManager.
 */
class DeepLinkHandler(private val activity: FragmentActivity) {
  companion object {
    /** The launch intent's extra that holds a tapped notification's payload. */
    const val EXTRA_LAUNCH_BUNDLE = "extra_launch_bundle"
  }

  private fun handleHomeLink(uri: Uri) {
    var homeTarget = HomeNavActivity.HomeNavTarget.Home
    val segmentIterator = uri.pathSegments.iterator()
    if (segmentIterator.hasNext()) {
      val segment = segmentIterator.next()
      when (segment) {
        "feed" -> homeTarget = HomeNavActivity.HomeNavTarget.Feed
        else -> AppLog.warn("Unknown path: ${uri.path}")
      }
    } else {
      AppLog.warn( "missing path: $uri")
      return
    }
    val intent = createIntent(
      activity,
      HomeNavActivity::class,
      param = HomeNavActivity.Params(homeTarget)
    )
    activity.startActivity(intent)
  }

  // vaibme://profile/chat?slug=...
  // vaibme://profile/level/up?slug=...&influencerId=...&influencerName=...&influencerProfilePicUrl=...&currentLevelId=...&currentLevelName=...
  private fun handleProfileLink(uri: Uri) {
    // The slug is required for every profile path, so it is checked before the segments are looked
    // at.
    val slug = uri.getQueryParameter("slug")
    if (slug.isNullOrEmpty()) {
      AppLog.warn("Unknown slug: $slug")
      return
    }
    val segmentIterator = uri.pathSegments.iterator()
    if (segmentIterator.hasNext()) {
      val segment = segmentIterator.next()
      // Evaluates to a nullable Intent; null branches have already logged and fall through to the
      // early return below.
      val intent = when(segment) {
        "chat" -> {
          ChatWebActivity.createIntent(activity, slug)
        }

        "level" -> {
          val secondSegment = if (segmentIterator.hasNext()) segmentIterator.next() else null
          if (secondSegment == "up") {
            val influencerId = uri.getQueryParameter("influencerId")
            val influencerName = uri.getQueryParameter("influencerName")
            val influencerProfilePicUrl =
              uri.getQueryParameter("influencerProfilePicUrl")
            val currentLevelId = uri.getQueryParameter("currentLevelId")
            val currentLevelName = uri.getQueryParameter("currentLevelName")
            AppLog.info("Level up: $influencerName, $influencerProfilePicUrl, $currentLevelId, $currentLevelName")
            // Absent parameters become empty strings rather than aborting; only the slug is
            // mandatory.
            val args = LevelUpNoticeDialog.createArgs(
              influencerId = influencerId.orEmpty(),
              name = influencerName.orEmpty(),
              profilePicUrl = influencerProfilePicUrl.orEmpty(),
              newLevelId = currentLevelId.orEmpty(),
              newLevelName = currentLevelName.orEmpty()
            )
           LevelUpNoticeDialog.show(activity.supportFragmentManager, args)
            // Returns from the whole method because the dialog replaces an activity launch.
            return
          }
          AppLog.warn("Unknown path: ${uri.path}")
          null
        }

        else -> {
          AppLog.warn("Unknown path: ${uri.path}")
          null
        }
      }
      if (intent == null) return
      activity.startActivity(intent)
    } else {
      val intent = InfluencerProfileFragment.createIntent(
        activity,
        InfluencerProfileFragmentArgs(influencerName = slug)
      )
      activity.startActivity(intent)
    }
  }

  private fun handleGiftShopLink(uri: Uri) {
    // The launch happens inside the block handed to requireLogin, not directly here.
    UserSession.requireLogin(activity) {
      val intent = GiftShopFragment.createIntent(activity)
      activity.startActivity(intent)
    }
  }

  // vaibme://login
  private fun handleLoginLink(uri: Uri) {
    // Skips the login screen when a session exists, so repeating the link has no effect.
    if (UserSession.isLoggedIn()) {
      AppLog.info("Already logged in")
      return
    }
    val intent = LoginActivity.createIntent(activity, fromDeepLink = true)
    // Passes the original link on to the login screen as its intent data.
    intent.setData(uri)
    activity.startActivity(intent)
  }

  private fun handleFeedsLink(uri: Uri) {
    val segmentIterator = uri.pathSegments.iterator()
    if (segmentIterator.hasNext()) {
      val segment = segmentIterator.next()
      when (segment) {
        // vaibme://feeds/post?mediaId=id&influencerId=id&replyToId=id&commentId=id
        "post" -> {
          val mediaId = uri.getQueryParameter("mediaId")
          val influencerId = uri.getQueryParameter("influencerId")
          // Both IDs must be non-empty; replyToId and commentId may be null and are passed through
          // as they are.
          if (mediaId.isNullOrEmpty() || influencerId.isNullOrEmpty()) {
            AppLog.warn("Unknown mediaId: $mediaId or influencerId: $influencerId")
            return
          }
          val replyToId = uri.getQueryParameter("replyToId")
          val commentId = uri.getQueryParameter("commentId")
          val intent = SingleFeedFragment.createIntent(
            activity,
            SingleFeedFragment.createCommentArgs(mediaId, replyToId, commentId))
          activity.startActivity(intent)
        }

        else -> {
          AppLog.warn("Unknown path: ${uri.path}")
        }
      }
    } else {
      AppLog.warn("missing path: ${uri.path}")
    }
  }

  /**
   * Takes the iterator already positioned after the "p" segment, so the next segment is the media
   * ID, e.g. /p/123 gives mediaId 123.
   */
  private fun openSingleFeed(iterator: Iterator<String>) {
    // https://<host>/p/<mediaId>
    if (iterator.hasNext()) {
      val mediaId = iterator.next()
      val intent = SingleFeedFragment.createIntent(
        activity, SingleFeedFragment.createArgs(mediaId))
      activity.startActivity(intent)
    } else {
      AppLog.warn("missing mediaId")
    }
  }

  /**
   * Like openSingleFeed, consumes the segment after "profile" and uses it as influencerName.
   */
  private fun openInfluencerProfile(iterator: Iterator<String>) {
    // https://<host>/profile/<slug>
    if (iterator.hasNext()) {
      val infId = iterator.next()
      val intent = InfluencerProfileFragment.createIntent(
        activity,
        InfluencerProfileFragmentArgs(influencerName = infId))
      activity.startActivity(intent)
    } else {
      AppLog.warn("missing slug")
    }
  }

  /**
   * A payload URI takes precedence over the intent URI; if both are null nothing happens.
   */
  private fun handleRedirectionUrl(uri: Uri?, payload: NotificationPayload?) {
    (payload?.uri ?: uri)?.let {
      AppLog.info("handleRedirectionUrl: $it")
      when (it.scheme) {
        "vaibme" -> {
          when (it.host) {
            "feeds" -> handleFeedsLink(it)
            "giftshop" -> handleGiftShopLink(it)
            "login" -> handleLoginLink(it)
            "profile" -> handleProfileLink(it)
            "home" -> handleHomeLink(it)
            else -> AppLog.warn("Unknown host: ${it.host}")
          }
        }

        "http", "https" -> {
          // A web link with an empty path is ignored without a warning.
          val segmentIterator = it.pathSegments.iterator()
          if (segmentIterator.hasNext()) {
            when (segmentIterator.next()) {
              "p" -> openSingleFeed(segmentIterator)
              "profile" -> openInfluencerProfile(segmentIterator)
              else -> AppLog.warn("Unknown path: ${it.path}")
            }
          }
        }

        else -> {
          AppLog.warn("Unknown scheme: ${it.scheme}")
        }
      }
    }
  }

  /**
   * In-app links carry no notification payload, so only the parsed string is routed.
   */
  fun handleInAppLink(uriString: String) {
    AppLog.info("handleInAppLink: $uriString")
    handleRedirectionUrl(Uri.parse(uriString), null)
  }

  fun handleLaunchIntent(intent: Intent) {
    val uri = intent.data
    // Reads the same key as EXTRA_LAUNCH_BUNDLE; a missing bundle leaves payload null and skips
    // tracking.
    val payload = intent.getBundleExtra("extra_launch_bundle")?.parseNotificationPayload()
    AppLog.info("handleLaunchIntent: $uri, $payload")
    (payload?.uri ?: uri)?.let { targetUri ->
      payload?.let {
        // The event's ref is the target's slug, or null when the slug is absent or empty.
        val ref = targetUri.getQueryParameter("slug")?.takeIf { it.isNotEmpty() }
        val event = TrackingEvent.MessageNotificationClicked(it, ref)
        AnalyticsTracker.track(event)
      }
    }
    // Passes both values so that handleRedirectionUrl applies the same payload-first choice used
    // for tracking.
    handleRedirectionUrl(uri, payload)
  }

  fun handleNotificationData(data: Map<String, String>) {
    // Copies the map into a Bundle so that the same payload parser used for launch intents applies
    // here.
    val bundle = Bundle(data.size)
    data.forEach { (k, v) -> bundle.putString(k, v) }
    val payload = bundle.parseNotificationPayload()
    AppLog.info("handleNotificationData: $payload")
    // With no intent URI, navigation happens only when the parsed payload carries a URI.
    handleRedirectionUrl(null, payload)
  }
}
