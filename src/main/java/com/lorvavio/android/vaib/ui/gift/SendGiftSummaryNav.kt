package com.lorvavio.android.vaib.ui.gift

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

object SendGiftSummaryNav : TypeSafeDestination<SendGiftSummaryNav.Args> {
    override fun arguments(): List<NamedNavArgument> = ArrayList()

    override fun routePattern(): String = "SendGiftSummaryNav"

    /**
     * Must equal routePattern(); Args.route() returns this route, so changing one string alone makes the two
     * disagree.
     */
    fun route(): String = "SendGiftSummaryNav"

    // The destination has no arguments, so every back stack entry maps to the same Args.
    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String = SendGiftSummaryNav.route()
    }
}
