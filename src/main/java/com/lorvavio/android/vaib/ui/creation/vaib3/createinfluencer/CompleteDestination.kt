/*
 * Defines the navigation destination for the completion step, which carries an optional
 * Influencer. CompleteArgs builds its route through getRoute, and argsFrom reads the same argument
 * back from the back stack entry, so both must keep using one argument name.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.obrovan.type_safe_args.annotation.HelperNavTypesKt
import com.obrovan.type_safe_args.annotation.TypeSafeDestination
import com.lorvavio.android.vaib.http.model.Influencer

object CompleteDestination : TypeSafeDestination<CompleteDestination.CompleteArgs> {
    data class CompleteArgs(
        val influencer: Influencer?
    ) : TypeSafeDestination.RouteArgs {
        override fun route(): String {
            return CompleteDestination.getRoute(influencer)
        }
    }

    override fun arguments(): List<NamedNavArgument> =
        listOf(
            navArgument("createdInfluencer") {
                type = createdInfluencerNavType
                // Lets CompleteArgs carry a null influencer.
                nullable = true
            }
        )

    override fun routePattern(): String =
        "Complete/{createdInfluencer}"

    // The influencer is serialised and URI-encoded into the route
    fun getRoute(createdInfluencer: Influencer?) =
        "Complete/" + Uri.encode(HelperNavTypesKt.gson().toJson(createdInfluencer))

    /**
     * A missing arguments bundle or key yields CompleteArgs with a null influencer.
     */
    override fun argsFrom(backStackEntry: NavBackStackEntry): CompleteArgs =
        CompleteArgs(
            backStackEntry.arguments
                ?.getParcelable("createdInfluencer")
        )
}
