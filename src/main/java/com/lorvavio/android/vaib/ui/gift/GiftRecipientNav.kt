package com.lorvavio.android.vaib.ui.gift

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

object GiftRecipientNav : TypeSafeDestination<GiftRecipientNav.Args> {
    override fun arguments(): List<NamedNavArgument> = ArrayList()

    override fun routePattern(): String = "GiftRecipientNav"

    /**
     * Must equal routePattern(); Args.route() returns this route, so changing one string alone makes the two
     * disagree.
     */
    fun route(): String = "GiftRecipientNav"

    // The destination has no arguments, so every back stack entry maps to the same Args.
    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String = GiftRecipientNav.route()
    }
}
