/*
 * Exposes the pager's settled page as a function that reads the current value on every call.
 */
package app.home.influencer

import androidx.compose.runtime.State

internal class PageIndexProvider(private val settledPage: State<Int>) : () -> Int {

    override fun invoke(): Int {
        return settledPage.value
    }
}
