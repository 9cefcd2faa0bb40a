/*
 * Tracks whether the application's screen is in LANDSCAPE or PORTRAIT orientation, reads it from
 * the current configuration on demand and pushes changes through an Observable. A component
 * callback registered at construction compares each configuration change against the last known
 * orientation, so only real switches are logged and emitted.
 */
package survey.helpers

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import survey.common.Logger
import survey.common.Observable
import survey.models.SurveyOrientation

class OrientationMonitor(appContext: Context, private val logger: Logger) : OrientationSource {
    private val context = appContext
    private val orientationState = Observable<SurveyOrientation>()

    /**
     * This is set before init registers the callback, so the first change is compared against the
     * starting orientation.
     */
    private var currentOrientation = getOrientation()

    init {
        appContext.registerComponentCallbacks(object: ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                val newOrientation = orientationFromConfig(newConfig.orientation)
                if (newOrientation == currentOrientation) return

                logger.log("screen orientation changed to: $newOrientation")
                orientationState.emit(newOrientation)
                currentOrientation = newOrientation
            }

            override fun onLowMemory() = Unit
        })
    }

    override fun getOrientation() = orientationFromConfig(context.resources.configuration.orientation)
    override fun getOrientationState() = orientationState

    private fun orientationFromConfig(orientation: Int) =
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) SurveyOrientation.LANDSCAPE
        else SurveyOrientation.PORTRAIT
}
