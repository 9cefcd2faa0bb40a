/*
 * Mapper that ignores its argument and always yields null.
 */
package ui.influencerprofile

object NullItemMapper : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
