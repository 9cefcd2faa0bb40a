/*
 * Builds modal error dialogs in Compose. A slot-based ComposeErrorDialog draws a rounded card
 * holding a title slot, a message slot and a full-width button. A string-based overload wraps an
 * optional title and message in Text and passes them to it. The general, server and
 * content-violation variants feed fixed string resources into those two. Visibility comes from a
 * caller-shared MutableState<Boolean>: the dialog draws only while it is true, and the default
 * dismiss sets it false, so a custom onDismiss must clear the state itself or the dialog stays up.
 */
package app.chats.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.extension.openUrl
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import androidx.compose.foundation.layout.ColumnScope
import app.chats.filter.ErrorDialogSingletons.titleContent
import app.chats.filter.ErrorDialogSingletons.placeholderColumnContent1 as messageContent
import com.lorvavio.android.vaib.R

@OptIn(ExperimentalTextApi::class)
@Composable
fun ComposeContentViolationDialog(
    state: MutableState<Boolean> = remember { mutableStateOf(true) },
    message: String = stringResource(R.string.content_violation_desc),
    buttonText: String = stringResource(R.string.ok),
    onDismiss: () -> Unit = { state.value = false }
) {
    val conductSubstring = stringResource(R.string.code_of_conduct)
    // indexOf gives the first match or -1, so only the first occurrence of the phrase gets styled.
    // Example: message "Read the Code of Conduct" with phrase "Code of Conduct" gives start 9.
    val start = message.indexOf(conductSubstring)

    val annotatedString = if (start >=0) {
        // The end is exclusive, so the range covers the phrase exactly: 9 + 15 gives 24, the
        // message length in the example.
        val end = start + conductSubstring.length

        buildAnnotatedString { // when code of conduct is present
            append(message)
            addStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.accent_purple)
                ),
                start = start,
                end = end
            )
            // The URL annotation spans the same range as the colour, so a tap on the coloured
            // words is what the click handler below finds.
            addUrlAnnotation(
                urlAnnotation = UrlAnnotation("https://app.example/documents/code-of-conduct.html"),
                start = start,
                end = end
            )
        }
    } else { // when code of conduct is not present
        // No annotations are added, so taps on this text find no URL and do nothing.
        AnnotatedString(message)
    }

    // The title uses the default titleContent, and properties are left at their defaults, so back
    // press and outside taps do not close this dialog.
    ComposeErrorDialog(
        state = state,
        titleSlot = {
            titleContent()
        },
        messageSlot = {
            val context = LocalContext.current
            ClickableText(
                text = annotatedString,
                style = AppTypography.BodyM4R.textStyle().copy(
                    color = colorResource(id = R.color.text_gray),
                    textAlign = TextAlign.Center
                ),
                onClick = { position ->
                    annotatedString.getUrlAnnotations(start = position, end = position)
                        .firstOrNull()?.let { urlAnnotation ->
                            context.openUrl(urlAnnotation.item.url)
                        }
                }
            )
        },
        buttonText = buttonText,
        onDismiss = onDismiss
    )
}

/**
 * @param state dialog on/off condition, dismisses by setting this state to false
 * @param titleSlot title content shown on the dialog
 * @param messageSlot message content shown on the dialog
 * @param buttonText the label shown on button
 * @param onDismiss provide an action which dismisses the dialog; default behaviour is to set
 * provided state boolean to false on dismissal.
 */
@Composable
fun ComposeErrorDialog(
    state: MutableState<Boolean> = remember { mutableStateOf(true) },
    titleSlot: @Composable ColumnScope.() -> Unit = titleContent,
    messageSlot: @Composable ColumnScope.() -> Unit = messageContent,
    buttonText: String = stringResource(R.string.ok),
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ),
    onDismiss: () -> Unit = { state.value = false },
) {
    // Reading state here makes the caller's toggle recompose this function. While the state is
    // false, nothing is composed at all.
    if (!state.value) return

    // onDismissRequest only fires for the gestures that properties enable. Both overloads default
    // to turning them off, so the button is then the only way to dismiss.
    Dialog(onDismissRequest = { onDismiss() }, properties = properties) {
        Card(
            shape = RoundedCornerShape(size = 32.dp),
            colors = CardDefaults.cardColors().copy(containerColor = colorResource(id = R.color.light_purple_one)),
        ) {
            // IntrinsicSize.Max sizes the column to its widest child. The fillMaxWidth button then
            // matches the text width instead of stretching to the dialog's maximum width.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .padding(horizontal = 20.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(space = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Slots run in ColumnScope, so they share the column's 24dp spacing and centring.
                titleSlot()
                messageSlot()
                // The button calls onDismiss directly. A custom onDismiss replaces the state reset
                // here as well as in the dialog request.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    colors = ButtonColorScheme.AccentPurple_MidPurple.getColors(),
                ) {
                    Text(
                        text = buttonText,
                        color = colorResource(id = R.color.pure_0_white),
                        style = AppTypography.HeadingM3S.textStyle()
                    )
                }
            }
        }
    }
}

@Composable
fun ComposeErrorDialog(
    state: MutableState<Boolean> = remember { mutableStateOf(true) },
    title: String? = null,
    message: String? = null,
    buttonText: String = stringResource(R.string.ok),
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ),
    onDismiss: () -> Unit = { state.value = false },
) {
    // Slot lambdas are always passed, so a null title or message leaves that slot empty rather
    // than falling back to the slot overload's default titleContent or messageContent.
    ComposeErrorDialog(
        state = state,
        titleSlot = {
            title?.let {
                Text(
                    text = it,
                    color = colorResource(id = R.color.dark_purple),
                    textAlign = TextAlign.Center,
                    style = AppTypography.HeadingM2S.textStyle()
                )
            }
        },
        messageSlot = {
            message?.let {
                Text(
                    text = it,
                    color = colorResource(id = R.color.text_gray),
                    textAlign = TextAlign.Center,
                    style = AppTypography.BodyM4R.textStyle()
                )
            }
        },
        buttonText = buttonText,
        properties = properties,
        onDismiss = onDismiss
    )
}

@Composable
fun ComposeGeneralErrorDialog(
    state: MutableState<Boolean> = remember { mutableStateOf(true) },
    onDismiss: () -> Unit = { state.value = false },
) {
    // The caller's onDismiss is forwarded, so it must clear the state itself if the dialog is to
    // close. The button label stays the default ok string.
    ComposeErrorDialog(
        state = state,
        title = stringResource(R.string.general_error),
        message = stringResource(R.string.try_again_later),
        onDismiss = onDismiss
    )
}

@Composable
fun ComposeServerErrorDialog(
    state: MutableState<Boolean> = remember { mutableStateOf(true) }
) {
    // No onDismiss is exposed here, so the button always sets the passed state to false.
    ComposeErrorDialog(
        state = state,
        title = stringResource(R.string.oops),
        message = stringResource(R.string.error_problem_in_server)
    )
}
