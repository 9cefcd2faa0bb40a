/*
 * Renders a "what's new" panel from a WhatsNewEntity as one centered column: a header row, a
 * version line, a scrollable bullet list of updates, a tappable invitation sentence, then action
 * buttons. It navigates nowhere itself; a link tap passes the URL string to onUrlClick, and the
 * buttons call onUpdateClick or onContinueClick. isUpdateAvailable decides both the wording of the
 * version line and whether the update button appears. A null content list drops the list, and a
 * null versionText becomes an empty string.
 */
package app.home.influencer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.WhatsNewEntity

@OptIn(ExperimentalTextApi::class)
@Composable
internal fun renderContent(
    whatsNewEntity: WhatsNewEntity,
    onUrlClick: (String) -> Unit,
    onUpdateClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_whats_new),
                contentDescription = "what's new icon",
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(id = R.string.whats_new),
                style = AppTypography.HeadingM2S.toTextStyle(),
            )
        }

        val labelPrimaryColor = colorResource(id = R.color.label_primary)

        // With an update available, versionText is formatted into the update string resource;
        // otherwise it is shown raw. If versionText is null and no update is available, the result
        // is "" and an empty Text is still laid out.
        val version =
            whatsNewEntity.takeIf { it.isUpdateAvailable }
                ?.let {
                    stringResource(
                        id = R.string.update_2_for_new_features,
                        whatsNewEntity.versionText.orEmpty()
                    )
                } ?: run {
                whatsNewEntity.versionText.orEmpty()
            }

        // The start alignment overrides the column's horizontal centering. TextAlign.Center only
        // centers lines within the text's own width.
        Text(
            text = version,
            modifier = Modifier.align(Alignment.Start),
            color = labelPrimaryColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        whatsNewEntity.content?.let {
            // weight(1f, false) lets the list use leftover height without being forced to fill it.
            // A long list scrolls inside the space that remains, so the link text and buttons
            // below stay on screen, while a short list shrinks to its content.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, false)
            ) {
                // Each item gets its 20dp spacer above it, so the first bullet also sits 20dp
                // below the list's top edge.
                items(it) { update ->
                    Spacer(modifier = Modifier.height(20.dp))
                    val bullet = " • "
                    Text(
                        text = "$bullet$update",
                        color = labelPrimaryColor
                    )
                }
            }
        }

        val fontAccent = colorResource(id = R.color.font_accent)

        // remember has no keys, so the string is built once, capturing fontAccent from the first
        // composition.
        val annotatedLinkString = remember {
            buildAnnotatedString {
                append("Got a feature idea?\nShare it with us on ")
                // The annotation is open from here until pop(), so its range covers only the
                // styled word. Appending "!" afterwards keeps the "!" outside the clickable span.
                pushUrlAnnotation(UrlAnnotation("https://discord.com/invite/example"))
                withStyle(
                    style = SpanStyle(
                        color = fontAccent,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append("Discord")
                }
                pop()
                append("!")
            }
        }

        // The click offset is a character index into annotatedLinkString. The half-open start/end
        // check in onClick means a tap on the "!" or the leading sentence matches no annotation
        // and does nothing.
        ClickableText(
            text = annotatedLinkString,
            style = LocalTextStyle.current.copy(
                color = labelPrimaryColor,
                textAlign = TextAlign.Center
            ),
            onClick = { offset ->
                // Open the first URL annotation that covers the tapped offset
                annotatedLinkString.getUrlAnnotations(
                    start = 0,
                    end = annotatedLinkString.length
                )
                    .firstOrNull { it.start <= offset && offset < it.end }
                    ?.let { onUrlClick(it.item.url) }
            }
        )

        // The update button is shown only when an update is available; the continue button below
        // is always shown.
        whatsNewEntity.takeIf { it.isUpdateAvailable }?.let {
            Button(
                onClick = onUpdateClick,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                colors = ButtonColorScheme.AccentPurple.getColors()
            ) {
                Text(stringResource(R.string.update_android))
            }
        }

        Button(
            onClick = onContinueClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            colors = ButtonColorScheme.Secondary.getColors()
        ) {
            Text(stringResource(R.string.continue_))
        }
    }
}
