/*
 * Shared line-height style that centers text in each line and trims nothing.
 */
package app.ixdetra

import androidx.compose.ui.text.style.LineHeightStyle

internal val CenteredLineHeight: LineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
)
