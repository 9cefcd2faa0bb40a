/*
 * Drives the portrait choice screen. Content reads the current portrait request, turns an empty
 * request into the random one, and picks the wait-screen title and subtitle from that request. It
 * then wires SelectPortraitPage: the next step navigates to the persona summary route.
 * Regenerating logs an analytics event and launches WaitProgressActivity through the launcher with
 * a GeneratePortraits action built from the same request. The options list and the pageReady
 * factory are passed through unchanged.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import com.lorvavio.android.vaib.ui.home.post.WaitAction
import com.lorvavio.android.vaib.ui.home.post.WaitProgressActivity
import com.lorvavio.android.vaib.ui.home.post.WaitResult
import kotlinx.collections.immutable.ImmutableList
import navigation.navigateTo

/**
 * Page for picking among generated portraits. It goes on to the persona summary or regenerates
 * with the same request.
 */
class PortraitCompleteStepContent(
    private val requestProvider: @Composable () -> GeneratePortraitRequest,
    private val optionsProvider: @Composable () -> ImmutableList<PortraitOption>,
    private val onSelected: (PortraitOption) -> Unit,
    private val pageReady: () -> (suspend () -> Boolean),
    private val navController: NavHostController,
    private val launcher: ManagedActivityResultLauncher<WaitProgressActivity.Params, WaitResult.Success?>,
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry, args: SelectPortraitDestination.Args) {
        var request = requestProvider()
        // An empty request is regenerated as the random one
        if (request == GeneratePortraitRequest.empty) {
            request = GeneratePortraitRequest.random
        }
        // Both when blocks compare by equality with the random request. An empty request has
        // already been swapped for random, so it gets the create-influencer title and subtitle,
        // and any other request gets the portrait texts.
        val titleRes = when (request) {
            GeneratePortraitRequest.random -> R.string.creation_wait_progress_generating_create_influencer_title
            else -> R.string.creation_wait_progress_generating_portrait_title
        }
        val subtitleRes = when (request) {
            GeneratePortraitRequest.random -> R.string.creation_wait_progress_gen_create_influencer_subtitle_with_minutes
            else -> R.string.creation_wait_progress_generating_portrait_subtitle_with_minutes
        }
        // onRegenerate captures the request, title and subtitle from this composition. A tap
        // therefore resends exactly the request the screen was built with, and the analytics event
        // is tracked before the launch.
        SelectPortraitPage(
            providePortraits = optionsProvider,
            selectPortrait = onSelected,
            generateAllPersonas = pageReady,
            onNext = {
                navController.navigateTo(PersonaSummaryRoute.PersonaSummaryArgs)
            },
            onRegenerate = {
                AnalyticsTracker.track(TrackingEvent.CreateInfluencerRegeneratePortraitButtonClicked)
                launcher.launch(
                    WaitProgressActivity.Params(
                        action = WaitAction.GeneratePortraits(request = request),
                        titleRes = titleRes,
                        subtitleRes = subtitleRes,
                    )
                )
            },
        )
    }
}
