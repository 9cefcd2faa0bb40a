/*
 * Binds a fixed index to an index-taking callback, giving a no-argument action.
 */
package app.home.influencer

private class IndexClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onClick(index)
}
