package serialization.module

/**
 * Returns an empty [SerializersModule].
 */
public fun EmptySerializersModule(): SerializersModule = emptyModule
