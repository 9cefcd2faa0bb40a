/*
 * Holds the home screen's selected tab, starting at FOR_YOU, and exposes it as a read-only
 * StateFlow that setSelectedTab overwrites.
 */
package com.lorvavio.android.vaib.ui.home

import com.lorvavio.android.vaib.base.BaseViewModel
import app.home.influencer.HomeTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeFeedViewModel : BaseViewModel() {
    private val selectedTab = MutableStateFlow<HomeTab>(HomeTab.FOR_YOU)
    val tabs = selectedTab.asStateFlow()

    fun setSelectedTab(tab: HomeTab) {
        selectedTab.value = tab
    }
}
