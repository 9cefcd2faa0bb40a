package app.ui.compose

/**
 * [ImmutableHolder] でラップして @Immutable として扱えるようにする
 */
fun <T> T.wrapImmutable(): ImmutableHolder<T> {
    // Stores the receiver itself, so later changes show through data.
    return ImmutableHolder(this)
}
