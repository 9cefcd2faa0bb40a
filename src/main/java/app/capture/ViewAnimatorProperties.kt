/*
 * Holds one target value for each of nine View transform and alpha properties. The same visual
 * state can be set instantly on a View or handed to a ViewPropertyAnimator as animation targets.
 * The presets name the untransformed, opaque state and that same state made fully transparent.
 */
package app.capture

import android.view.View
import android.view.ViewPropertyAnimator

data class ViewAnimatorProperties(
    val translationX: Float,
    val translationY: Float,
    val translationZ: Float,
    val scaleX: Float,
    val scaleY: Float,
    val rotation: Float,
    val rotationX: Float,
    val rotationY: Float,
    val alpha: Float,
) {
    /**
     * Sets all nine properties at once, without animating.
     */
    fun applyToView(
        view: View,
    ) {
        view.translationX = translationX
        view.translationY = translationY
        view.translationZ = translationZ

        view.scaleX = scaleX
        view.scaleY = scaleY

        view.rotation = rotation
        view.rotationX = rotationX
        view.rotationY = rotationY

        view.alpha = alpha
    }

    /**
     * Sets only end values; duration and listener are left to the caller.
     */
    fun applyToAnimator(
        animator: ViewPropertyAnimator,
    ) {
        animator.translationX(translationX)
        animator.translationY(translationY)
        animator.translationZ(translationZ)

        animator.scaleX(scaleX)
        animator.scaleY(scaleY)

        animator.rotation(rotation)
        animator.rotationX(rotationX)
        animator.rotationY(rotationY)

        animator.alpha(alpha)
    }

    companion object Presets {
        val identity = ViewAnimatorProperties(
            translationX = 0.0f,
            translationY = 0.0f,
            translationZ = 0.0f,

            scaleX = 1.0f,
            scaleY = 1.0f,

            rotation = 0.0f,
            rotationX = 0.0f,
            rotationY = 0.0f,

            alpha = 1.0f,
        )

        // Same as identity, but fully transparent
        val gone = identity.copy(
            alpha = 0.0f,
        )
    }
}
