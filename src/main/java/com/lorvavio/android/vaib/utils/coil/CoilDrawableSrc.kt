/*
 * Holds the drawable Coil shows in place of an image, given as a resource id or as a drawable. The
 * same source can be applied to a request builder for any of the three roles.
 */
package com.lorvavio.android.vaib.utils.coil

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.coil.CoilDrawableType
import coil.request.ImageRequest

/** A drawable a request shows instead of its image: while loading, on error, or for no image. */
sealed class CoilDrawableSrc {
    data class ResId(@DrawableRes val resId: Int) : CoilDrawableSrc()

    /**
     * The drawable may be null.
     */
    data class Value(val drawable: Drawable?) : CoilDrawableSrc()

    /**
     * Chooses the builder method for both the kind of source and the role, so a resource id and a
     * drawable reach the same role the same way.
     */
    fun applyToBuilderAs(builder: ImageRequest.Builder, type: CoilDrawableType) {
        when (this) {
            is ResId -> when (type) {
                CoilDrawableType.Placeholder -> builder.placeholder(resId)
                CoilDrawableType.Error -> builder.error(resId)
                CoilDrawableType.Fallback -> builder.fallback(resId)
            }
            is Value -> when (type) {
                CoilDrawableType.Placeholder -> builder.placeholder(drawable)
                CoilDrawableType.Error -> builder.error(drawable)
                CoilDrawableType.Fallback -> builder.fallback(drawable)
            }
        }
    }
}
