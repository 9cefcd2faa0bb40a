/*
 * Declares the PersonaSummary navigation destination; it has no arguments, so reading a back stack
 * entry always yields the same PersonaSummaryArgs singleton.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

object PersonaSummaryRoute : TypeSafeDestination<PersonaSummaryRoute.PersonaSummaryArgs> {
    override fun arguments(): List<NamedNavArgument> {
        // No NamedNavArgument entries, matching a route pattern that has no placeholders.
        return ArrayList()
    }

    override fun routePattern(): String {
        return "PersonaSummary"
    }

    /**
     * Must match routePattern(); Args.route() returns this, so both yield the same route string.
     */
    val route: String get() = "PersonaSummary"

    override fun argsFrom(backStackEntry: NavBackStackEntry): PersonaSummaryArgs {
        return PersonaSummaryArgs
    }

    /**
     * As a data object it has one shared instance, and its route() resolves through
     * PersonaSummaryRoute.route.
     */
    data object PersonaSummaryArgs : TypeSafeDestination.RouteArgs {
        override fun route(): String {
            return PersonaSummaryRoute.route
        }
    }
}
