package app.ixdetra

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * A customizable Text composable that handles ellipsizing text when it exceeds
 * a specified number of lines.
 *
 * @param fullText The full AnnotatedString to display when expanded.
 * @param customEllipsizeText The AnnotatedString appended in place of the cut-off text when collapsed.
 * @param modifier Modifier to be applied to the Text.
 * @param color Color of the text.
 * @param fontSize Font size of the text.
 * @param fontStyle Font style of the text.
 * @param fontWeight Font weight of the text.
 * @param fontFamily Font family of the text.
 * @param letterSpacing Letter spacing of the text.
 * @param textDecoration Decoration of the text.
 * @param textAlign Alignment of the text.
 * @param lineHeight Line height of the text.
 * @param softWrap Whether the text should break lines at soft line breaks.
 * @param maxLines The maximum number of lines to display when collapsed.
 * @param minLines The minimum number of lines to display.
 * @param inlineContent A map of composables added to the text.
 * @param style Style configuration for the text.
 * @param onLongClick Callback to invoke when the text is long-clicked.
 * @param onDoubleClick Callback to invoke when the text is double-clicked.
 * @param onEllipsisClick Callback invoked on click when the text is expanded or not ellipsized;
 * otherwise a click toggles the expanded state.
 */

@Composable
fun CustomEllipsizeText(
    fullText: AnnotatedString,
    customEllipsizeText: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    style: TextStyle = LocalTextStyle.current,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onEllipsisClick: (() -> Unit)? = null
) {
    // Not keyed on any input, so the expanded or collapsed choice survives changes to fullText and
    // maxLines.
    var isExpanded by remember { mutableStateOf(false) }
    // Keyed on fullText and maxLines, so a change to either resets this to empty. Empty means no
    // cut has been measured yet, or the text fits.
    val ellipsizedState = remember(fullText, maxLines) {
        mutableStateOf(AnnotatedString(""))
    }

    // While collapsed with no cut measured, the full text is shown so the first layout can reveal
    // whether it overflows.
    val displayText = if (isExpanded) fullText else ellipsizedState.value.ifEmpty { fullText }

    val combinedModifier = modifier.combinedClickable(
        onClick = {
            if (onEllipsisClick != null && (isExpanded || ellipsizedState.value.isEmpty())) {
                onEllipsisClick()
            } else {
                isExpanded = !isExpanded
            }
        },
        onLongClick = onLongClick,
        onDoubleClick = onDoubleClick
    )

    // Apply the ellipsizing logic in onTextLayout
    Text(
        text = displayText,
        modifier = combinedModifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis, // Let Compose handle overflow visually but we manage logic
        softWrap = softWrap,
        maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        onTextLayout = { layout ->
            if (!isExpanded && layout.hasVisualOverflow) {
                // With visibleEnd true, this is the end of the last allowed line with trailing
                // whitespace left out. Layout indices line up with fullText because the shown text
                // always starts with a prefix of it.
                val endIndex = layout.getLineEnd(maxLines - 1, true)
                // The cut is made by character count, not width. For example, an end of 120 with a
                // 7-character suffix keeps 113 characters. A suffix longer than the kept text
                // clamps the cut to 0.
                val trimmedIndex = maxOf(0, endIndex - customEllipsizeText.length)

                val newText = buildAnnotatedString {
                    append(fullText.subSequence(0, trimmedIndex))
                    append(customEllipsizeText)
                }

                // Setting this state recomposes with the shortened text. If that still overflows,
                // the cut is measured again from the new layout.
                ellipsizedState.value = newText
            }
        },
        style = style
    )
}
