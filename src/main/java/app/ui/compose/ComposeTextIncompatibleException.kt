/*
 * Builds an argument error for text passed to the wrong widget kind; targetCompose picks the
 * message and src is appended below.
 */
package app.ui.compose

class ComposeTextIncompatibleException(
    targetCompose: Boolean,
    src: Any
) : IllegalArgumentException(
    (if (targetCompose)
        "[android.text.SpannableString] is not compatible in [androidx.compose.material3.Text]"
    else
        "[androidx.compose.ui.text.AnnotatedString] is not functionally-compatible in normal [android.widget.TextView]") +
                "\nsrc: ${src}"
)
