package app.capture

/** Where a user action came from, for follow-up prompts such as the notification permission. */
sealed interface CaptureSource {
    sealed interface FeedActionSource : CaptureSource {
        data object FollowInfluencer : FeedActionSource
        data object LikeFeed : FeedActionSource
    }
}
