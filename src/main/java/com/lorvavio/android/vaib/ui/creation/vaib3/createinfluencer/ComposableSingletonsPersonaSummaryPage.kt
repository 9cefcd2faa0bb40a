/*
 * Keeps composable lambdas as fields of one object so callers reuse the same instances. lambda1
 * renders PersonaSummaryPage and remembers its request state, so that state survives
 * recomposition. lambda2 to lambda4 are RowScope contents that draw localized labels in theme text
 * styles.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import app.ui.theme.AppTheme

object ComposableSingletonsPersonaSummaryPage {

    // Summary page filled with static sample data and no-op callbacks
    var lambda1: @Composable () -> Unit = {
        PersonaSummaryPage(
            { CoilRequestSrc.EMPTY },
            { remember { mutableStateOf(CreateInfluencerRequest.default) } },
            { FeaturesResponse.InfluencerUpdate() },
            { _, _ -> },
            { { null } },
            {}
        )
    }

    /**
     * Uses the primary text style. Being a RowScope receiver, it fits any row-content slot.
     */
    var lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.back), style = AppTheme.primary.medium.textStyle())
    }

    /**
     * Matches lambda2 but uses the secondary text style.
     */
    var lambda3: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.choose_base_model), style = AppTheme.secondary.medium.textStyle())
    }

    /**
     * The Spacer with weight 1 fills all leftover row width, pushing the text to the start and the
     * 16dp chevron to the end. The icon has a null content description, so it is treated as
     * decorative.
     */
    var lambda4: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.custom), style = AppTheme.secondary.medium.textStyle())
        Spacer(Modifier.weight(1.0f))
        Icon(painterResource(R.drawable.ic_chevron_right_new), null, Modifier.size(16.dp))
    }
}
