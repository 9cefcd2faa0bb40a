/*
 * Room DAO for influencer list keys, each row holding an influencerId beside the flattened request
 * columns; findKey and deleteKeys take those columns in the form the RemoteKeys extensions pass
 * them.
 */
package database

import androidx.room.Dao
import androidx.room.Query
import com.lorvavio.android.vaib.http.model.InfluencerRemoteKey

/**
 * The stored influencer list keys (the database's influencerRemoteKeyDao). A request's columns are
 * matched with IS, so an absent part of the request matches only an absent part.
 */
@Dao
interface StorageProvider : BaseDao<InfluencerRemoteKey> {
    /**
     * Orders by keyId descending and keeps one row, so when an influencer has several keys under
     * the same request the one with the highest keyId wins.
     */
    @Query("""SELECT * FROM influencer_remote_key_table WHERE influencerId = :influencerId
            AND request_rawPath IS :rawPath AND request_searchName IS :searchName
            AND request_category IS :category AND request_sortBy IS :sortBy AND request_tags IS :tags
            AND request_searchAll IS :searchAll AND request_relationshipLevel IS :relationshipLevel
        ORDER BY keyId DESC LIMIT 1""")
    suspend fun findKey(
        influencerId: String, rawPath: String?, searchName: String?, category: String?, sortBy: String?,
        tags: String?, searchAll: String?, relationshipLevel: Int?,
    ): InfluencerRemoteKey?

    @Query("""DELETE FROM influencer_remote_key_table WHERE request_rawPath IS :rawPath
            AND request_searchName IS :searchName AND request_category IS :category
            AND request_sortBy IS :sortBy AND request_tags IS :tags AND request_searchAll IS :searchAll
            AND request_relationshipLevel IS :relationshipLevel""")
    /**
     * Removes the keys of one request for every influencer, leaving the keys of other requests in
     * place.
     */
    suspend fun deleteKeys(
        rawPath: String?, searchName: String?, category: String?, sortBy: String?, tags: String?,
        searchAll: String?, relationshipLevel: Int?,
    )
}
