/*
 * Defines a navigation destination with no arguments: its route is one constant string and its
 * arguments are a single shared object.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

object SelectInfluencerTagsDestination : TypeSafeDestination<SelectInfluencerTagsDestination.Args> {

    override fun arguments(): List<NamedNavArgument> = ArrayList()

    /**
     * Keep equal to route(), which Args.route() returns.
     */
    override fun routePattern(): String = "SelectInfluencerTags"

    /** Route of this destination. */
    fun route(): String = "SelectInfluencerTags"

    /**
     * The back stack entry is not read; every entry yields the same Args object, since the route
     * has nothing to parse.
     */
    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String = SelectInfluencerTagsDestination.route()
    }
}
