package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorvavio.android.vaib.R
import kotlinx.collections.immutable.toImmutableList
import app.ixdetra.AppTypography

/**
 * Composable lambdas for the select-portrait page: a sample page with four portrait
 * options and no-op callbacks, plus the text labels of its two buttons.
 */
internal object SelectPortraitComposables {

    /**
     * Builds options for indices 0 to 3. Every callback does nothing and the nested lambda always
     * yields true, so this sample page never changes any state.
     */
    internal val contentLambda: @Composable () -> Unit = {
        SelectPortraitPage(
            { List(4) { i -> PortraitOption.createSample(i) }.toImmutableList() },
            {},
            { { true } },
            {},
            {},
        )
    }

    /**
     * Text labels for the page's two buttons: this one shows the body string, the next shows the
     * heading.
     */
    internal val bodyTextLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.rzse6_select_portrait_body), style = AppTypography.BodyM5M.textStyle)
    }

    internal val headingTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ddjv1_create_influencer_title),
            style = AppTypography.HeadingM3S.textStyle,
        )
    }
}
