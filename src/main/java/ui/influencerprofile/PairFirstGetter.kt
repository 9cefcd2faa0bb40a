/*
 * Takes the String half of a pair and ignores the Int.
 */
package ui.influencerprofile

private object PairFirstGetter : (Pair<String, Int>) -> Any {
    override fun invoke(it: Pair<String, Int>): Any {
        return it.first
    }
}
