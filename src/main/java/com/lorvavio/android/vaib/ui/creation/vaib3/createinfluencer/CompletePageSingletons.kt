/*
 * Keeps ready-made composable lambdas for the influencer-creation completion page. Two preview
 * bodies render CompletePage with inert inputs: every callback does nothing, image requests return
 * CoilRequestSrc.EMPTY, and getInfluencer hands back a suspend lambda that yields null. A third
 * lambda draws a themed button label inside a RowScope.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import app.ui.theme.AppTheme

/**
 * Each val is built once, when the object is first touched, so every reader gets the same lambda
 * instance.
 */
object CompletePageSingletons {

    /* Previews */

    val preview1Content: @Composable () -> Unit = {
        CompletePage (
            { },
            args = CompleteDestination.CompleteArgs(
                influencer = Influencer.sample()
            ),
            imgRequest = { CoilRequestSrc.EMPTY },
            onOpenPosts = { },
            onOpenProfile = { _, _ -> },
            getInfluencer = { return@CompletePage suspend { null } },
            onCreateAnother = { },
        )
    }

    /**
     * Covers the case with no influencer in the args; getInfluencer also yields null, so the page
     * gets none from either source.
     */
    val preview2Content: @Composable () -> Unit = {
        CompletePage (
            { },
            args = CompleteDestination.CompleteArgs(influencer = null),
            imgRequest = { CoilRequestSrc.EMPTY },
            onOpenPosts = { },
            onOpenProfile = { _, _ -> },
            getInfluencer = { return@CompletePage suspend { null } },
            onCreateAnother = { },
        )
    }

    /* Partials */

    val buttonLabelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create_influencer_complete_btn),
            style = AppTheme.typography.buttonLabel
        )
    }
}
