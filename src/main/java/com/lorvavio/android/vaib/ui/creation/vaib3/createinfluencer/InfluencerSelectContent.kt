/*
 * Connects the persona summary screen to its data and to navigation. Content hands the
 * constructor's provider lambdas straight to PersonaSummaryPage. When that page reports an
 * influencer, Content navigates to the completion destination carrying that influencer. The class
 * keeps no state of its own, so the providers and the nav controller decide what is shown and
 * where the user goes.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import navigation.navigateTo

class InfluencerSelectContent(
    private val requestSrcProvider: @Composable () -> CoilRequestSrc,
    private val requestStateProvider: @Composable () -> MutableState<CreateInfluencerRequest>,
    private val influencerUpdateProvider: () -> FeaturesResponse.InfluencerUpdate,
    private val onMixedAttr: (MixedAttr, Int?) -> Unit,
    private val influencerLoader: () -> (suspend () -> Influencer?),
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry, args: PersonaSummaryRoute.PersonaSummaryArgs) {
        // createInfluencer receives influencerLoader, which is a factory returning a suspend call
        // that may yield null. The trailing lambda only runs with a non-null Influencer, which
        // then becomes the CompleteArgs payload.
        PersonaSummaryPage(
            provideInfluencerAvatar = requestSrcProvider,
            provideCreateInfluencerRequestState = requestStateProvider,
            provideInfluencerUpdate = influencerUpdateProvider,
            navToEditAttrPage = onMixedAttr,
            createInfluencer = influencerLoader
        ) { influencer: Influencer ->
            navController.navigateTo(
                CompleteDestination.CompleteArgs(influencer)
            )
        }
    }
}
