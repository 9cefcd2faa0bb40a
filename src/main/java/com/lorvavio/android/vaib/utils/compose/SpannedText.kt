/*
 * Converts a Spanned into an AnnotatedString. The plain text is copied as is, and bold, italic and
 * underline spans are copied over as span styles.
 */
package com.lorvavio.android.vaib.utils.compose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** Text parsed from HTML as Compose text: its bold, italic and underlined parts keep their style. */
fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    // The text is appended unchanged at offset 0, so the Spanned's span offsets are valid in the
    // new string.
    append(this@toAnnotatedString.toString())
    // Spans of every type are read over the whole text and sorted out below.
    getSpans(0, length, Any::class.java).forEach { span ->
        val style = when {
            span is StyleSpan && span.style == Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
            span is StyleSpan && span.style == Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
            // Bold-italic sets both weight and style.
            span is StyleSpan && span.style == Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
            span is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
            else -> null
        }
        // Spans of any other kind map to null and are dropped.
        style?.let { addStyle(it, getSpanStart(span), getSpanEnd(span)) }
    }
}
