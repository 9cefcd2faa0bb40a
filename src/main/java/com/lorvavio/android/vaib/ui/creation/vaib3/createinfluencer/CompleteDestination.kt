package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.obrovan.type_safe_args.annotation.HelperNavTypesKt
import com.obrovan.type_safe_args.annotation.a_2
import com.lorvavio.android.vaib.http.model.Influencer

object CompleteDestination : a_2<CompleteDestination.CompleteArgs> {
    data class CompleteArgs(
        val influencer: Influencer?
    ) : a_2.a_3 {
        override fun a(): String {
            // getRoute encodes the serialised value, so a slash inside it cannot split the route.
            return CompleteDestination.getRoute(influencer)
        }
    }

    override fun a(): List<NamedNavArgument> =
        listOf(
            navArgument("createdInfluencer") {
                type = createdInfluencerNavType
                nullable = true
            }
        )

    override fun b(): String =
        "Complete/{createdInfluencer}"

    // The influencer is serialised and URI-encoded into the route
    fun getRoute(createdInfluencer: Influencer?) =
        "Complete/" + Uri.encode(HelperNavTypesKt.a().toJson(createdInfluencer))

    /**
     * With no arguments bundle, this yields Args with a null influencer rather than failing.
     */
    override fun c(backStackEntry: NavBackStackEntry): CompleteArgs =
        CompleteArgs(
            backStackEntry.arguments
                ?.getParcelable("createdInfluencer")
        )
}
