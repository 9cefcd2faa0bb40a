package com.obrovan.type_safe_args.annotation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry

/**
 * Implementations supply an argument type A, which must implement a_3.
 */
interface a_2<A : a_2.a_3> {
    interface a_3 {
        fun a(): String
    }

    fun b(): String
    fun a(): List<NamedNavArgument>
    fun c(backStackEntry: NavBackStackEntry): A
}
