package app.collections.immutable

/**
 * An immutable set that returns a new set from each modifying operation.
 *
 * @param E the type of elements contained in the set. The persistent set is covariant on its element type.
 */
public interface PersistentSet<out E> : ImmutableSet<E> {
    /**
     * Returns a new set with the [elements] added that it does not already contain.
     */
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentSet<E>

    /**
     * Obtains a builder of this persistent set for making inplace updates.
     */
    public fun builder(): Builder<@UnsafeVariance E>

    /**
     * Builder for [PersistentSet] that provides a mutable version of it.
     */
    public interface Builder<E> : MutableSet<E> {
        /**
         * Returns a persistent set of the elements in this builder.
         */
        public fun build(): PersistentSet<E>
    }
}
