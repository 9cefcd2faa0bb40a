package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

/**
 * Navigation destination of the age selection screen; it takes no arguments.
 */
object SelectAgeDestination : a_2<SelectAgeDestination.SelectAgeArgs> {
    override fun b(): String = "SelectAge"

    /**
     * Same literal as b(); SelectAgeArgs takes its route from here, so change both together.
     */
    fun getRoute(): String = "SelectAge"

    override fun a(): List<NamedNavArgument> = mutableListOf()

    override fun c(backStackEntry: NavBackStackEntry): SelectAgeArgs = SelectAgeArgs

    object SelectAgeArgs : a_2.a_3 {
        override fun a(): String = SelectAgeDestination.getRoute()

        /**
         * All SelectAgeArgs count as equal, which keeps equality consistent with the constant
         * hashCode.
         */
        override fun equals(other: Any?): Boolean = this === other || other is SelectAgeArgs

        override fun hashCode(): Int = -1784112083

        override fun toString(): String = "Args"
    }
}
