package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

/**
 * Navigation destination of the age selection screen; it takes no arguments.
 */
object SelectAgeDestination : TypeSafeDestination<SelectAgeDestination.SelectAgeArgs> {
    override fun routePattern(): String = "SelectAge"

    /**
     * Same literal as routePattern(); SelectAgeArgs takes its route from here, so change both together.
     */
    fun getRoute(): String = "SelectAge"

    override fun arguments(): List<NamedNavArgument> = mutableListOf()

    override fun argsFrom(backStackEntry: NavBackStackEntry): SelectAgeArgs = SelectAgeArgs

    object SelectAgeArgs : TypeSafeDestination.RouteArgs {
        override fun route(): String = SelectAgeDestination.getRoute()

        /**
         * All SelectAgeArgs count as equal, which keeps equality consistent with the constant
         * hashCode.
         */
        override fun equals(other: Any?): Boolean = this === other || other is SelectAgeArgs

        override fun hashCode(): Int = -1784112083

        override fun toString(): String = "Args"
    }
}
