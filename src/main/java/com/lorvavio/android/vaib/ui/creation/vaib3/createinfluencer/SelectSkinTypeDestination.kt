package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

object SelectSkinTypeDestination : a_2<SelectSkinTypeDestination.Args> {

    override fun a(): List<NamedNavArgument> = ArrayList()

    /**
     * Keep identical to route(), which Args.a() returns.
     */
    override fun b(): String = "SelectSkinType"

    /** Route of this destination. */
    fun route(): String = "SelectSkinType"

    /**
     * With no arguments, the entry is ignored and Args is returned as is.
     */
    override fun c(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : a_2.a_3 {
        override fun a(): String = SelectSkinTypeDestination.route()
    }
}
