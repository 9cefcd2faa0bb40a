package com.lorvavio.android.vaib.datatracking

import androidx.compose.runtime.staticCompositionLocalOf
import com.lorvavio.android.vaib.base.TrackedPage

/** The tracked page a composition is shown in, for page properties set from inside it; null outside one. */
val localTrackedPage = staticCompositionLocalOf<TrackedPage?> { null }
