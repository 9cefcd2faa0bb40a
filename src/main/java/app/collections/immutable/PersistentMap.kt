package app.collections.immutable

/**
 * An immutable map that returns a new map from each modifying operation.
 *
 * @param K the type of map keys. The map is invariant on its key type.
 * @param V the type of map values. The persistent map is covariant on its value type.
 */
public interface PersistentMap<K, out V> : ImmutableMap<K, V> {
    /**
     * Returns a new map with all key-value pairs from [m] added, replacing the values of existing keys.
     */
    public fun putAll(m: Map<out K, @UnsafeVariance V>): PersistentMap<K, V>

    /**
     * Obtains a builder of this persistent map for making inplace updates.
     */
    public fun builder(): Builder<K, @UnsafeVariance V>

    /**
     * Builder for [PersistentMap] that provides a mutable version of it.
     */
    public interface Builder<K, V> : MutableMap<K, V> {
        /**
         * Returns a persistent map of the entries in this builder.
         */
        public fun build(): PersistentMap<K, V>
    }
}
