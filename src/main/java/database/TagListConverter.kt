/*
 * Room converters that store tag keys as one comma-joined string and string lists as JSON through
 * JsonHolder and Gson.
 */
package database

import androidx.room.TypeConverter
import app.capture.JsonHolder
import com.lorvavio.android.vaib.ui.influencerprofile.search.InfluencerTags.Tag
import com.google.gson.reflect.TypeToken

object TagListConverter {

	@TypeConverter
	fun tagsToString(value: List<Tag.Key>?): String? {
		// For keys a and b the stored text is "a,b"; a null list stays null.
		return value?.joinToString(",", transform = TagKeyToText)
	}

	@TypeConverter
	fun stringListToString(value: List<String>?): String? {
		return value?.let { JsonHolder.encode(it) }
	}

	/**
	 * Keys must not contain commas; an empty string reads back as an empty list.
	 */
	@TypeConverter
	fun stringToTags(joined: String?): List<Tag.Key>? {
		return joined?.let { if (it.isEmpty()) emptyList<Tag.Key>() else it.split(",").map { s -> Tag.Key(s) } }
	}

	@TypeConverter
	fun stringToStringList(joined: String?): List<String>? {
		// The TypeToken subclass keeps the List<String> type at runtime so Gson knows the element
		// type.
		return joined?.let { JsonHolder.gson().fromJson(it, StringListTypeToken().type) }
	}

	/**
	 * Turns each key into its value text for joinToString.
	 */
	private object TagKeyToText : (Tag.Key) -> CharSequence {
		override fun invoke(key: Tag.Key): CharSequence {
			return key.value
		}
	}

	private class StringListTypeToken : TypeToken<List<String>>()
}
