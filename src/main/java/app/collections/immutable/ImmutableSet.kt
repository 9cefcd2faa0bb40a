package app.collections.immutable

/**
 * An immutable set of elements.
 *
 * @param E the type of elements contained in the set. The set is covariant on its element type.
 */
public interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
