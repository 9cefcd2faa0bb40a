package app.navigation

import android.os.Bundle
import android.util.Log

import app.extension.getParcelableCompat

import com.lorvavio.android.vaib.base.TrackedPage
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageProperty
import com.lorvavio.android.vaib.datatracking.StorageProvider
import com.fullstory.FS
import com.fullstory.FSPage

import kotlin.reflect.jvm.jvmName

import app.capture.toLogString
import logging.AppLog

/**
 * Shared by all pages in the file; only startPage sets it, so it holds the kind of the last page
 * started.
 */
private var currentPage: EventPageKind? = null

/**
 * Starts the FullStory page and remembers its kind as the currently active page.
 */
fun TrackedPage.startPage() {
    // Pages without an FSPage are neither started nor recorded as the current page.
    val fsPage = fullStoryPage ?: return
    val params = pageProperties.associate { it.name to it.value }
    AppLog.tag("[FullStory][Page]").verbose("\n\nvvvvvv page:$pageKind vvvvvv\nINIT properties: ${params.toLogString()}")
    fsPage.start()
    currentPage = pageKind
}

fun TrackedPage.notifySurveyStart() {
    val fsKind = pageKind?.fullstoryValue
    // Only survey-enabled kinds with a non-empty FullStory value are reported; this check is what
    // keeps the !! below from throwing.
    if (pageKind?.isToTalsano == true && fsKind.isNullOrEmpty().not()) {
        StorageProvider.start(surveyName = fsKind!!)
    }
}

fun TrackedPage.notifySurveyEnd() {
    val fsKind = pageKind?.fullstoryValue
    if (pageKind?.isToTalsano == true && fsKind.isNullOrEmpty().not()) {
        StorageProvider.end(surveyName = fsKind!!)
    }
}

/**
 * Updates the properties of the FullStory page. Logged as a warning when this page is not the currently active one.
 */
fun TrackedPage.updatePage(vararg properties: PageProperty) {
    // A mismatch only raises the log level to WARN; the properties are still applied.
    val isCorrectPage = pageKind == currentPage
    val pageKindMessage = if (isCorrectPage) "" else " (but currently active page: $currentPage)"
    val params = properties.associate { it.name to it.value }
    AppLog.tag("[FullStory][Page]").log(if (isCorrectPage) Log.VERBOSE else Log.WARN, "------ page:$pageKind$pageKindMessage ------\nUPDATE properties: ${params.toLogString()}")

    fullStoryPage?.updateProperties(params)
}

/**
 * Keyed by the concrete class name, so different page types saving into one Bundle do not
 * overwrite each other.
 */
private fun TrackedPage.fsPageKey() = "${this::class.jvmName}.KEY_FS_PAGE"

/**
 * Save FSPage to [outState].
 */
fun TrackedPage.saveFsPage(outState: Bundle) {
    fullStoryPage?.let { fsPage ->
        outState.putParcelable(fsPageKey(), fsPage)
    }
}

/**
 * Restore FSPage from [savedInstanceState],
 * or create a new one via [FS.page] if no saved state is present.
 */
fun TrackedPage.restoreFsPage(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
        // After a restore no new FS page is created; fullStoryPage takes whatever the bundle holds
        // under the key.
        fullStoryPage = savedInstanceState.getParcelableCompat(fsPageKey(), FSPage::class)
    } else {
        pageKind?.let {
            val pageName = it.fullstoryValue
            fullStoryPage = FS.page(pageName)
        }
    }
}

/**
 * The page functions above for callers that pass the page in.
 */
object FullStoryPageTracker {
    fun startPage(page: TrackedPage) = page.startPage()

    fun updatePage(page: TrackedPage, property: PageProperty) = page.updatePage(property)

    fun saveFsPage(page: TrackedPage, outState: Bundle) = page.saveFsPage(outState)

    fun restoreFsPage(page: TrackedPage, savedInstanceState: Bundle?) = page.restoreFsPage(savedInstanceState)

    fun notifySurveyStart(page: TrackedPage) = page.notifySurveyStart()

    fun notifySurveyEnd(page: TrackedPage) = page.notifySurveyEnd()
}
