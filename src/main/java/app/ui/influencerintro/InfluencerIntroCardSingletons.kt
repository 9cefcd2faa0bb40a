/*
 * Keeps two ready-made composable lambdas: an intro card at a fixed 200 dp width filled with
 * sample data, and a one-line chat button label.
 */
package app.ui.influencerintro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lorvavio.android.vaib.R
import app.ui.theme.AppTheme

object InfluencerIntroCardSingletons {
    /**
     * Created once with the object, so every caller gets the same lambda; its click handler does
     * nothing.
     */
    val introCardContent: @Composable () -> Unit = {
        influencerIntroCard(
            influencer = InfluencerCardDto.createSample(3),
            modifier = Modifier.width(200.dp),
            onClick = {}
        )
    }
    /**
     * An overlong label is cut with an ellipsis instead of wrapping.
     */
    val rowButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.chat),
            style = AppTheme.button.large.style,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
