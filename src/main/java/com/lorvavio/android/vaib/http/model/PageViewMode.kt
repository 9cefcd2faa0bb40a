package com.lorvavio.android.vaib.http.model

/** How a page lays out its posts; [pageValue] names it for page tracking. */
enum class PageViewMode(val pageValue: String) {
    Grid("Grid"),
    List("List"),
}
