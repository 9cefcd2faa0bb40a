@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.immutable

import kotlinx.collections.immutable.internal.ListImplementation

/**
 * An immutable list of elements.
 *
 * @param E the type of elements contained in the list. The list is covariant on its element type.
 */
public interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {
    /**
     * Returns a view over this list, not a copy; SubList checks the bounds when it is constructed.
     */
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> =
        SubList(this, fromIndex, toIndex)

    /**
     * A view of the elements of [source] from [fromIndex] (inclusive) to [toIndex] (exclusive).
     */
    private class SubList<E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int,
    ) : AbstractList<E>(), ImmutableList<E> {
        private var _size: Int

        init {
            ListImplementation.checkRangeIndexes(fromIndex, toIndex, source.size)
            _size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            ListImplementation.checkElementIndex(index, _size)
            return source[fromIndex + index]
        }

        override val size: Int get() = _size

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            ListImplementation.checkRangeIndexes(fromIndex, toIndex, _size)
            // Bounds are relative to this view, so they are shifted by its own fromIndex and the
            // new view wraps the root source. For example, a view over [2, 6) with subList(1, 3)
            // covers [3, 5) of source.
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
