package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

/**
 * EditCharacter destination - navigation args without parameters
 */
object EditCharacterDestination : a_2<EditCharacterDestination.Args> {

    override fun a(): List<NamedNavArgument> = ArrayList()

    /**
     * b(), route and Args.a() all return "EditCharacter". Change them together.
     */
    override fun b(): String = "EditCharacter"

    val route: String
        get() = "EditCharacter"

    /**
     * Nothing is read from the entry. The single Args object is always returned.
     */
    override fun c(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : a_2.a_3 {
        override fun a(): String = EditCharacterDestination.route
    }
}
