package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

/**
 * Navigation destination of the body type selection screen; it takes no arguments.
 */
object SelectBodyTypeDestination : TypeSafeDestination<SelectBodyTypeDestination.SelectBodyTypeArgs> {
    override fun routePattern(): String = "SelectBodyType"

    /**
     * Same literal as routePattern(); SelectBodyTypeArgs builds its route from here, so the two must change
     * together.
     */
    fun getRoute(): String = "SelectBodyType"

    override fun arguments(): List<NamedNavArgument> = mutableListOf()

    override fun argsFrom(backStackEntry: NavBackStackEntry): SelectBodyTypeArgs = SelectBodyTypeArgs

    object SelectBodyTypeArgs : TypeSafeDestination.RouteArgs {
        override fun route(): String = SelectBodyTypeDestination.getRoute()

        /**
         * Every SelectBodyTypeArgs counts as equal, consistent with the fixed hashCode below.
         */
        override fun equals(other: Any?): Boolean = this === other || other is SelectBodyTypeArgs

        override fun hashCode(): Int = 1978238824

        override fun toString(): String = "Args"
    }
}
