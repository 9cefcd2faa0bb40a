package serialization.module

import kotlinx.serialization.KSerializer

/**
 * Provides an instance of [KSerializer] built from the serializers of type arguments.
 */
public sealed class ContextualProvider {
    /**
     * Returns a [KSerializer] for the given [typeArgumentsSerializers].
     */
    public abstract fun provide(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>
}
