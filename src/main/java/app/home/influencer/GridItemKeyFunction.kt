/*
 * Keys each grid card by its influencer id in the lazy grid.
 */
package app.home.influencer

import app.ui.influencerintro.InfluencerCardDto

internal object GridItemKeyFunction : (InfluencerCardDto) -> Any {
    override fun invoke(p1: InfluencerCardDto) = p1.influencerId
}
