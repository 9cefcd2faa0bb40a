package app.collections.immutable

/**
 * Returns an empty [PersistentList].
 */
public fun <E> persistentListOf(): PersistentList<E> = PersistentVector.emptyOf()

/**
 * Returns a [PersistentList] containing the specified elements.
 */
public fun <E> persistentListOf(vararg elements: E): PersistentList<E> =
    PersistentVector.emptyOf<E>().addAll(elements.asList())

/**
 * Returns an empty [PersistentMap].
 */
public fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentHashMap.emptyOf()

/**
 * Returns a [PersistentMap] containing the specified [pairs].
 */
public fun <K, V> persistentMapOf(vararg pairs: Pair<K, V>): PersistentMap<K, V> =
    PersistentHashMap.emptyOf<K, V>().builder().apply { putAll(pairs) }.build()

/**
 * Returns an empty [PersistentSet].
 */
public fun <E> persistentSetOf(): PersistentSet<E> = PersistentHashSet.emptyOf()

/**
 * Returns a [PersistentSet] containing the specified [elements].
 */
public fun <E> persistentSetOf(vararg elements: E): PersistentSet<E> =
    PersistentHashSet.emptyOf<E>().addAll(elements.asList())

/**
 * Returns this collection as an [ImmutableList], converting it only if it is not one already.
 */
public fun <T> Iterable<T>.toImmutableList(): ImmutableList<T> =
    (this as? ImmutableList<T>) ?: toPersistentList()

/**
 * Returns the elements of this sequence as an [ImmutableList].
 */
public fun <T> Sequence<T>.toImmutableList(): ImmutableList<T> = toPersistentList()

/**
 * Returns this map as an [ImmutableMap], converting it only if it is not one already.
 */
public fun <K, V> Map<K, V>.toImmutableMap(): ImmutableMap<K, V> =
    (this as? ImmutableMap<K, V>)
        ?: (this as? PersistentMap.Builder<K, V>)?.build()
        ?: persistentMapOf<K, V>().putAll(this)

/**
 * Returns this collection as an [ImmutableSet], converting it only if it is not one already.
 */
public fun <T> Iterable<T>.toImmutableSet(): ImmutableSet<T> =
    (this as? ImmutableSet<T>)
        ?: (this as? PersistentSet.Builder<T>)?.build()
        ?: persistentSetOf<T>().addAll(this)

/**
 * Converts this collection to a [PersistentList].
 *
 * If the receiver is already a [PersistentList], this function returns it as is.
 */
public fun <T> Iterable<T>.toPersistentList(): PersistentList<T> =
    (this as? PersistentList<T>)
        ?: (this as? PersistentList.Builder<T>)?.build()
        ?: persistentListOf<T>().addAll(this)

/**
 * Converts this sequence to a [PersistentList].
 */
public fun <T> Sequence<T>.toPersistentList(): PersistentList<T> = persistentListOf<T>().addAll(this)

/**
 * Converts this map to a [PersistentMap].
 *
 * If the receiver is already a hash-based persistent map, this function returns it as is.
 */
public fun <K, V> Map<K, V>.toPersistentMap(): PersistentMap<K, V> =
    (this as? PersistentHashMap<K, V>)
        ?: (this as? PersistentHashMapBuilder<K, V>)?.build()
        ?: PersistentHashMap.emptyOf<K, V>().putAll(this)

/**
 * Converts this collection to a [PersistentSet].
 *
 * If the receiver is already a hash-based persistent set, this function returns it as is.
 */
public fun <T> Iterable<T>.toPersistentSet(): PersistentSet<T> =
    (this as? PersistentHashSet<T>)
        ?: (this as? PersistentHashSetBuilder<T>)?.build()
        ?: PersistentHashSet.emptyOf<T>().addAll(this)

/**
 * Adds all of the given [elements] to the given [PersistentList].
 */
internal fun <E> PersistentList<E>.addAll(elements: Iterable<E>): PersistentList<E> =
    if (elements is Collection<E>) {
        // elements is smart-cast to Collection, so this resolves to the member addAll on
        // PersistentList and does not recurse into this extension.
        addAll(elements)
    } else {
        // Any other Iterable is added through a mutable builder, since the member addAll accepts
        // only a Collection; build() then returns the resulting list.
        builder().also { it.addAll(elements) }.build()
    }

/**
 * Adds all of the given [elements] to the given [PersistentSet].
 */
internal fun <E> PersistentSet<E>.addAll(elements: Iterable<E>): PersistentSet<E> =
    if (elements is Collection<E>) {
        // Same split as the list overload: a Collection is passed straight to addAll on the set.
        addAll(elements)
    } else {
        // Other Iterables go through the set's builder and come back as a PersistentSet from
        // build().
        builder().also { it.addAll(elements) }.build()
    }

/**
 * Adds all of the given [elements] to the given [PersistentList].
 */
internal fun <E> PersistentList<E>.addAll(elements: Sequence<E>): PersistentList<E> = builder().also { it.addAll(elements) }.build()
