package com.lorvavio.android.vaib.utils.compose

import androidx.paging.compose.LazyPagingItems

/** The item at [index], null while it isn't loaded or past the end; reading it asks for nearby pages. */
fun <T : Any> LazyPagingItems<T>.itemAtOrNull(index: Int): T? = if (index in 0 until itemCount) get(index) else null
