/*
 * Shows or hides a View with an animation built from ViewAnimatorProperties, and exposes an
 * animator's progress as a Flow. setVisibilityAnimated picks one of four paths from the requested
 * state and the current visibility. It returns the animator, or null when it changed the view
 * without animating. View.animate() returns the same animator each time, so the animated paths
 * replace its listener.
 */
package app.capture

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.setVisibilityAnimated(
    show: Boolean,
    goneProperties: ViewAnimatorProperties,
    duration: Long,
    restoreOnCancel: Boolean,
): ViewPropertyAnimator? {
    return if (show) {
        // The listener is cleared before cancel so that the cancel callback of a pending hide
        // cannot set the view GONE right after a show.
        if (this.visibility == View.VISIBLE) {
            // Already visible - stop any running animation and restore View state
            this.animate().setListener(null).cancel()
            this.applyProperties(ViewAnimatorProperties.identity)
            null
        } else {
            // Not visible - show View

            // Make View visible immediately to start animation
            this.visibility = View.VISIBLE

            // Animates from the view's current properties, such as those left by a hide, back to
            // identity. If restoreOnCancel is set, a cancel snaps the view straight to identity.
            this
                .animate()
                .applyProperties(ViewAnimatorProperties.identity)
                .setDuration(duration)
                .setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) = Unit
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) = Unit
                        override fun onAnimationCancel(animation: Animator) {
                            if (restoreOnCancel) {
                                this@setVisibilityAnimated.applyProperties(ViewAnimatorProperties.identity)
                            }
                        }
                    }
                )
        }
    } else {
        if (this.visibility == View.VISIBLE) {
            // Visible - animate to hidden state then set visibility GONE

            this
                .animate()
                .applyProperties(goneProperties)
                .setDuration(duration)
                .setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) = Unit
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) {
                            this@setVisibilityAnimated.visibility = View.GONE
                        }

                        // A cancel can snap the view to the hidden properties, and in either case
                        // it falls through to onAnimationEnd, so the view still ends GONE.
                        override fun onAnimationCancel(animation: Animator) {
                            if (restoreOnCancel) {
                                this@setVisibilityAnimated.applyProperties(goneProperties)
                            }

                            onAnimationEnd(animation)
                        }
                    }
                )
        } else {
            // Not visible - apply hidden state directly
            applyProperties(goneProperties)
            // Visibility is left unchanged here, so an INVISIBLE view stays INVISIBLE instead of
            // becoming GONE.
            null
        }
    }
}

fun View.applyProperties(
    properties: ViewAnimatorProperties,
) = apply { properties.applyToView(this) }

fun ViewPropertyAnimator.applyProperties(
    properties: ViewAnimatorProperties,
) = apply { properties.applyToAnimator(this) }

/**
 * Emits animatedFraction on each frame. The flow never completes by itself; when its collector is
 * cancelled, awaitClose removes the update listener.
 */
fun ViewPropertyAnimator.updateAsFlow(): Flow<Float> = callbackFlow {
    this@updateAsFlow
        .setUpdateListener {
            trySend(it.animatedFraction)
        }

    awaitClose {
        this@updateAsFlow.setUpdateListener(null)
    }
}
