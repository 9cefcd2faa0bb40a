package app.capture

import android.app.Activity
import app.preference.PreferenceManager
import app.preference.PreferenceVar
import com.google.android.play.core.review.ReviewManager
import logging.AppLog

/**
 * When to ask the user for a rating, and the store's in-app review. The app asks once, on the
 * user's [VISITS_BEFORE_ASKING]th visit to home; the debug preference browser can reset it.
 */
class InAppReviewHelper(private val reviewManager: ReviewManager) {
    val homeVisits = PreferenceVar(PreferenceManager.user, "feedback_home_visits", 0, Int::class.javaObjectType)
    val asked = PreferenceVar(PreferenceManager.user, "feedback_asked", false, Boolean::class.javaObjectType)

    fun onHomeVisit() = homeVisits.set(homeVisits.value + 1)

    /** The rating prompt is due: enough visits to home, and not asked before. */
    fun isPromptDue(): Boolean = !asked.value && homeVisits.value >= VISITS_BEFORE_ASKING

    fun markAsked() = asked.set(true)

    /** Opens the store's review sheet over [activity]; the store decides whether it shows. */
    fun launchReview(activity: Activity) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
                    .addOnCompleteListener { AppLog.info("in-app review flow done") }
            } else {
                AppLog.error(request.exception, "in-app review request failed")
            }
        }
    }

    companion object {
        const val VISITS_BEFORE_ASKING = 3
    }
}
