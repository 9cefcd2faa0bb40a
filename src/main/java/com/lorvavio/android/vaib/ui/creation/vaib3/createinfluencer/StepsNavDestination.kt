package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

object StepsNavDestination : a_2<StepsNavDestination.Args> {

    override fun a(): List<NamedNavArgument> = ArrayList()

    /**
     * Change together with route(), which Args.a() returns.
     */
    override fun b(): String = "StepsNav"

    /** Route of this destination. */
    fun route(): String = "StepsNav"

    /**
     * No arguments exist, so the entry is never read.
     */
    override fun c(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : a_2.a_3 {
        override fun a(): String = StepsNavDestination.route()
    }
}
