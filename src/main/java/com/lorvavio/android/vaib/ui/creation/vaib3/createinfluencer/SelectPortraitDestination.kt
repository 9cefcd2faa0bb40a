package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

object SelectPortraitDestination : a_2<SelectPortraitDestination.Args> {

    override fun a(): List<NamedNavArgument> = ArrayList()

    /**
     * Must match route(), since Args.a() reports that value.
     */
    override fun b(): String = "SelectPortrait"

    /** Route of this destination. */
    fun route(): String = "SelectPortrait"

    /**
     * Nothing is read from the entry; the single Args object always comes back.
     */
    override fun c(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : a_2.a_3 {
        override fun a(): String = SelectPortraitDestination.route()
    }
}
