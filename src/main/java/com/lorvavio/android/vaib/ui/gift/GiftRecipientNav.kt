package com.lorvavio.android.vaib.ui.gift

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

object GiftRecipientNav : a_2<GiftRecipientNav.Args> {
    override fun a(): List<NamedNavArgument> = ArrayList()

    override fun b(): String = "GiftRecipientNav"

    /**
     * Must equal b(); Args.a() returns this route, so changing one string alone makes the two
     * disagree.
     */
    fun route(): String = "GiftRecipientNav"

    // The destination has no arguments, so every back stack entry maps to the same Args.
    override fun c(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : a_2.a_3 {
        override fun a(): String = GiftRecipientNav.route()
    }
}
