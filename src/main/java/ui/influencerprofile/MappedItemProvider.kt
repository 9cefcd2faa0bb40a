/*
 * Does the same lookup by index, but the mapper must return non-null.
 */
package ui.influencerprofile

class MappedItemProvider(
    private val mapper: (Any?) -> Any,
    private val list: List<Any?>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = mapper(list[i])
}
