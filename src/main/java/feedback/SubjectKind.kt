package feedback

/** What a report is about; each kind has its own list of report categories. */
enum class SubjectKind { INFLUENCER, FEED, POST_FEED_COMMENT, GIFT_FEED_COMMENT }
