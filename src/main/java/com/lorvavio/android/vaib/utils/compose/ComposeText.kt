/*
 * Holds UI text that is resolved into an AnnotatedString inside composition: a raw character
 * sequence, a string resource with format arguments, or a concatenation of other texts. Arguments
 * and parts may themselves be ComposeText, and both display and hasSpannedText recurse through
 * them. Every variant checks for Spanned content when it is built and reports it as incompatible.
 * The string-resource variant also probes whether its arguments can be put into a Bundle.
 */
package com.lorvavio.android.vaib.utils.compose

import android.os.Parcelable
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.os.bundleOf
import com.lorvavio.android.vaib.utils.UiText
import app.capture.formatArgs
import app.capture.report
import app.ui.compose.ComposeTextIncompatibleException
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import logging.AppLog

sealed class ComposeText : Parcelable {
    companion object {
        /**
         * Called from each subclass's init block, after the constructor properties are set, so
         * hasSpannedText reads the real values.
         */
        private fun ComposeText.reportSpanned() {
            if (hasSpannedText()) {
                val exception = ComposeTextIncompatibleException(targetCompose = true, src = this)
                // Logs the exception when report returns null
                report(exception) ?: AppLog.error(exception)
            }
        }
    }

    @Composable
    abstract fun display(): AnnotatedString

    protected abstract fun hasSpannedText(): Boolean

    @Parcelize
    data class DynamicString(private val text: CharSequence) : ComposeText() {
        init {
            reportSpanned()
        }

        @Composable
        override fun display(): AnnotatedString =
            if (text is String) {
                AnnotatedString(text)
            } else {
                buildAnnotatedString {
                    append(text)
                }
            }

        override fun hasSpannedText(): Boolean = text is Spanned
    }

    @Immutable
    @Parcelize
    data class StringResource(
        @StringRes val resId: Int,
        private val args: List<@RawValue Any>,
    ) : ComposeText() {
        /**
         * The vararg array is copied into a list so data-class equality compares argument contents
         * rather than array identity.
         */
        constructor(
            @StringRes resId: Int,
            vararg args: Any,
        ) : this(
            resId = resId,
            args = args.toList(),
        )

        init {
            try {
                // A throwaway Bundle serves as a probe: bundleOf throws for value types it cannot
                // store, and that failure is reported. Each argument's string form is used as its
                // key, and the bundle is then discarded.
                bundleOf(*args.map { it.toString() to it }.toTypedArray())
            } catch (e: Throwable) {
                report(IllegalArgumentException("Some arguments in ComposeText.StringResource are not parcelable, args:${args.formatArgs(true)}", e))
            }

            reportSpanned()
        }

        @Composable
        override fun display(): AnnotatedString {
            // Nested ComposeText arguments are resolved to AnnotatedString first; every other
            // argument is passed to the formatter unchanged.
            val resolvedArgs = args.map { if (it is ComposeText) it.display() else it }

            return AnnotatedString(stringResource(id = resId, formatArgs = *resolvedArgs.toTypedArray()))
        }

        /**
         * UiText arguments are counted as spanned too, and nested ComposeText arguments are
         * checked recursively.
         */
        override fun hasSpannedText(): Boolean = args.any { it is Spanned || it is UiText || (it is ComposeText && it.hasSpannedText()) }
    }

    @Immutable
    @Parcelize
    data class Concat(
        private val texts: List<ComposeText>,
    ) : ComposeText() {
        init {
            reportSpanned()
        }

        @Composable
        override fun display() =
            buildAnnotatedString {
                // Parts are appended in list order, so an empty list yields an empty string.
                texts.forEach { append(it.display()) }
            }

        override fun hasSpannedText(): Boolean = texts.any { it.hasSpannedText() }
    }
}
