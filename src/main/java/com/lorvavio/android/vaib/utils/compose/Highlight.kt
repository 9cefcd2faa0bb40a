package com.lorvavio.android.vaib.utils.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** This text with each occurrence of [part] in [style]; an empty part changes nothing. */
fun AnnotatedString.highlight(part: String, style: SpanStyle): AnnotatedString {
    if (part.isEmpty()) return this
    val builder = AnnotatedString.Builder(this)
    var start = text.indexOf(part)
    while (start >= 0) {
        builder.addStyle(style, start, start + part.length)
        start = text.indexOf(part, start + part.length)
    }
    return builder.toAnnotatedString()
}

fun String.highlight(part: String, style: SpanStyle): AnnotatedString = AnnotatedString(this).highlight(part, style)

/** This text with [replace] in [replacementSpanStyle] wherever it occurs. */
fun String.toAnnotatedString(replace: String, replacementSpanStyle: SpanStyle): AnnotatedString =
    highlight(replace, replacementSpanStyle)
