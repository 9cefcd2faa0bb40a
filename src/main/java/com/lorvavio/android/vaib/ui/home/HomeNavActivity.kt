package com.lorvavio.android.vaib.ui.home

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.databinding.ActivityHomeNavBinding
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.ui.DeepLinkHandler
import com.lorvavio.android.vaib.ui.home.notification.NotificationCenterFragment
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.AppLog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home shell: header with the notification badge, the tabs' pages, and the bottom tabs. Each
 * tab shows the fragment class its graph destination names; a tab whose screen isn't part of the
 * app yet stays in the bar without a page.
 */
class HomeNavActivity : BaseXmlActivity<ActivityHomeNavBinding, HomeNavActivity.Params>(
    ActivityHomeNavBinding::inflate, Params::class
) {
    enum class HomeNavTarget { Home, Feed, UserProfile }

    @Parcelize
    data class Params(val target: HomeNavTarget = HomeNavTarget.Home) : ActivityParams

    /** A bottom tab: its graph destination [id] (the Home page's own id, new ones for the others) and the fragment class it shows. */
    private enum class Tab(val id: Int, val title: String, @DrawableRes val icon: Int, val className: String, val target: HomeNavTarget?) {
        Home(R.id.ct_home_inf, "Home", R.drawable.home_logo, "com.lorvavio.android.vaib.ui.home.HomeInfluencerFragment", HomeNavTarget.Home),
        Feed(View.generateViewId(), "Feed", R.drawable.ic_multi_grid, "com.lorvavio.android.vaib.ui.home.HomeFeedFragment", HomeNavTarget.Feed),
        Chats(View.generateViewId(), "Chats", R.drawable.ic_comment, "com.lorvavio.android.vaib.ui.MyChatsFragment", null),
        Profile(View.generateViewId(), "Profile", R.drawable.ic_avatar_default, "com.lorvavio.android.vaib.ui.profile.UserProfileFragment", HomeNavTarget.UserProfile),
    }

    private val viewModel: HomeNavViewModel by viewModel()

    override fun initView(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        showHomePrompts(viewModel)
        binding.homeMainHeader.notifyIcon.setOnClickListener {
            AnalyticsTracker.track(TrackingEvent.NotificationCenterButtonClicked())
            startActivity(NotificationCenterFragment.createIntent(this, NoNavArgs))
        }
        // The link or notification payload the launcher was started with opens its screen over home.
        if (savedInstanceState == null) DeepLinkHandler(this).handleLaunchIntent(intent)
        val navView = binding.navigationView
        Tab.entries.forEachIndexed { order, tab -> navView.menu.add(Menu.NONE, tab.id, order, tab.title).setIcon(tab.icon) }

        val shown = Tab.entries.filter { tab -> runCatching { Class.forName(tab.className) }.isSuccess }
        AppLog.info("home tabs with a page: $shown")
        if (shown.isEmpty()) return
        val host = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? NavHostFragment
            ?: NavHostFragment().also { supportFragmentManager.commitNow { replace(binding.fragmentContainer.id, it) } }
        val navController = host.navController
        val navigator = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        navController.graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            shown.forEach { tab ->
                addDestination(FragmentNavigator.Destination(navigator).apply {
                    id = tab.id
                    label = tab.title
                    setClassName(tab.className)
                })
            }
            val target = params?.target ?: HomeNavTarget.Home
            setStartDestination((shown.firstOrNull { it.target == target } ?: shown.first()).id)
        }
        navView.setupWithNavController(navController)
        // Tapping the tab already shown asks its page to scroll back to the top or reload.
        navView.setOnItemReselectedListener { lifecycleScope.launch { viewModel.refreshFeedsEvents.emit(Unit) } }
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkNewNotification()
    }
}
