/*
 * Defines a navigation destination without arguments, built from a constant route and a single
 * args object.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

object StepsNavDestination : TypeSafeDestination<StepsNavDestination.Args> {

    override fun arguments(): List<NamedNavArgument> = ArrayList()

    /**
     * Change together with route(), which Args.route() returns.
     */
    override fun routePattern(): String = "StepsNav"

    /** Route of this destination. */
    fun route(): String = "StepsNav"

    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    /**
     * As a data object it gets a readable toString and equality with only itself, so there is
     * exactly one Args value.
     */
    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String = StepsNavDestination.route()
    }
}
