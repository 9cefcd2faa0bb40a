/*
 * Shows a referral reward dialog: the public entry wraps private page content in a Compose Dialog
 * with a rounded surface. The content stacks a title, a coin icon beside the amount, and two
 * full-width buttons. Each button first sends an analytics event carrying the hint id and a flag,
 * true for claim and false for dismiss, and then calls its callback. Closing the dialog by back
 * press or outside tap calls onDismiss directly, so no tracking event is sent.
 */
package ui.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import app.ui.theme.AppColors
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent

/**
 * hintId is used only in the tracking events, and amount is shown exactly as passed, with no
 * formatting.
 */
@Composable
private fun PageContent(
    hintId:String,
    amount: String,
    onDismiss: () -> Unit,
    onClaim: () -> Unit
) {
    // Read once and shared by the title and the amount text, so both always use the same color.
    val coinColor = colorResource(id = R.color.primary_on_opposite)
    // The horizontal padding of 20dp narrows the full-width buttons below, and the vertical
    // padding of 32dp sets the space above the title and below the last button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.rewards_inbox_referral_modal_title),
            color = coinColor,
            textAlign = TextAlign.Center,
            style = AppTypography.HeadingM2S.textStyle
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier,

            ) {
            // Color.Unspecified leaves the coin drawable in its own colors instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.ic_coin_gold),
                contentDescription = "Coin",
                tint = Color.Unspecified,
                modifier = Modifier
                    .padding(1.dp)
                    .size(32.dp)
            )
            // Keeps an 8dp gap between the coin and the amount.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = amount,
                color = coinColor,
                style = AppTypography.HeadingM1S.textStyle
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The claim event, flagged true, is tracked before onClaim runs, so it is sent even if the
        // callback closes the dialog.
        Button(
            onClick = {
                AnalyticsTracker.track(
                    TrackingEvent.ReferralBonusPopUpButtonClicked(
                        true,
                        hintId
                    )
                )
                onClaim()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonColorScheme.AccentPurple.getColors(),
            content = ButtonContents.primary
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The put-off button sends the same event with the flag false, then calls onDismiss, the
        // same callback the Dialog uses for back press and outside taps.
        Button(
            onClick = {
                AnalyticsTracker.track(
                    TrackingEvent.ReferralBonusPopUpButtonClicked(
                        false,
                        hintId
                    )
                )
                onDismiss()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonColorScheme.Secondary.getColors(),
            content = ButtonContents.secondary
        )
    }
}

/** The referral reward: its coins, a claim button and a put-off button, in a dialog window. */
@Composable
fun ReferralRewardHintDialog(hintId: String, amount: String, onDismiss: () -> Unit, onClaim: () -> Unit) {
    // A back press or an outside tap reaches onDismiss here without passing through the tracking
    // in PageContent.
    Dialog(onDismissRequest = onDismiss) {
        // The surface color comes from the AppColors local in effect where the dialog is composed,
        // and the 32dp rounded shape clips the content's corners.
        Surface(shape = RoundedCornerShape(32.dp), color = AppColors.Local.current.surface) {
            PageContent(hintId, amount, onDismiss, onClaim)
        }
    }
}
