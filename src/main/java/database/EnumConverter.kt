package database

/**
 * Stores an enum by its constant name; a subclass says how a stored name reads back.
 */
abstract class EnumConverter<T : Enum<T>> : BaseTypeConverter<T>() {
    abstract fun fromName(name: String): T

    override fun decode(string: String?): T = fromName(string!!)

    override fun encode(value: T): String? = value.name
}
