/*
 * Declares an argument-free navigation destination whose route pattern and route are the same
 * constant and whose args type has one instance.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

object SelectSkinTypeDestination : TypeSafeDestination<SelectSkinTypeDestination.Args> {

    override fun arguments(): List<NamedNavArgument> = ArrayList()

    /**
     * Keep identical to route(), which Args.route() returns.
     */
    override fun routePattern(): String = "SelectSkinType"

    /** Route of this destination. */
    fun route(): String = "SelectSkinType"

    /**
     * Ignores the entry and returns the singleton, because the route carries no values to read.
     */
    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String = SelectSkinTypeDestination.route()
    }
}
