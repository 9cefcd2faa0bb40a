/*
 * Declares the navigation destination for the gender selection step. It is built the same way as
 * the face-shape step and takes no arguments.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

object SelectGenderDestination : TypeSafeDestination<SelectGenderDestination.Args> {

    override fun arguments(): List<NamedNavArgument> = ArrayList()

    override fun routePattern(): String = "SelectGender"

    fun route(): String = "SelectGender"

    /**
     * Returns the Args singleton without reading the entry, since there are no arguments to read.
     */
    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    /**
     * route() delegates to the destination, so both give "SelectGender".
     */
    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String = SelectGenderDestination.route()
    }
}

/** The gender step is this destination under a shorter name. */
typealias GenderDestination = SelectGenderDestination
