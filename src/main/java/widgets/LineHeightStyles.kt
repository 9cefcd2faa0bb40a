package widgets

import androidx.compose.ui.text.style.LineHeightStyle

/** Text centred in its line height, with no extra space trimmed. */
val CenterLineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
