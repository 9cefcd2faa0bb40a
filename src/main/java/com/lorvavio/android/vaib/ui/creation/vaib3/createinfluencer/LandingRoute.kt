/*
 * Describes the Landing navigation destination, which takes no arguments and has a fixed route and
 * a single args object.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

object LandingRoute : TypeSafeDestination<LandingRoute.Args> {
    override fun arguments(): List<NamedNavArgument> {
        // Empty, because the destination declares no navigation arguments.
        return ArrayList()
    }

    override fun routePattern(): String {
        return "Landing"
    }

    /**
     * Must stay equal to routePattern(); Args.route() reads this, so both report the same route.
     */
    val route: String get() = "Landing"

    /**
     * Ignores the back stack entry and returns the one Args object, since there is nothing to
     * parse.
     */
    override fun argsFrom(backStackEntry: NavBackStackEntry): Args {
        return Args
    }

    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String {
            return LandingRoute.route
        }
    }
}
