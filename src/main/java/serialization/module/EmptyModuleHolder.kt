/*
 * Shared module instance built with every one of its maps empty.
 */
package serialization.module

val emptyModule: SerializersModule =
    SerializersModuleImpl(
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap()
    )
