package com.lorvavio.android.vaib.http.model.feeds

/** Which kind of feed a comment belongs to: a post, or a gift event. */
enum class FeedKind { POST, GIFT }

/** Which list endpoint a FeedRequest reads. */
enum class FeedsEndpoint { Normal, Liked, Discovery }
