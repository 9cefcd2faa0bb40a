package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

/**
 * Navigation destination of the body type selection screen; it takes no arguments.
 */
object SelectBodyTypeDestination : a_2<SelectBodyTypeDestination.SelectBodyTypeArgs> {
    override fun b(): String = "SelectBodyType"

    /**
     * Same literal as b(); SelectBodyTypeArgs builds its route from here, so the two must change
     * together.
     */
    fun getRoute(): String = "SelectBodyType"

    override fun a(): List<NamedNavArgument> = mutableListOf()

    override fun c(backStackEntry: NavBackStackEntry): SelectBodyTypeArgs = SelectBodyTypeArgs

    object SelectBodyTypeArgs : a_2.a_3 {
        override fun a(): String = SelectBodyTypeDestination.getRoute()

        /**
         * Every SelectBodyTypeArgs counts as equal, consistent with the fixed hashCode below.
         */
        override fun equals(other: Any?): Boolean = this === other || other is SelectBodyTypeArgs

        override fun hashCode(): Int = 1978238824

        override fun toString(): String = "Args"
    }
}
