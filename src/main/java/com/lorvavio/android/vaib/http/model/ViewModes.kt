package com.lorvavio.android.vaib.http.model

/** How a list of posts was shown when the user acted on one; value is the tracked name. */
enum class EventViewMode(val value: String) { LIST("List"), GRID("Grid"), REEL("Reel") }

/** How a page shows its posts; pageValue is the tracked name. */
enum class PageViewMode(val pageValue: String) { LIST("List"), GRID("Grid") }

