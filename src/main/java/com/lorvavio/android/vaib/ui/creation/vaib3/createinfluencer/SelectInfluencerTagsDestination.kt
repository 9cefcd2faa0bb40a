package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

object SelectInfluencerTagsDestination : a_2<SelectInfluencerTagsDestination.Args> {

    override fun a(): List<NamedNavArgument> = ArrayList()

    /**
     * Keep equal to route(), which Args.a() returns.
     */
    override fun b(): String = "SelectInfluencerTags"

    /** Route of this destination. */
    fun route(): String = "SelectInfluencerTags"

    /**
     * No arguments are declared, so the entry goes unread.
     */
    override fun c(backStackEntry: NavBackStackEntry): Args = Args

    data object Args : a_2.a_3 {
        override fun a(): String = SelectInfluencerTagsDestination.route()
    }
}
