/*
 * Applies a mapper to the list element at an index and may return null.
 */
package ui.influencerprofile

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? = mapper(list[it])
}
