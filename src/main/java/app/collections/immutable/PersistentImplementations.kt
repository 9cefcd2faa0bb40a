/*
 * A modifying call such as addAll or putAll, a builder's build, or emptyOf returns a new wrapper
 * around the library's result, and the receiver keeps its contents. A builder from builder() edits
 * the library's builder in place, and build() freezes its current contents into a fresh wrapper.
 */
package app.collections.immutable

import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.collections.immutable.persistentHashSetOf

/*
 * The persistent collections of this package. Each wraps the matching implementation of the
 * kotlinx.collections.immutable library, which does the work; equality is that of the wrapped collection.
 */

internal class PersistentVector<E>(private val impl: kotlinx.collections.immutable.PersistentList<E>) :
    PersistentList<E>, List<E> by impl {

    /**
     * Takes PersistentList's own subList rather than the delegated one, so the result is typed as
     * this package's ImmutableList.
     */
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = super<PersistentList>.subList(fromIndex, toIndex)

    override fun addAll(elements: Collection<E>): PersistentList<E> = PersistentVector(impl.addAll(elements))

    override fun builder(): PersistentList.Builder<E> = Builder(impl.builder())

    /**
     * Equality and hash come from impl, so a wrapper compares and hashes by its elements just as
     * the library's list does.
     */
    override fun equals(other: Any?): Boolean = impl == other

    override fun hashCode(): Int = impl.hashCode()

    override fun toString(): String = impl.toString()

    /**
     * Every MutableList call is delegated to the library's builder; only build() is added, and it
     * wraps what the builder holds at that moment.
     */
    class Builder<E>(private val impl: kotlinx.collections.immutable.PersistentList.Builder<E>) :
        PersistentList.Builder<E>, MutableList<E> by impl {
        override fun build(): PersistentList<E> = PersistentVector(impl.build())
    }

    companion object {
        /**
         * Each call makes a new wrapper around the library's empty list.
         */
        fun <E> emptyOf(): PersistentList<E> = PersistentVector(kotlinx.collections.immutable.persistentListOf())
    }
}

internal class PersistentHashMap<K, V>(private val impl: kotlinx.collections.immutable.PersistentMap<K, V>) :
    PersistentMap<K, V>, Map<K, V> by impl {

    /**
     * Keys already in the map take the values from m; the map putAll is called on is left
     * unchanged.
     */
    override fun putAll(m: Map<out K, V>): PersistentMap<K, V> = PersistentHashMap(impl.putAll(m))

    override fun builder(): PersistentMap.Builder<K, V> = PersistentHashMapBuilder(impl.builder())

    override fun equals(other: Any?): Boolean = impl == other

    override fun hashCode(): Int = impl.hashCode()

    override fun toString(): String = impl.toString()

    companion object {
        fun <K, V> emptyOf(): PersistentMap<K, V> = PersistentHashMap(persistentHashMapOf())
    }
}

/**
 * Edits go straight to the library's map builder; build() wraps its result as a PersistentHashMap.
 */
internal class PersistentHashMapBuilder<K, V>(private val impl: kotlinx.collections.immutable.PersistentMap.Builder<K, V>) :
    PersistentMap.Builder<K, V>, MutableMap<K, V> by impl {
    override fun build(): PersistentMap<K, V> = PersistentHashMap(impl.build())
}

internal class PersistentHashSet<E>(private val impl: kotlinx.collections.immutable.PersistentSet<E>) :
    PersistentSet<E>, Set<E> by impl {

    /**
     * Elements already present are skipped, so adding a set's own elements gives back an equal
     * set.
     */
    override fun addAll(elements: Collection<E>): PersistentSet<E> = PersistentHashSet(impl.addAll(elements))

    override fun builder(): PersistentSet.Builder<E> = PersistentHashSetBuilder(impl.builder())

    override fun equals(other: Any?): Boolean = impl == other

    override fun hashCode(): Int = impl.hashCode()

    override fun toString(): String = impl.toString()

    companion object {
        fun <E> emptyOf(): PersistentSet<E> = PersistentHashSet(persistentHashSetOf())
    }
}

/**
 * Edits go to the library's set builder; build() wraps its result as a PersistentHashSet.
 */
internal class PersistentHashSetBuilder<E>(private val impl: kotlinx.collections.immutable.PersistentSet.Builder<E>) :
    PersistentSet.Builder<E>, MutableSet<E> by impl {
    override fun build(): PersistentSet<E> = PersistentHashSet(impl.build())
}
