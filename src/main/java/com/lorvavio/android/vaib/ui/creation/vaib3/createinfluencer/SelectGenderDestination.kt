package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

object SelectGenderDestination : a_2<SelectGenderDestination.Args> {

    override fun a(): List<NamedNavArgument> = ArrayList()

    override fun b(): String = "SelectGender"

    fun route(): String = "SelectGender"

    /**
     * No arguments are read from the back stack entry, so every call returns the same Args object.
     */
    override fun c(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : a_2.a_3 {
        override fun a(): String = SelectGenderDestination.route()
    }
}

/** The gender step is this destination under a shorter name. */
typealias GenderDestination = SelectGenderDestination
