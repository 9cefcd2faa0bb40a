/*
 * Tracking description of a page: properties default to empty and the kind to null, and each
 * implementer must hold a FullStory page.
 */
package com.lorvavio.android.vaib.base

import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageProperty
import com.fullstory.FSPage

interface TrackedPage {

    val pageProperties: List<PageProperty>
        get() = emptyList()

    val pageKind: EventPageKind?
        get() = null

    var fullStoryPage: FSPage?
}
