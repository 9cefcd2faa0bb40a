package app.collections.immutable

/**
 * An immutable map of elements.
 *
 * @param K the type of mapping's key. The map is invariant on its key type.
 * @param V the type of mapping's value. The map is covariant on its value type.
 */
public interface ImmutableMap<K, out V> : Map<K, V>
