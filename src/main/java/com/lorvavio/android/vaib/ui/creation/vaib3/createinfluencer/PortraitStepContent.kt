/*
 * Renders one attribute-choice step of influencer creation, driven by an AttrOptionPageConfig that
 * supplies the title, button text, attribute type and optional next destination. When the user
 * confirms a value, onNext logs it to analytics and reports it through onAttrSelected. It then
 * either moves on to the configured next step or, on the last step, launches WaitProgressActivity
 * to generate portraits. The options come from the options lambda keyed by attribute type.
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
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import com.lorvavio.android.vaib.ui.home.post.WaitAction
import com.lorvavio.android.vaib.ui.home.post.WaitProgressActivity
import com.lorvavio.android.vaib.ui.home.post.WaitResult
import kotlinx.collections.immutable.ImmutableList
import navigation.navigateTo

class PortraitStepContent(
    private val requestProvider: @Composable () -> GeneratePortraitRequest,
    private val config: AttrOptionPageConfig,
    private val options: @Composable (AttrType) -> ImmutableList<AttrOption>,
    private val onAttrSelected: (AttrType, String) -> Unit,
    private val navController: NavHostController,
    private val launcher: ManagedActivityResultLauncher<WaitProgressActivity.Params, WaitResult.Success?>,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry,
        args: com.obrovan.type_safe_args.annotation.TypeSafeDestination.RouteArgs,
    ) {
        // This value is read once per composition and captured by onNext. It does not reflect any
        // update that onAttrSelected makes during the same click.
        val requestState = requestProvider()
        SelectAttrOptionPage(
            title = config.titleResId,
            buttonText = config.nextButtonRes,
            attr = config.type,
            currentGeneratePortraitRequest = requestState,
            provideOptions = options,
            onNext = { attrType, value ->
                AnalyticsTracker.track(TrackingEvent.CreateInfluencerAttributeSelected(attrType, value))
                onAttrSelected(attrType, value)
                // Go to the next attribute step if there is one, otherwise start generating portraits
                val nextArgs = config.nextDestination
                if (nextArgs != null) {
                    navController.navigateTo(nextArgs)
                } else {
                    // Because the captured request can lag behind the value just picked, the
                    // chosen value is applied here with copy. For example, if the final step picks
                    // value v for type T, the launched GeneratePortraits request is the current
                    // request with T set to v.
                    val request = requestState.copy(attrType, value)
                    launcher.launch(
                        WaitProgressActivity.Params(
                            action = WaitAction.GeneratePortraits(request = request),
                            titleRes = R.string.creation_wait_progress_generating_portrait_title,
                            subtitleRes = R.string.creation_wait_progress_generating_portrait_subtitle_with_minutes,
                        )
                    )
                }
            },
        )
    }

}
