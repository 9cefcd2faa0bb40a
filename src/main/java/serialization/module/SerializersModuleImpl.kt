/*
 * Answers serializer lookups from five maps fixed at construction. Contextual lookups hand the
 * type-argument serializers to a provider. Polymorphic lookups try the exact entry first: the
 * value's runtime class when writing, the serial name read from input when reading. On a miss they
 * fall back to the base class's default function, which may itself return null. Unchecked casts
 * narrow the stored wildcard serializers to the requested type.
 */
package serialization.module

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

/**
 * [SerializersModule] backed by maps: contextual providers by class, polymorphic serializers by base class
 * (keyed by subclass and by serial name), and per-base-class default lookups.
 */
@Suppress("UNCHECKED_CAST")
internal class SerializersModuleImpl(
    private val contextual: Map<KClass<*>, ContextualProvider>,
    private val polySerializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    private val polyDefaultSerializers: Map<KClass<*>, (Any) -> SerializationStrategy<*>?>,
    private val polyNamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    private val polyDefaultDeserializers: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>,
) : SerializersModule() {

    override fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>
    ): KSerializer<T>? = contextual[kClass]?.provide(typeArgumentsSerializers) as KSerializer<T>?

    override fun <T : Any> getPolymorphicDeserializer(
        baseClass: KClass<in T>,
        serializedClassName: String?
    ): DeserializationStrategy<T>? =
        (polyNamedSerializers[baseClass]?.get(serializedClassName)
            ?: polyDefaultDeserializers[baseClass]?.invoke(serializedClassName)) as DeserializationStrategy<T>?

    override fun <T : Any> getPolymorphicSerializer(
        baseClass: KClass<in T>,
        value: T
    ): SerializationStrategy<T>? {
        // A value that is not an instance of baseClass gets null, so a serializer registered under
        // another base is never used for it.
        if (!baseClass.isInstance(value)) return null
        // The map is keyed by exact runtime class, so a subclass of a registered subclass misses
        // here and goes to the default function.
        return (polySerializers[baseClass]?.get(value::class)
            ?: polyDefaultSerializers[baseClass]?.invoke(value)) as SerializationStrategy<T>?
    }
}
