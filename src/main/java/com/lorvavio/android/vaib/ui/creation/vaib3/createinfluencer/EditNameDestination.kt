package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

/**
 * EditName destination - navigation args without parameters
 */
object EditNameDestination : a_2<EditNameDestination.Args> {

    override fun a(): List<NamedNavArgument> = ArrayList()

    /**
     * b(), route and Args.a() all return "EditName". Change them together.
     */
    override fun b(): String = "EditName"

    val route: String
        get() = "EditName"

    /**
     * The route has no arguments, so nothing is read from the entry.
     */
    override fun c(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : a_2.a_3 {
        override fun a(): String = EditNameDestination.route
    }
}
