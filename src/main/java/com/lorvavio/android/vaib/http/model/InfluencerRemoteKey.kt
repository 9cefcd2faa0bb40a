package com.lorvavio.android.vaib.http.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Where an influencer stands in a stored list page: the pages before and after it. */
@Entity(tableName = "influencer_remote_key_table")
data class InfluencerRemoteKey(
    @PrimaryKey(autoGenerate = true) val keyId: Long = 0,
    val influencerId: String,
    @ColumnInfo(name = "previousPageNumber") val prevKey: Int?,
    @ColumnInfo(name = "nextPageNumber") val nextKey: Int?,
    @ColumnInfo(name = "endOfPaginationReached") val endOfList: Boolean,
    @Embedded(prefix = "request_") val request: InfluencerRequest,
)
