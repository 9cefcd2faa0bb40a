package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Styled text cut to [maxLines] with an ellipsis. */
@Composable
fun AnnotatedText(
    annotatedString: AnnotatedString,
    maxLines: Int,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
) = Text(annotatedString, modifier, fontSize = fontSize, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
