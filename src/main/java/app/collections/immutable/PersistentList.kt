package app.collections.immutable

/**
 * A sequential immutable collection of elements.
 *
 * @param E the type of elements contained in the list. The list is covariant on its element type.
 */
public interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {
    /**
     * Returns a new list with all of the [elements] appended.
     */
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    /**
     * Obtains a builder of this persistent list for making inplace updates.
     */
    public fun builder(): Builder<@UnsafeVariance E>

    /**
     * Builder for [PersistentList] that provides a mutable version of it.
     *
     * @param E the type of elements contained in the list.
     */
    public interface Builder<E> : MutableList<E> {
        /**
         * Returns a persistent list of elements in this builder.
         */
        public fun build(): PersistentList<E>
    }
}
