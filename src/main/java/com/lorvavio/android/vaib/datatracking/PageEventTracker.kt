package com.lorvavio.android.vaib.datatracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import app.navigation.notifySurveyEnd
import app.navigation.notifySurveyStart
import app.navigation.restoreFsPage
import app.navigation.startPage
import com.fullstory.FSPage
import com.lorvavio.android.vaib.base.TrackedPage

/** The tracked page (fragment or activity) that hosts the composition. */
val localTrackedPage = staticCompositionLocalOf<TrackedPage?> { null }

/**
 * Tracks a Compose page as the base classes track theirs: while it is shown it is the FullStory
 * page of [eventPageKind] and its surveys may show.
 */
@Composable
fun PageEventTracker(eventPageKind: EventPageKind) {
    DisposableEffect(eventPageKind) {
        val page = ComposePage(eventPageKind)
        page.restoreFsPage(null)
        page.startPage()
        page.notifySurveyStart()
        onDispose { page.notifySurveyEnd() }
    }
}

private class ComposePage(override val pageKind: EventPageKind) : TrackedPage {
    override var fullStoryPage: FSPage? = null
}
