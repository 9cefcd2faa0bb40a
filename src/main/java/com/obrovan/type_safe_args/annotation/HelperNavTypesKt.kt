package com.obrovan.type_safe_args.annotation

import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson

/** Helpers of the type-safe navigation arguments: a() is the Gson that writes and reads argument values in routes. */
object HelperNavTypesKt {
    private val gson = Gson()

    fun a(): Gson = gson
}

/** The route pattern of a destination (b()). */
val a_2<*>.route: String get() = b()

/** The arguments of a destination read from its back stack entry (c()); callers hold an entry of this destination. */
fun <A : a_2.a_3> a_2<A>.fromBackStackEntry(backStackEntry: NavBackStackEntry?): A = c(checkNotNull(backStackEntry))
