package com.lorvavio.android.vaib.datatracking

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import com.fullstory.FS
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import firebase.analytics
import logging.AppLog

/**
 * Sends the app's tracked events where they go: to FullStory under their FullStory name (event
 * properties with the event, user properties as the user's vars); to Firebase Analytics when the
 * event has a name for the attribution service, with the properties named for it; and to the survey
 * layer when isToTalsano holds. A Compose navigation host's screens go to Firebase Analytics as
 * screen views.
 */
object AnalyticsTracker {
    fun track(event: TrackingEvent) {
        val properties = event.properties.filterNotNull()
        val (userProperties, eventProperties) = properties.partition { it.scope == EventProperty.PropertyScope.User }
        FS.event(event.fullStoryName, eventProperties.namedBy { it.fullStoryName })
        if (userProperties.isNotEmpty()) FS.setUserVars(userProperties.namedBy { it.fullStoryName })
        if (event.appsFlyerEventName.isNotEmpty()) logEvent(event.appsFlyerEventName, properties.namedBy { it.appsFlyerName })
        if (event.isToTalsano) StorageProvider.event(event.fullStoryName)
    }

    /** Reports each destination [navController] shows as a screen view of [screenName]. */
    @Composable
    fun trackScreen(navController: NavController, screenName: String) {
        DisposableEffect(navController, screenName) {
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    mapOf(FirebaseAnalytics.Param.SCREEN_NAME to destination.route, FirebaseAnalytics.Param.SCREEN_CLASS to screenName),
                )
            }
            navController.addOnDestinationChangedListener(listener)
            onDispose { navController.removeOnDestinationChangedListener(listener) }
        }
    }

    private fun List<EventProperty>.namedBy(name: (EventProperty) -> String?): Map<String, Any?> =
        mapNotNull { property -> name(property)?.let { it to property.value } }.toMap()

    private fun logEvent(name: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        params.forEach { (key, value) ->
            when (value) {
                null -> Unit
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        // Firebase is configured from the build's google-services settings; without them the
        // event is only logged, as the app does with its other Firebase calls.
        try {
            Firebase.analytics.logEvent(name, bundle)
        } catch (t: Throwable) {
            AppLog.warn("analytics event $name not sent: ${t.message}")
        }
    }
}
