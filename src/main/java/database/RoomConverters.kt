/*
 * Room type converters pairing each stored type with a column form: a MediaCollectionRequest as
 * its request string, relationship levels and XP as their int, and an ErrorEntity as JSON through
 * JsonHolder, staying null when absent.
 */
package database

import androidx.room.TypeConverter
import app.capture.JsonHolder
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.ui.gamification.Relationship

/** Column forms of the stored types that are neither plain values, enums nor string lists. */
object RoomConverters {
    @TypeConverter
    fun requestToString(request: MediaCollectionRequest): String = request.toRequestString()

    /**
     * Splits on commas and drops empty pieces, so "" gives an empty list and "a,,b" gives two
     * types, each read with SocialMediaType.fromValue.
     */
    @TypeConverter
    fun stringToRequest(string: String): MediaCollectionRequest =
        MediaCollectionRequest(string.split(",").filter { it.isNotEmpty() }.map { SocialMediaType.fromValue(it) })

    @TypeConverter
    fun levelToInt(level: Relationship.Level): Int = level.int

    @TypeConverter
    fun intToLevel(int: Int): Relationship.Level = Relationship.Level(int)

    @TypeConverter
    fun xpToInt(xp: Relationship.Xp): Int = xp.int

    @TypeConverter
    fun intToXp(int: Int): Relationship.Xp = Relationship.Xp(int)

    @TypeConverter
    fun errorToString(error: ErrorEntity?): String? = error?.let { JsonHolder.encode(it) }

    @TypeConverter
    fun stringToError(string: String?): ErrorEntity? = string?.let { JsonHolder.gson().fromJson(it, ErrorEntity::class.java) }
}
