package com.obrovan.type_safe_args.annotation

import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson

/** Helpers of the type-safe navigation arguments: gson() is the Gson that writes and reads argument values in routes. */
object HelperNavTypesKt {
    private val gson = Gson()

    fun gson(): Gson = gson
}

/** The route pattern of a destination (routePattern()). */
val TypeSafeDestination<*>.route: String get() = routePattern()

/** The arguments of a destination read from its back stack entry (argsFrom()); callers hold an entry of this destination. */
fun <A : TypeSafeDestination.RouteArgs> TypeSafeDestination<A>.fromBackStackEntry(backStackEntry: NavBackStackEntry?): A = argsFrom(checkNotNull(backStackEntry))
