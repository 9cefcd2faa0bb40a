package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

/**
 * EditName destination - navigation args without parameters
 */
object EditNameDestination : TypeSafeDestination<EditNameDestination.Args> {

    override fun arguments(): List<NamedNavArgument> = ArrayList()

    /**
     * routePattern(), route and Args.route() all return "EditName". Change them together.
     */
    override fun routePattern(): String = "EditName"

    val route: String
        get() = "EditName"

    /**
     * The route has no arguments, so nothing is read from the entry.
     */
    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String = EditNameDestination.route
    }
}
