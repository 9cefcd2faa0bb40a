/*
 * Renders a confirmation screen for sending a gift. SendGiftSummaryPage turns the view model's
 * giftDetail, recipient, canSend and isSending flows into composable lambdas. PageContent calls
 * each lambda where its value is needed and lays out, top to bottom, a title bar, the gift panel,
 * the recipient row, a divider and the send button. The gift's amount moves from the detail state
 * into RecipientView as a string. Pressing the button calls back into the view model through
 * onSend.
 */
package app.gift.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.gift.GiftDetailState
import com.lorvavio.android.vaib.ui.gift.GiftRecipientDto
import com.lorvavio.android.vaib.ui.gift.SendGiftViewModel

/**
 * Takes state as composable lambdas rather than plain values, so each flow is collected at the
 * point where PageContent invokes it.
 */
@Composable
private fun PageContent(
    onClose: () -> Unit,
    giftDetail: @Composable () -> GiftDetailState?,
    recipient: @Composable () -> GiftRecipientDto?,
    canSend: @Composable () -> Boolean,
    isSending: @Composable () -> Boolean,
    onSend: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A single color is shared by both section headings and, at 10% alpha, by the divider
        // below the recipient row.
        val titleColor = colorResource(R.color.primary)
        val giftDetail = giftDetail()
        GiftTitleBar(
            title = R.string.txt_send_gift,
            horizontalPadding = 0.dp,
            onCloseClick = onClose,
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.label_gift_summary),
            color = titleColor,
            style = AppTypography.HeadingM3S.toTextStyle(),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Receives the possibly null detail state directly; the description is hidden and the
        // image is fixed at 100dp for this compact summary.
        giftDetailPanel(
            showDescription = false,
            state = giftDetail,
            imageSize = 100.dp,
            layoutPadding = 0.dp,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.label_recipients),
            color = titleColor,
            style = AppTypography.HeadingM3S.toTextStyle(),
        )
        Spacer(modifier = Modifier.height(8.dp))
        val recipient = recipient()
        // Falls back to "0" while the gift detail is null, so the recipient line still shows a
        // points value, e.g. the gift_points string formatted with "0", before the detail arrives.
        val amount = giftDetail?.amount() ?: "0"
        RecipientView(recipient, amount)
        // A 1dp-high Spacer with a background acts as the divider line; the padding adds 30dp
        // above it and 16dp below it.
        Spacer(
            modifier =
                Modifier
                    .padding(top = 30.dp, bottom = 16.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(titleColor.copy(alpha = 0.1f)),
        )
        val canSend = canSend()
        // The same canSend flag both enables the button and picks its palette, AccentPurple when
        // sending is allowed and MidPurple otherwise.
        val buttonColorScheme = (if (canSend) ButtonColorScheme.AccentPurple else ButtonColorScheme.MidPurple).getColors()
        Button(
            onClick = onSend,
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            enabled = canSend,
            colors = buttonColorScheme,
        ) {
            // isSending is read inside the Button's content lambda, so the flag only affects what
            // is drawn inside the button.
            val isSending = isSending()
            // While sending, a 16dp spinner tinted with the button's content color and a 10dp gap
            // appear before the label; the label itself stays visible.
            if (isSending) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = buttonColorScheme.contentColor,
                )
                Spacer(Modifier.width(10.dp))
            }
            Text(
                text = stringResource(R.string.btn_send_gift),
                style = AppTypography.HeadingM3S.toTextStyle(),
            )
        }
    }
}

/**
 * Draws the recipient's avatar next to their name and the gift amount; a null recipient still
 * produces the full row layout.
 */
@Composable
private fun RecipientView(
    recipient: GiftRecipientDto?,
    amount: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            modifier = Modifier
                .size(100.dp)
                .clip(CircleShape),
            model = recipient?.avatar()?.toImageRequest(
                placeholder = R.drawable.ic_google,
            ),
            contentDescription = "avatar image",
            contentScale = ContentScale.Crop,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null recipient gives an empty name, which keeps the Text in the column.
            val name = recipient?.name ?: ""
            Text(
                text = name,
                style = AppTypography.BodyM4B.toTextStyle(),
            )
            // Builds the label text, a space, and then the amount inserted into the gift_points
            // string as its format argument, with only that last part in bold.
            val amountText = buildAnnotatedString {
                append(stringResource(R.string.label_gifts))
                append(' ')
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.gift_points, amount))
                }
            }
            Text(
                text = amountText,
                color = colorResource(R.color.secondary),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 18.sp,
            )
        }
    }
}

@Composable
fun SendGiftSummaryPage(vm: SendGiftViewModel, onClose: () -> Unit) {
    // Passes vm::sendGift as a method reference, so pressing the button calls sendGift on the view
    // model with no arguments.
    PageContent(
        onClose = onClose,
        giftDetail = { vm.giftDetail.collectAsState().value },
        recipient = { vm.recipient.collectAsState().value },
        canSend = { vm.canSend.collectAsState().value },
        isSending = { vm.isSending.collectAsState().value },
        onSend = vm::sendGift,
    )
}
