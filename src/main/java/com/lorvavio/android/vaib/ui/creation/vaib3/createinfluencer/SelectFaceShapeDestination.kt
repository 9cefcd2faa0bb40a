/*
 * Declares the navigation destination for the face-shape selection step, with one Args object that
 * carries no values.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

/**
 * Takes no navigation arguments; routePattern(), route() and Args.route() all yield the same fixed string.
 */
object SelectFaceShapeDestination : TypeSafeDestination<SelectFaceShapeDestination.Args> {

    /**
     * The list is empty because the route has no placeholders.
     */
    override fun arguments(): List<NamedNavArgument> = ArrayList()

    override fun routePattern(): String = "SelectFaceShape"

    fun route(): String = "SelectFaceShape"

    /**
     * Ignores the back-stack entry and returns the shared Args singleton.
     */
    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : TypeSafeDestination.RouteArgs {
        override fun route(): String = SelectFaceShapeDestination.route()
    }
}
