/*
 * Declares the app's backend HTTP contract for Retrofit: each suspend method maps one endpoint's
 * verb, path and query, path, multipart or JSON body parameters, and Retrofit builds the
 * implementation at runtime from these annotations. Responses come back wrapped as ApiResult<T,
 * ErrorEntity> or Result<T>; only verifyGoogleReceipt uses OvError as its error type, and only
 * getAppVersionInfo returns a bare body. Lists are paged either by page_no and page_size or by a
 * Long page_cursor returning TimestampPageResponse. The interface holds no state, but the
 * content-generation and profile-picture flows are two-step: a job is created first, and its
 * result is then fetched by job_id from the matching job-result endpoint.
 */
package api

import com.lorvavio.android.vaib.http.TimestampPageResponse
import com.lorvavio.android.vaib.http.model.AddCommentRequest
import com.lorvavio.android.vaib.http.model.AuthMobileRequest
import com.lorvavio.android.vaib.http.model.AuthMobileResponse
import com.lorvavio.android.vaib.http.model.AuthOtpRequest
import com.lorvavio.android.vaib.http.model.AuthOtpVerify
import com.lorvavio.android.vaib.http.model.CommentListResponse
import com.lorvavio.android.vaib.http.model.CommentResponse
import com.lorvavio.android.vaib.http.model.ConversationsListRequestBody
import com.lorvavio.android.vaib.http.model.ConversationsListResponse
import com.lorvavio.android.vaib.http.model.DeleteInfluencerRequest
import com.lorvavio.android.vaib.http.model.EditInfluencerResponse
import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.model.FollowInfluencerRequest
import com.lorvavio.android.vaib.http.model.GenerateBooleanResponse
import com.lorvavio.android.vaib.http.model.GiftFeedResponse
import com.lorvavio.android.vaib.http.model.GiftShopListResp
import com.lorvavio.android.vaib.http.model.GiftTier
import com.lorvavio.android.vaib.http.model.HalloweenResult
import com.lorvavio.android.vaib.http.model.IapProductList
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencersResponse
import com.lorvavio.android.vaib.http.model.LevelExplanation
import com.lorvavio.android.vaib.http.model.LikeCommentRequest
import com.lorvavio.android.vaib.http.model.MeModel
import com.lorvavio.android.vaib.http.model.ModerationResponse
import com.lorvavio.android.vaib.http.model.ModerationTextRequest
import com.lorvavio.android.vaib.http.model.PatchUserProfile
import com.lorvavio.android.vaib.http.model.PatchUserSettingsReq
import com.lorvavio.android.vaib.http.model.PostImageAttributesResponse
import com.lorvavio.android.vaib.http.model.PostImageJobResult
import com.lorvavio.android.vaib.http.model.PostJobResponse
import com.lorvavio.android.vaib.http.model.PurchaseAndSendGift
import com.lorvavio.android.vaib.http.model.ReferralInfo
import com.lorvavio.android.vaib.http.model.RelationshipLevelsResponse
import com.lorvavio.android.vaib.http.model.SwapFaceResult
import com.lorvavio.android.vaib.http.model.UserBalanceResponse
import com.lorvavio.android.vaib.http.model.UserPointPrizeResponse
import com.lorvavio.android.vaib.http.model.UserProfile
import com.lorvavio.android.vaib.http.model.UserSettings
import com.lorvavio.android.vaib.http.model.UserSettingsData
import com.lorvavio.android.vaib.http.model.WhatsNewResponse
import com.lorvavio.android.vaib.http.model.YearbookResult
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.EditInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePersona
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitResponse
import com.lorvavio.android.vaib.http.model.createinfluencer.InfluencerVisualAttrs
import com.lorvavio.android.vaib.http.model.feeds.CollectionListResp
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.http.model.feeds.DeleteFeedRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedListResponse
import com.lorvavio.android.vaib.http.model.feeds.FeedResponse
import com.lorvavio.android.vaib.http.model.feeds.ModifyFeedRequest
import com.lorvavio.android.vaib.http.model.feeds.MoodEntity
import com.lorvavio.android.vaib.http.model.feeds.PostFeedResponse
import com.lorvavio.android.vaib.http.model.feeds.SubmitFeeRequest
import com.lorvavio.android.vaib.http.model.feeds.UnlockMediaRequest
import com.lorvavio.android.vaib.http.model.gamification.LeaderboardResponse
import com.lorvavio.android.vaib.http.model.notification.NotificationResponse
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.http.response.AppVersionResponse
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.http.response.ListResponse
import com.lorvavio.android.vaib.http.response.OvError
import com.lorvavio.android.vaib.http.response.Result
import com.lorvavio.android.vaib.manager.billing.VerifyReceipt
import com.lorvavio.android.vaib.ui.feedback.Block
import com.lorvavio.android.vaib.ui.feedback.FeedbackRequest
import com.lorvavio.android.vaib.ui.feedback.Report
import com.lorvavio.android.vaib.ui.influencerprofile.search.InfluencerTags

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    // * AUTH *

    @GET("/user")
    suspend fun getMe(): ApiResult<MeModel, ErrorEntity>

    /**
     * Posts AuthMobileRequest as the JSON body and yields AuthMobileResponse, not the MeModel that
     * the OTP verify endpoints return.
     */
    @POST("/auth/mobile")
    suspend fun authMobile(
        @Body params: AuthMobileRequest
    ): ApiResult<AuthMobileResponse, ErrorEntity>

    /**
     * Takes the same AuthOtpRequest body as requestPhoneOtp, but it is wrapped in Result<Unit>
     * instead of ApiResult, so callers handle its failures through a different type.
     */
    @POST("/auth/email-otp")
    suspend fun requestEmailOtp(
        @Body params: AuthOtpRequest
    ): Result<Unit>

    /**
     * Returns MeModel, the same type getMe returns, so a successful verification hands back the
     * user directly.
     */
    @POST("/auth/email-otp/verify")
    suspend fun verifyEmailOtp(
        @Body params: AuthOtpVerify
    ): ApiResult<MeModel, ErrorEntity>

    /**
     * Shares AuthOtpRequest with the email variant; only the path differs.
     */
    @POST("/auth/phone-otp")
    suspend fun requestPhoneOtp(
        @Body params: AuthOtpRequest
    ): ApiResult<Unit, ErrorEntity>

    @POST("/auth/phone-otp/verify")
    suspend fun verifyPhoneOtp(
        @Body params: AuthOtpVerify
    ): ApiResult<MeModel, ErrorEntity>

    @DELETE("/user")
    suspend fun deleteUser(): ApiResult<Unit, ErrorEntity>

    @POST("/user/logout")
    suspend fun logout(): ApiResult<Unit, ErrorEntity>

    /**
     * Same MeModel payload as getMe, but wrapped in Result rather than ApiResult.
     */
    @GET("/user/refresh")
    suspend fun refreshUser(): Result<MeModel>

    /**
     * The source user id goes in the query string of a body-less POST, so Retrofit sends an empty
     * body.
     */
    @POST("/user/migrate")
    suspend fun migrateUser(
        @Query("fromUserId") fromUserId: String,
    ): ApiResult<Unit, ErrorEntity>

    @POST("/moderation/text")
    suspend fun moderateText(
        @Body request: ModerationTextRequest
    ): ApiResult<ModerationResponse, ErrorEntity>

    @Multipart
    @POST("/moderation/image")
    suspend fun moderateImage(
        @Part image: MultipartBody.Part
    ): ApiResult<ModerationResponse, ErrorEntity>

    /**
     * Not wrapped in ApiResult or Result, unlike every other method here.
     */
    @GET("/auth/app-version-info")
    suspend fun getAppVersionInfo(): AppVersionResponse

    /**
     * The platform segment is fixed in the path, so this only ever requests the android feature
     * set.
     */
    @GET("/auth/app-features/android")
    suspend fun  getAppFeatures(): ApiResult<FeaturesResponse, ErrorEntity>

    @GET("/whatsnew")
    suspend fun getWhatsNew(
    ): ApiResult<WhatsNewResponse, ErrorEntity>

    // * USER *

    @PATCH("/user/profile")
    suspend fun updateUserProfile(@Body patch: PatchUserProfile): ApiResult<UserProfile, ErrorEntity>

    /**
     * Same PATCH path as updateUserProfile, but sent as multipart so the image travels as a file
     * part instead of JSON.
     */
    @Multipart
    @PATCH("/user/profile")
    suspend fun updateUserProfileImage(
        @Part profileImagePart: MultipartBody.Part,
    ): ApiResult<UserProfile, ErrorEntity>

    /**
     * Posts FeedbackRequest as JSON and expects no payload back.
     */
    @POST("/feedback")
    suspend fun sendFeedback(
        @Body request: FeedbackRequest
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Targets /user/settings with a UserSettings body; it is separate from the grouped
     * /user-settings/{group} endpoints used for notification and content settings.
     */
    @POST("/user/settings")
    suspend fun updateUserSettings(
        @Body request: UserSettings,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Returns UserBalanceResponse, the same type verifyGoogleReceipt yields after a purchase.
     */
    @GET("/account/balance-user")
    suspend fun getUserBalance(): ApiResult<UserBalanceResponse, ErrorEntity>

    // * INFLUENCER *

    @GET("/influencers")
    suspend fun searchInfluencers(
        @Query("name") name: String?,
        @Query("category") category: String?,
        @Query("sort_by") sortBy: String?,
        @Query("page_size") pageSize: Int,
        @Query("page_no") pageNo: Int,
        @Query("tags") tags: List<String>?,
        @Query("search_all") searchAll: String?,
        @Query("level") relationshipLevel: Int?,
    ): ApiResult<InfluencersResponse, ErrorEntity>

    // Loads influencers from a full URL or path supplied by the caller
    @GET
    suspend fun getInfluencersByUrl(
        @Url rawPath: String,
        @Query("page_size") pageSize: Int,
        @Query("page_no") pageNumber: Int,
    ): ApiResult<InfluencersResponse, ErrorEntity>

    /**
     * Fetches the full tag response; getInfluencerSimpleTags serves a reduced shape for the
     * creation flow.
     */
    @GET("/influencers/tags")
    suspend fun getInfluencerTags(): ApiResult<InfluencerTags.Response, ErrorEntity>

    /**
     * Looks an influencer up by id under the fixed id segment; Retrofit percent-encodes the value,
     * so it always fills a single path segment.
     */
    @GET("/influencers/id/{influencer_id}")
    suspend fun getInfluencerById(
        @Path("influencer_id") id: String,
    ): ApiResult<Influencer, ErrorEntity>

    /**
     * The slug fills one path segment; Retrofit percent-encodes it, so a slash inside it does not
     * add segments.
     */
    @GET("/influencers/{slug}")
    suspend fun getInfluencerBySlug(
        @Path("slug") slug: String,
    ): ApiResult<Influencer, ErrorEntity>

    /**
     * Follow and unfollow share FollowInfluencerRequest and differ only in path.
     */
    @POST("/influencers/follow")
    suspend fun followInfluencer(
        @Body request: FollowInfluencerRequest,
    ): ApiResult<Unit, ErrorEntity>


    /**
     * Mirror of followInfluencer on the unfollow path.
     */
    @POST("/influencers/unfollow")
    suspend fun unfollowInfluencer(
        @Body request: FollowInfluencerRequest,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Influencer and user blocks post different nested Block.Request types to different paths.
     */
    @POST("/influencers/block")
    suspend fun blockInfluencer(
        @Body request: Block.Request.Influencer,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Blocks another user rather than an influencer, with Block.Request.User as the body.
     */
    @POST("/user/block")
    suspend fun blockUser(
        @Body request: Block.Request.User,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Uses Report.Request.Influencer; valid categories come from getInfluencerReportCategories.
     */
    @POST("/influencers/report")
    suspend fun reportInfluencer(
        @Body request: Report.Request.Influencer,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Returns the same Report.CategoriesResponse type as the feed, comment and gift-feed category
     * endpoints.
     */
    @GET("/influencers/report/categories")
    suspend fun getInfluencerReportCategories(): ApiResult<Report.CategoriesResponse, ErrorEntity>


    /**
     * Takes no paging parameters, unlike searchInfluencers, and is wrapped in Result.
     */
    @GET("/influencers/user-followed")
    suspend fun getFollowedInfluencers(): Result<InfluencersResponse>

    // * CREATED INFLUENCER *

    @POST("/user-created-influencer")
    suspend fun createInfluencer(
        @Body request: CreateInfluencerRequest
    ): ApiResult<EditInfluencerResponse, ErrorEntity>

    /**
     * Same path as createInfluencer; PATCH edits with EditInfluencerRequest, and both return
     * EditInfluencerResponse.
     */
    @PATCH("/user-created-influencer")
    suspend fun editInfluencer(
        @Body request: EditInfluencerRequest
    ): ApiResult<EditInfluencerResponse, ErrorEntity>

    @HTTP(method = "DELETE", path = "/user-created-influencer", hasBody = true)
    suspend fun deleteInfluencer(
        @Body request: DeleteInfluencerRequest
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Starts a portrait generation job; its output is later read from getProfilePicResult by
     * job_id.
     */
    @POST("/user-created-influencer/profile-pic/job")
    suspend fun createProfilePicJob(
        @Body request: GeneratePortraitRequest
    ): ApiResult<PostJobResponse, ErrorEntity>

    /**
     * Second step of the portrait flow, queried with the job id from createProfilePicJob.
     */
    @GET("/user-created-influencer/profile-pic/job-result")
    suspend fun getProfilePicResult(
        @Query("job_id") jobId: String
    ): ApiResult<GeneratePortraitResponse, ErrorEntity>

    /**
     * targetInfluencerId defaults to null, and a null query is omitted, so by default only the
     * creator id is sent.
     */
    @GET("/influencers/creator/{user_id}")
    suspend fun getInfluencersByCreatorId(
        @Path("user_id") creatorUserId: String,
        @Query("influencer_id") targetInfluencerId: String? = null,
    ): ApiResult<InfluencersResponse, ErrorEntity>

    /**
     * Gender is required here, unlike the optional gender on getImageAttributes.
     */
    @GET("/user-created-influencer/visual/attributes")
    suspend fun getInfluencerVisualAttributes(
        @Query("gender") gender: String,
    ): ApiResult<InfluencerVisualAttrs, ErrorEntity>

    /**
     * Simple tag list for created influencers, distinct from the /influencers/tags response type.
     */
    @GET("/user-created-influencer/tags")
    suspend fun getInfluencerSimpleTags(
    ): ApiResult<InfluencerTags.SimpleResponse, ErrorEntity>

    /**
     * Generates a whole persona in one call; generatePersonaInfo handles one field and uses Result
     * instead of ApiResult.
     */
    @POST("/user-created-influencer/persona/generate-persona")
    suspend fun generatePersona(
        @Body request: GeneratePersona.AllRequest
    ): ApiResult<GeneratePersona.AllResponse, ErrorEntity>

    /**
     * Single-field persona generation, wrapped in Result rather than ApiResult.
     */
    @POST("/user-created-influencer/persona/generate-info")
    suspend fun generatePersonaInfo(
        @Body request: GeneratePersona.RawSingleRequest
    ): Result<GeneratePersona.RawSingleResponse>

    // * FEEDS *

    @GET("/media/feeds")
    suspend fun getFeeds(
        @Query("types") postTypes: List<String>,
        @Query("page_no") pageNumber: Int,
        @Query("page_size") pageSize: Int,
        @Query("influencer_id") influencerId: String?,
        @Query("starting_media_id") startFeedId: String?,
        @Query("following") isFollowing: Boolean?,
        @Query("with_ads") withAds: Boolean,
        @Query("gender") gender: String?,
    ): ApiResult<FeedListResponse, ErrorEntity>

    /**
     * Takes the same paging and type filters as getFeeds but has no following, with_ads or gender
     * parameters.
     */
    @GET("/media/feeds/liked")
    suspend fun getLikedFeeds(
        @Query("types") postTypes: List<String>,
        @Query("page_no") pageNumber: Int,
        @Query("page_size") pageSize: Int,
        @Query("influencer_id") influencerId: String?,
        @Query("starting_media_id") startFeedId: String?,
    ): ApiResult<FeedListResponse, ErrorEntity>

    /**
     * Feed id fills one percent-encoded path segment under /media/feeds.
     */
    @GET("/media/feeds/{feed_id}")
    suspend fun getFeed(
        @Path("feed_id") feedId: String,
    ): ApiResult<FeedResponse, ErrorEntity>

    /**
     * Same POST path as createFeed, but sends a JSON SubmitFeeRequest instead of multipart parts.
     */
    @POST("/media/feeds")
    suspend fun submitFeed(
        @Body request: SubmitFeeRequest
    ): Result<PostFeedResponse>

    /**
     * Every part is nullable, and Retrofit skips null parts, so a call may send only the fields it
     * has. Named parts take their content type from each RequestBody.
     */
    @Multipart
    @POST("/media/feeds")
    suspend fun createFeed(
        @Part("influencer_id") influencerId: RequestBody?,
        @Part("description") description: RequestBody?,
        @Part("media_type") mediaType: RequestBody?,
        @Part("send_to_fans") isSendToFans: RequestBody?,
        @Part("create_influencer") createInfluencer: RequestBody?,
        @Part media: MultipartBody.Part?
    ): Result<PostFeedResponse>

    /**
     * PATCH on the shared /media/feeds path; returns PostFeedResponse like the create calls.
     */
    @PATCH("/media/feeds")
    suspend fun modifyFeed(
        @Body request: ModifyFeedRequest
    ): Result<PostFeedResponse>

    @HTTP(method = "DELETE",  path = "/media/feeds", hasBody = true)
    suspend fun deleteFeed(
        @Body request: DeleteFeedRequest
    ): Result<Unit>

    /**
     * with_ads is a non-null Boolean, so it is always sent as true or false; there is no following
     * filter here.
     */
    @GET("/media/feeds/discovery")
    suspend fun getDiscoveryFeeds(
        @Query("types") postTypes: List<String>,
        @Query("page_no") pageNumber: Int,
        @Query("page_size") pageSize: Int,
        @Query("influencer_id") influencerId: String?,
        @Query("starting_media_id") startFeedId: String?,
        @Query("with_ads") withAds: Boolean,
        @Query("gender") gender: String?,
    ): ApiResult<FeedListResponse, ErrorEntity>

    /**
     * Feed reports use Report.Request.Feed, with categories from getFeedReportCategories.
     */
    @POST("/media/feeds/report")
    suspend fun reportFeed(
        @Body request: Report.Request.Feed
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Category list for feed reports, same response type as the other report endpoints.
     */
    @GET("/media/feeds/report/categories")
    suspend fun getFeedReportCategories(): ApiResult<Report.CategoriesResponse, ErrorEntity>

    /**
     * Both values travel as query parameters on a PUT with no body; Retrofit sends an empty body
     * and the updated MoodEntity comes back.
     */
    @PUT("/media/feeds/react")
    suspend fun reactToFeed(
        @Query("feed_id") feedId: String,
        @Query("mood") mood: String,
    ): ApiResult<MoodEntity, ErrorEntity>

    // * COMMENTS *

    @POST("/comments")
    suspend fun addComment(
        @Body request: AddCommentRequest,
    ): ApiResult<CommentResponse, ErrorEntity>

    /**
     * Cursor-paged by a Long page_cursor; null for replyTo, pageCursor or pageSize drops that
     * parameter from the request.
     */
    @GET("/comments")
    suspend fun getComments(
        @Query("media_id") feedId: String,
        @Query("reply_to") replyTo: String?,
        @Query("page_cursor") pageCursor: Long?,
        @Query("page_size") pageSize: Int?,
    ): ApiResult<CommentListResponse, ErrorEntity>

    /**
     * Fetches one top-level comment by id.
     */
    @GET("/comments/{comment_id}")
    suspend fun getComment(
        @Path("comment_id") rootCommentId: String,
    ): ApiResult<CommentResponse, ErrorEntity>

    /**
     * Both ids fill separate path segments, root comment first, then the reply.
     */
    @GET("/comments/{comment_id}/{reply_id}")
    suspend fun getCommentReply(
        @Path("comment_id") rootCommentId: String,
        @Path("reply_id") childCommentId: String,
    ): ApiResult<CommentResponse, ErrorEntity>

    /**
     * Comment reports use Report.Request.Comment, the same body type as gift-feed comment reports.
     */
    @POST("/comments/report")
    suspend fun reportComment(
        @Body request: Report.Request.Comment,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Plain DELETE with the id in the path and no body.
     */
    @DELETE("/comments/{comment_id}")
    suspend fun deleteComment(
        @Path("comment_id") commentId: String,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Like and unlike share LikeCommentRequest and differ only in path.
     */
    @POST("/comments/like")
    suspend fun likeComment(
        @Body request: LikeCommentRequest,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Mirror of likeComment on the unlike path.
     */
    @POST("/comments/unlike")
    suspend fun unlikeComment(
        @Body request: LikeCommentRequest,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Category list for comment reports.
     */
    @GET("/comments/report/categories")
    suspend fun getCommentReportCategories(): ApiResult<Report.CategoriesResponse, ErrorEntity>

    // * GiftFeed *

    @GET("/gift-feed")
    suspend fun getGiftFeed(
        @Query("influencer_id") influencerId: String?,
        @Query("page_size") pageSize: Int,
        @Query("page_cursor") pageCursor: Long?,
    ): ApiResult<TimestampPageResponse<GiftFeedResponse>, ErrorEntity>

    /**
     * The Boolean is written into the path as the text true or false, so one method both sets and
     * clears the flag.
     */
    @PUT("/gift-feed/{gift_event_id}/hot/{value}")
    suspend fun setGiftFeedHot(
        @Path("gift_event_id") giftFeedId: String,
        @Path("value") hot: Boolean,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Gift-feed comments mirror the /comments endpoints under the /gift-feed prefix.
     */
    @DELETE("/gift-feed/comments/{comment_id}")
    suspend fun deleteGiftFeedComment(
        @Path("comment_id") commentId: String,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Reuses LikeCommentRequest from the regular comment endpoints.
     */
    @POST("/gift-feed/comments/like")
    suspend fun likeGiftFeedComment(
        @Body request: LikeCommentRequest,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Mirror of likeGiftFeedComment on the unlike path.
     */
    @POST("/gift-feed/comments/unlike")
    suspend fun unlikeGiftFeedComment(
        @Body request: LikeCommentRequest,
    ): ApiResult<Unit, ErrorEntity>

    /**
     * Parameter order differs from getComments: here page_size comes before page_cursor, so
     * positional callers must match this order.
     */
    @GET("/gift-feed/comments")
    suspend fun getGiftFeedComments(
        @Query("gift_event_id") feedId: String,
        @Query("reply_to") replyTo: String?,
        @Query("page_size") pageSize: Int?,
        @Query("page_cursor") pageCursor: Long?,
    ): ApiResult<CommentListResponse, ErrorEntity>

    /**
     * Same request and response types as addComment, on the gift-feed path.
     */
    @POST("/gift-feed/comments")
    suspend fun addGiftFeedComment(
        @Body request: AddCommentRequest,
    ): ApiResult<CommentResponse, ErrorEntity>

    /**
     * Category list for gift-feed comment reports.
     */
    @GET("/gift-feed/comments/report/categories")
    suspend fun getGiftFeedCommentReportCategories(): ApiResult<Report.CategoriesResponse, ErrorEntity>

    /**
     * Reuses Report.Request.Comment for gift-feed comment reports.
     */
    @POST("/gift-feed/comments/report")
    suspend fun reportGiftFeedComment(
        @Body request: Report.Request.Comment,
    ): ApiResult<Unit, ErrorEntity>

    // * GAMIFICATION *

    @GET("/user-points/leaderboard/{period}")
    suspend fun getLeaderboard(
        @Path("period") period: String,
        @Query("page_size") pageSize: Int,
        @Query("page_no") pageNo: Int,
    ): ApiResult<LeaderboardResponse, ErrorEntity>

    /**
     * Returns the relationship level definitions as RelationshipLevelsResponse.
     */
    @GET("/user-points/influencer/levels")
    suspend fun getInfluencerLevels(
    ): ApiResult<RelationshipLevelsResponse, ErrorEntity>

    /**
     * Lists pending prizes, wrapped in Result.
     */
    @GET("/user-points/prizes/pending")
    suspend fun getPendingPrizes(): Result<UserPointPrizeResponse>

    /**
     * POST with only a path id and no body; Retrofit sends an empty body and the outcome comes
     * back as GenerateBooleanResponse.
     */
    @POST("/user-points/prizes/claim/{id}")
    suspend fun claimPrize(
        @Path("id") prizeId: String
    ): Result<GenerateBooleanResponse>

    /**
     * Returns LevelExplanation wrapped in ApiResult.
     */
    @GET("/user-points/influencer/how-it-works")
    suspend fun getHowItWorks()
    : ApiResult<LevelExplanation, ErrorEntity>

    // * GIFTS *

    @GET("/shop/gifts/tiers")
    suspend fun getGiftTiers(): Result<ListResponse<GiftTier>>

    /**
     * Tier is a required query value; paging uses page_no and page_size.
     */
    @GET("/shop/gifts")
    suspend fun getGiftShop(
        @Query("tier") tier: String,
        @Query("page_no") pageNo: Int,
        @Query("page_size") pageSize: Int,
    ): Result<GiftShopListResp>

    /**
     * Purchase and delivery happen in one request described by PurchaseAndSendGift.Request.
     */
    @POST("/shop/gifts/purchase-and-send")
    suspend fun purchaseAndSendGift(
        @Body request: PurchaseAndSendGift.Request,
    ): ApiResult<PurchaseAndSendGift.Response, ErrorEntity>

    // * GENERATION *

    @POST("/content-generation/image/job")
    suspend fun createImageJob(
        @Body request: Map<String, String>,
    ): Result<PostJobResponse>

    /**
     * Second step after createImageJob, queried by the job id.
     */
    @GET("/content-generation/image/job-result")
    suspend fun getImageJobResult(
        @Query("job_id") jobId: String,
    ): Result<PostImageJobResult>

    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root.
     */
    @GET("content-generation/image/attributes")
    suspend fun getImageAttributes(
        @Query("attribute_type") type: String,
        @Query("gender") gender: String?,
    ): Result<PostImageAttributesResponse>

    /**
     * Uploads one face image as a multipart part; the result is read later from getHalloweenResult
     * by job_id.
     */
    @POST("/content-generation/halloween/job")
    @Multipart
    suspend fun createHalloweenJob(
        @Part faceImage: MultipartBody.Part,
    ): ApiResult<PostJobResponse, ErrorEntity>

    /**
     * Second step of the halloween job flow.
     */
    @GET("/content-generation/halloween/job-result")
    suspend fun getHalloweenResult(
        @Query("job_id") jobId: String,
    ): ApiResult<HalloweenResult, ErrorEntity>

    /**
     * Same one-part upload shape as createHalloweenJob, on the yearbook path.
     */
    @POST("/content-generation/yearbook/job")
    @Multipart
    suspend fun createYearbookJob(
        @Part faceImage: MultipartBody.Part,
    ): ApiResult<PostJobResponse, ErrorEntity>

    /**
     * Second step of the yearbook job flow.
     */
    @GET("/content-generation/yearbook/job-result")
    suspend fun getYearbookResult(
        @Query("job_id") jobId: String,
    ): ApiResult<YearbookResult, ErrorEntity>

    /**
     * Sends up to three parts: the nullable base_media_type part is skipped when null, while both
     * media parts are required.
     */
    @POST("/content-generation/face-swap/job")
    @Multipart
    suspend fun createFaceSwapJob(
        @Part("base_media_type") baseMediaType: RequestBody?,
        @Part baseMedia: MultipartBody.Part,
        @Part faceImage: MultipartBody.Part,
    ): ApiResult<PostJobResponse, ErrorEntity>

    /**
     * Second step of the face-swap job flow.
     */
    @GET("/content-generation/face-swap/job-result")
    suspend fun getFaceSwapResult(
        @Query("job_id") jobId: String,
    ): ApiResult<SwapFaceResult, ErrorEntity>

    // * NOTIFICATIONS *

    @GET("/notifications")
    suspend fun getPagedNotifications(
        @Query("min_timestamp") minTimestamp: Long? = null,
        @Query("page_size") pageSize: Int?,
        @Query("page_cursor") pageCursor: Long?,
    ): ApiResult<TimestampPageResponse<NotificationResponse>, ErrorEntity>

    /**
     * The group and device_type defaults are filled in by Kotlin at the call site; this and
     * getContentSettings hit the same path template, differing only in the default group.
     */
    @GET("/user-settings/{group}")
    suspend fun getUserNotificationSettings(
        @Path("group") group: String = "push-notifications",
        @Query("device_type") deviceType: String = "android"
    ): Result<List<UserSettingsData>>


    /**
     * Same path template as getContentSettings' PATCH twin, defaulting to the push-notification
     * group; the body describes the changes.
     */
    @PATCH("/user-settings/{group}")
    suspend fun patchUserNotificationSettings(
        @Path("group") group: String = "push-notifications",
        @Body request: PatchUserSettingsReq
    ): Result<Unit>

    /**
     * Same request shape as getUserNotificationSettings, defaulting to the content group.
     */
    @GET("/user-settings/{group}")
    suspend fun getContentSettings(
        @Path("group") group: String = "content",
        @Query("device_type") deviceType: String = "android"
    ): Result<List<UserSettingsData>>

    /**
     * Content-group counterpart of patchUserNotificationSettings.
     */
    @PATCH("/user-settings/{group}")
    suspend fun patchContentSettings(
        @Path("group") group: String = "content",
        @Body request: PatchUserSettingsReq
    ): Result<Unit>

    // ** CONVERSATIONS (CHAT)

    @POST("/conversations/list")
    suspend fun getConversations(
        @Body body: ConversationsListRequestBody
    ): ApiResult<ConversationsListResponse, ErrorEntity>

    // ** PURCHASES ***

    @POST("/payment/product/verify-google-receipt")
    suspend fun verifyGoogleReceipt(
        @Body request: VerifyReceipt.Request,
    ): ApiResult<UserBalanceResponse, OvError>

    /**
     * All tags go as one query string value rather than a repeated list, unlike the List-typed
     * tags parameters elsewhere.
     */
    @GET("/payment/product/get-purchase-products")
    suspend fun getIapProducts(
        @Query("tags") tags: String = "",
    ): ApiResult<IapProductList, ErrorEntity>

    // ** Media ***

    @GET("/media/collection")
    suspend fun getMediaCollection(
        @Query("types") mediaTypes: List<String>,
        @Query("page_no") pageNumber: Int,
        @Query("page_size") pageSize: Int,
    ): Result<CollectionListResp>

    /**
     * Unlocks one collection item described by UnlockMediaRequest and returns its
     * CollectionMediaData.
     */
    @POST("/media/collection/unlock")
    suspend fun unlockCollectionMedia(
        @Body request: UnlockMediaRequest,
    ) : ApiResult<CollectionMediaData, ErrorEntity>

    // ** Referrals

    @GET("/referral/info")
    suspend fun getReferralInfo(): Result<ReferralInfo>

    /**
     * The code fills one percent-encoded path segment and is only checked here, not applied.
     */
    @GET("/referral/code/verify/{code}")
    suspend fun verifyReferralCode(
        @Path("code") code: String,
    ) : Result<GenerateBooleanResponse>

    /**
     * POST with the code in the path and no body; Retrofit sends an empty body.
     */
    @POST("/referral/{code}")
    suspend fun applyReferralCode(
        @Path("code") code: String,
    ) : Result<GenerateBooleanResponse>
}
