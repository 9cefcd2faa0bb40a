/*
 * Sends block, report and feedback requests to the ApiService and keeps report categories in a
 * preference cache. syncReportCategories fetches categories for one SubjectKind and stores them
 * under a key for that kind, but only on success. observeCategories reads the same key with an
 * empty list as default, so it can be called before any sync. A successful influencer block also
 * marks that influencer as blocked in the influencer repository.
 */
package app.repository

import api.ApiService
import app.capture.InAppReviewHelper
import app.preference.PreferenceManager
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.ui.feedback.Block
import com.lorvavio.android.vaib.ui.feedback.FeedbackRequest
import com.lorvavio.android.vaib.ui.feedback.Report
import feedback.SubjectKind

class FeedbackRepository(
    private val vaibChatApi: ApiService,
    private val infRepository: InfluencerRepository,
    val inAppReviewHelper: InAppReviewHelper
) {
    /**
     * Deferred so influencerRepository is read only when an influencer block succeeds.
     */
    private val appRepositoryLazy = lazy { infRepository.influencerRepository }
    private val appRepository by appRepositoryLazy

    private val categoryCacheLazy = lazy { PreferenceManager.cache }
    /**
     * PreferenceManager.cache is read on the first category call, not when the repository is
     * built.
     */
    private val categoryCache by categoryCacheLazy

    /**
     * Keys differ per kind, e.g. FEED gives "Report.SubjectKind.FEED", so each kind's list is
     * cached separately.
     */
    private fun SubjectKind.cacheKey() = "Report.SubjectKind." + name

    fun observeCategories(subjectKind: SubjectKind) =
        categoryCache.observe(subjectKind.cacheKey(), emptyList<Report.Category>(), ReportCategoryListType().type)

    /**
     * A user block returns the API result as is and changes no local state; only the influencer
     * branch updates the repository.
     */
    suspend fun sendBlock(request: Block.Request) = when (request) {
        is Block.Request.User -> { vaibChatApi.blockUser(request) }
        is Block.Request.Influencer -> {
            // The local blocked flag changes only for a success result; other results leave it
            // untouched.
            vaibChatApi
                .blockInfluencer(request)
                .also { if (it is ApiResult.SuccessResponse) appRepository.setBlocked(request.id, isBlocked = true) }
        }
    }

    suspend fun sendReport(request: Report.Request) = when (request) {
        is Report.Request.Influencer -> vaibChatApi.reportInfluencer(request)
        is Report.Request.Feed -> vaibChatApi.reportFeed(request)
        is Report.Request.Comment -> when (request.feedKind) {
            // Comment reports pick their endpoint by the comment's feed kind, so post comments and
            // gift feed comments go to different calls.
            FeedKind.POST -> vaibChatApi.reportComment(request)
            FeedKind.GIFT -> vaibChatApi.reportGiftFeedComment(request)
        }
    }

    suspend fun sendFeedback(request: FeedbackRequest) = vaibChatApi.sendFeedback(request)

    suspend fun syncReportCategories(subjectKind: SubjectKind): ApiResult<Report.CategoriesResponse, ErrorEntity> =
        when (subjectKind) {
            SubjectKind.INFLUENCER -> vaibChatApi.getInfluencerReportCategories()
            SubjectKind.FEED -> vaibChatApi.getFeedReportCategories()
            SubjectKind.POST_FEED_COMMENT -> vaibChatApi.getCommentReportCategories()
            SubjectKind.GIFT_FEED_COMMENT -> vaibChatApi.getGiftFeedCommentReportCategories()
        }.also {
            // Only a success result overwrites the cache; on any other result the previous list
            // stays in place.
            if (it is ApiResult.SuccessResponse) categoryCache.put(key = subjectKind.cacheKey(), value = it.body.categories, type = ReportCategoryListType().type)
        }

    /**
     * Subclassing TypeToken keeps the List<Report.Category> element type at runtime for Gson; put
     * and observe both use it, so stored and read types match.
     */
    class ReportCategoryListType: com.google.gson.reflect.TypeToken<List<Report.Category>>()
}
