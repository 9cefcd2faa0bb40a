/*
 * Builds a caption that starts with the user name in bold, followed by a space and the content.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

@Composable
fun buildContentWithUser(content: String, user: String): AnnotatedString {
    // Empty content also drops the user name. For example, content "hi" with user "ann" gives bold
    // "ann", then " hi".
    return if (content.isEmpty()) {
        AnnotatedString("")
    } else buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.W700,
            )
        ) {
            append(user)
        }
        append(" ")
        append(content)
    }
}
