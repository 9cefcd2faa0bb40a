/*
 * Base for Room column converters that store T as a nullable string, with subclasses supplying
 * decode and encode for each direction.
 */
package database

import androidx.room.TypeConverter

abstract class BaseTypeConverter<T> {
    @TypeConverter
    fun fromString(string: String?): T{
        return decode(string)
    }

    @TypeConverter
    fun toDatabaseValue(value: T): String?{
        return encode(value)
    }

    abstract fun decode(string: String?) : T

    abstract fun encode(value: T) : String?
}
