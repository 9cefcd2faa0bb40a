/*
 * Returns each feed grid entry's feedId as an untyped value.
 */
package ui.influencerprofile

import app.home.influencer.FeedGridDto

private object FeedEntryIdSelector : (FeedGridDto) -> Any {
    override fun invoke(it: FeedGridDto): Any {
        return it.feedId
    }
}
