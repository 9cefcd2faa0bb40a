package database

import com.lorvavio.android.vaib.http.model.GiftFeedRemoteKey
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.http.model.InfluencerRemoteKey
import com.lorvavio.android.vaib.http.model.InfluencerRequest
import giftfeed.GiftFeedRemoteKeyDao

/** The newest key stored for this influencer under this request. */
suspend fun StorageProvider.findRemoteKey(influencerId: String, request: InfluencerRequest): InfluencerRemoteKey? =
    with(request) {
        findKey(
            influencerId, rawPath, searchName, category, sortBy, TagListConverter.stringListToString(tags),
            searchAll, relationshipLevel,
        )
    }

/** Forgets the stored pages of this request, so a refresh starts its list afresh. */
suspend fun StorageProvider.clearRemoteKeys(request: InfluencerRequest) = with(request) {
    deleteKeys(rawPath, searchName, category, sortBy, TagListConverter.stringListToString(tags), searchAll, relationshipLevel)
}

/** Starts the stored list of this request afresh: its earlier keys go before the new ones come. */
suspend fun StorageProvider.insert(request: InfluencerRequest) = clearRemoteKeys(request)

/** The key stored for this gift event under this request, if any. */
suspend fun GiftFeedRemoteKeyDao.getRemoteKey(giftFeedId: String, request: GiftFeedRequest): GiftFeedRemoteKey? =
    findKey(giftFeedId, request.influencerId)

/** Starts the stored pages of this request afresh, on refresh: its earlier keys go. */
suspend fun GiftFeedRemoteKeyDao.saveRemoteKey(request: GiftFeedRequest) = deleteByRequest(request.influencerId)
