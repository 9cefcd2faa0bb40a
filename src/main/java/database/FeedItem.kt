/*
 * Room DAO over influencer_table: single lookups by influencerId, as a one-shot suspend call or a
 * Flow, and a paging source for one request's list. The list query joins the remote key table and
 * orders by keyId, so items come in the order of their stored keys. The default method flattens an
 * InfluencerRequest into the key columns, encoding tags with TagListConverter, the same form in
 * which the keys are queried.
 */
package database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerRequest
import kotlinx.coroutines.flow.Flow

/** The stored influencers (the database's influencerDao). */
@Dao
interface FeedItem : BaseDao<Influencer> {
    @Query("SELECT * FROM influencer_table WHERE influencerId = :influencerId")
    suspend fun getInfluencer(influencerId: String): Influencer?

    @Query("SELECT * FROM influencer_table WHERE influencerId = :influencerId")
    fun getInfluencerFlow(influencerId: String): Flow<Influencer?>

    /** The influencers stored for a request, in the order their pages came. */
    fun getInfluencerPagingSource(request: InfluencerRequest): PagingSource<Int, Influencer> = with(request) {
        getInfluencerPagingSource(
            rawPath, searchName, category, sortBy, TagListConverter.stringListToString(tags), searchAll, relationshipLevel
        )
    }

    /**
     * Each request column is compared with IS, so a null field matches only rows whose stored
     * field is null too.
     */
    @Query("""SELECT influencer_table.* FROM influencer_remote_key_table
        INNER JOIN influencer_table ON influencer_remote_key_table.influencerId = influencer_table.influencerId
        WHERE request_rawPath IS :rawPath AND request_searchName IS :searchName
            AND request_category IS :category AND request_sortBy IS :sortBy AND request_tags IS :tags
            AND request_searchAll IS :searchAll AND request_relationshipLevel IS :relationshipLevel
        ORDER BY influencer_remote_key_table.keyId ASC""")
    fun getInfluencerPagingSource(
        rawPath: String?, searchName: String?, category: String?, sortBy: String?, tags: String?,
        searchAll: String?, relationshipLevel: Int?,
    ): PagingSource<Int, Influencer>
}
