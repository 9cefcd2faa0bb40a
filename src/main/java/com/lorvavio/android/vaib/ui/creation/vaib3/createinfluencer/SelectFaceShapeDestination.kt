package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

/**
 * Takes no navigation arguments; b(), route() and Args.a() all yield the same fixed string.
 */
object SelectFaceShapeDestination : a_2<SelectFaceShapeDestination.Args> {

    override fun a(): List<NamedNavArgument> = ArrayList()

    override fun b(): String = "SelectFaceShape"

    fun route(): String = "SelectFaceShape"

    override fun c(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : a_2.a_3 {
        override fun a(): String = SelectFaceShapeDestination.route()
    }
}
