package com.lorvavio.android.vaib.utils

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A text shown to the user: a plain string, or a string resource resolved against a context.
 */
sealed class UiText : Parcelable {
    abstract fun asString(context: Context): String

    @Parcelize
    data class DynamicString(val value: String) : UiText() {
        override fun asString(context: Context): String = value
    }
}

/** A string resource as [UiText]. */
@Parcelize
data class StringResources(@StringRes val resId: Int) : UiText() {
    override fun asString(context: Context): String = context.getString(resId)

    companion object {
        fun getString(@StringRes resId: Int): UiText = StringResources(resId)

        operator fun get(@StringRes resId: Int): UiText = StringResources(resId)

        fun fromResource(@StringRes resId: Int): UiText = StringResources(resId)

        fun fromString(value: String): UiText = UiText.DynamicString(value)
    }
}

fun String.toUiText(): UiText = UiText.DynamicString(this)

fun resolveUiText(context: Context, uiText: UiText): String = uiText.asString(context)
