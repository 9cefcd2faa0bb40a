/*
 * Renders the completion page for one navigation entry by wiring the injected callbacks and
 * NavHostController into CompletePage. Each Content call builds new posts, profile and navigation
 * handlers.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

internal class CompleteScreenContent(
    private val onBack: () -> Unit,
    private val coilRequest: @Composable () -> CoilRequestSrc,
    private val getInfluencer: () -> suspend () -> Influencer?,
    private val navController: NavHostController,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        args: CompleteDestination.CompleteArgs,
    ) {
        // Read during composition because the posts and profile handlers need an Android Context.
        val context = LocalContext.current
        // The posts handler gets onBack as its onOpened callback, while creating another goes
        // through navController.
        return CompletePage(
            onBack = onBack,
            args = args,
            imgRequest = coilRequest,
            onOpenPosts = OpenPostsHandler(context, onOpened = onBack),
            onOpenProfile = OpenProfileHandler(context),
            getInfluencer = getInfluencer,
            onCreateAnother = NavigateToStepsAction(navController),
        )
    }
}
