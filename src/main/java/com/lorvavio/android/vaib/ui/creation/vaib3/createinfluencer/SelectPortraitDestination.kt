/*
 * Describes a navigation destination that needs no arguments, so building a route and reading one
 * back both reduce to a fixed string and a singleton.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

object SelectPortraitDestination : TypeSafeDestination<SelectPortraitDestination.Args> {

    /**
     * A new empty list on each call, matching a route with no placeholders.
     */
    override fun arguments(): List<NamedNavArgument> = ArrayList()

    /**
     * Must match route(), since Args.route() reports that value.
     */
    override fun routePattern(): String = "SelectPortrait"

    /** Route of this destination. */
    fun route(): String = "SelectPortrait"

    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String = SelectPortraitDestination.route()
    }
}
