/*
 * Handles the name step. On submit, it launches a coroutine that logs the name and waits for a
 * check from submitCheckProvider. Only when that check returns true does it pass the name to
 * onNameSubmitted and navigate to the age step. A local isLoading flag drives EditNamePage's
 * checking indicator while this runs. The request, editable name and error text providers are
 * passed straight through to the page.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import kotlinx.coroutines.launch
import navigation.navigateTo

internal class NameStepContent(
    private val requestProvider: @Composable () -> GeneratePortraitRequest,
    private val stateProvider: @Composable () -> MutableState<String>,
    private val textProvider: @Composable () -> String?,
    private val submitCheckProvider: () -> suspend () -> Boolean,
    private val onNameSubmitted: (AttrType, String) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry,
        args: EditNameDestination.Args,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Kept across recompositions only; it starts again at false if the screen leaves
        // composition and comes back.
        val isLoading = remember { mutableStateOf(false) }
        EditNamePage(
            providePortraitRequest = requestProvider,
            provideMutableName = stateProvider,
            provideError = textProvider,
            provideCheckingName = { isLoading.value },
            onNext = { name ->
                coroutineScope.launch {
                    try {
                        isLoading.value = true
                        // The name is logged before the check runs, so a name the check rejects is
                        // still tracked.
                        AnalyticsTracker.track(
                            TrackingEvent.CreateInfluencerAttributeSelected(
                                attrType = AttrType.Name,
                                attrValue = name
                            )
                        )
                        // submitCheckProvider is called on every submit to get a fresh suspend
                        // check, and the coroutine waits here while the indicator shows.
                        val isAbleToSend = submitCheckProvider().invoke()
                        // When the check returns false, nothing is submitted and the user stays on
                        // this screen.
                        if (isAbleToSend) {
                            onNameSubmitted(
                                AttrType.Name,
                                name
                            )
                            navController.navigateTo(SelectAgeDestination.SelectAgeArgs)
                        }
                    } finally {
                        // Runs in finally, so the flag clears even if the check throws or the
                        // coroutine is cancelled.
                        isLoading.value = false
                    }
                }
            }
        )
    }
}
