/*
 * Predicate passing every influencer when all is true, and otherwise only unblocked ones.
 */
package app.repository

import com.lorvavio.android.vaib.http.model.Influencer

class UnblockedOrAllFilter(private val all: Boolean) : (Influencer) -> Boolean {

    override fun invoke(it: Influencer): Boolean {
        return all || !it.blocked
    }
}
