/*
 * Defines a navigation destination that takes no arguments and whose route is the fixed string
 * "EditCharacter".
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

/**
 * EditCharacter destination - navigation args without parameters
 */
object EditCharacterDestination : TypeSafeDestination<EditCharacterDestination.Args> {

    /**
     * The list is empty because the route pattern has no placeholders to fill.
     */
    override fun arguments(): List<NamedNavArgument> = ArrayList()

    /**
     * routePattern(), route and Args.route() all return "EditCharacter". Change them together.
     */
    override fun routePattern(): String = "EditCharacter"

    val route: String
        get() = "EditCharacter"

    /**
     * The back stack entry is ignored because Args is a singleton with nothing to read.
     */
    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : TypeSafeDestination.RouteArgs {
        /**
         * Returns the destination's own route, so navigating by Args matches routePattern().
         */
        override fun route(): String = EditCharacterDestination.route
    }
}
