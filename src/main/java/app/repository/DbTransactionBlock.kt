/*
 * Wraps a suspending block so callers can invoke it like a function.
 */
package app.repository

class DbTransactionBlock(
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        block()
    }
}
