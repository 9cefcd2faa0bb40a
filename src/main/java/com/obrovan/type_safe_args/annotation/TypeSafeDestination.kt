package com.obrovan.type_safe_args.annotation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry

/**
 * Implementations supply an argument type A, which must implement RouteArgs.
 */
interface TypeSafeDestination<A : TypeSafeDestination.RouteArgs> {
    interface RouteArgs {
        fun route(): String
    }

    fun routePattern(): String
    fun arguments(): List<NamedNavArgument>
    fun argsFrom(backStackEntry: NavBackStackEntry): A
}
