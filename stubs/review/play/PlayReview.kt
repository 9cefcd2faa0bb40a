/*
 * Stand-in for Google Play's in-app review service, which these machines lack (no Play Store to bind).
 * InAppReviewHelper gets its ReviewManager, the review library's own type, from PlayReview.newManager:
 * the library's FakeReviewManager, which completes each review flow without a sheet, as the store
 * does when it decides not to show one. Each launched flow is counted, so a run can see it was reached.
 */
package play

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import java.util.concurrent.atomic.AtomicInteger

object PlayReview {
    /** The review flows launched in this process. */
    val flowsLaunched = AtomicInteger()

    fun newManager(context: Context): ReviewManager = object : ReviewManager by FakeReviewManager(context) {
        override fun launchReviewFlow(activity: Activity, info: ReviewInfo) =
            FakeReviewManager(context).launchReviewFlow(activity, info).also { flowsLaunched.incrementAndGet() }
    }
}
