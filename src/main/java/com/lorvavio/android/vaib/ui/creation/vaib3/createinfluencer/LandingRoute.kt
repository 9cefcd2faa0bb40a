package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

object LandingRoute : a_2<LandingRoute.Args> {
    override fun a(): List<NamedNavArgument> {
        return ArrayList()
    }

    override fun b(): String {
        return "Landing"
    }

    /**
     * Must stay equal to b(); Args.a() reads this, so both report the same route.
     */
    val route: String get() = "Landing"

    /**
     * The route takes no arguments, so the entry is ignored.
     */
    override fun c(backStackEntry: NavBackStackEntry): Args {
        return Args
    }

    data object Args : a_2.a_3 {
        override fun a(): String {
            return LandingRoute.route
        }
    }
}
