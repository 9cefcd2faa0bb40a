/*
 * Builds the feed overflow menu, showing the block and report items only when the current feed
 * item state allows them.
 */
package com.lorvavio.android.vaib.ui.home

import android.view.Menu
import android.view.MenuInflater
import androidx.core.view.MenuProvider
import com.lorvavio.android.vaib.R
import app.extension.MenuHelper
import app.home.influencer.FeedItemUiState

abstract class AbstractFeedMenuProvider : MenuProvider {
    private lateinit var menuStateProvider: () -> FeedItemUiState?

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        MenuHelper.setGroupDividerEnabled(menu, true)
        // Reading an uninitialized lateinit throws, so without a provider the state is null.
        val feedState = if (::menuStateProvider.isInitialized) menuStateProvider() else null
        menuInflater.inflate(R.menu.menu_feed, menu)
        // A null state hides both items, and any item missing from the inflated menu is skipped.
        menu.findItem(R.id.menu_block)?.isVisible = feedState?.blockable ?: false
        menu.findItem(R.id.menu_report)?.isVisible = feedState?.reportable ?: false
    }
}
