/*
 * Handles the gender step of influencer creation. When the user picks a gender, the choice is
 * logged to analytics and passed to the caller as a Gender attribute with its backend value. The
 * flow then moves on to the name step.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import navigation.navigateTo

internal class GenderStepContent(
    private val onGenderSelected: (AttrType, String) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry,
        args: SelectGenderDestination.Args,
    ) {
        // The event and the callback both run before navigation, so the choice is recorded before
        // the name screen opens.
        SelectGenderPage(
            selectGender = { gender ->
                val attrType = AttrType.Gender
                AnalyticsTracker.track(
                    TrackingEvent.CreateInfluencerAttributeSelected(
                        attrType = attrType,
                        attrValue = gender.backendValue
                    )
                )
                onGenderSelected(
                    attrType,
                    gender.backendValue
                )
                navController.navigateTo(EditNameDestination.Args)
            }
        )
    }
}
