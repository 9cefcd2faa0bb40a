/*
 * Theme-aware resource lookups through ResourcesCompat, plus drawable tint helpers. wrapMutable
 * mutates before wrapping, so a later setTint does not reach other drawables that share the same
 * constant state.
 */
package app.extension

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

@ColorInt
fun Context.getColor(@ColorRes id: Int) = ResourcesCompat.getColor(resources, id, theme)

fun Context.getDrawable(@DrawableRes id: Int) = ResourcesCompat.getDrawable(resources, id, theme)

fun Drawable.wrapMutable(): Drawable = DrawableCompat.wrap(mutate())

fun Drawable.setTint(@ColorInt color: Int) = DrawableCompat.setTint(this, color)
