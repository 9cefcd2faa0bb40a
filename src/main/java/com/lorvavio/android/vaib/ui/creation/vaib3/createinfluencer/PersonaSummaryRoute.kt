package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

object PersonaSummaryRoute : a_2<PersonaSummaryRoute.PersonaSummaryArgs> {
    override fun a(): List<NamedNavArgument> {
        return ArrayList()
    }

    override fun b(): String {
        return "PersonaSummary"
    }

    /**
     * Must match b(); Args.a() returns this, so both yield the same route string.
     */
    val route: String get() = "PersonaSummary"

    /**
     * There are no arguments to read, so the single Args object is always returned.
     */
    override fun c(backStackEntry: NavBackStackEntry): PersonaSummaryArgs {
        return PersonaSummaryArgs
    }

    data object PersonaSummaryArgs : a_2.a_3 {
        override fun a(): String {
            return PersonaSummaryRoute.route
        }
    }
}
