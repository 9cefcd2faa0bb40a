/*
 * Turns a RecyclerView's scroll-state callbacks into a flow that stays open until collection
 * stops.
 */
package com.lorvavio.android.vaib.utils

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The scroll states (RecyclerView.SCROLL_STATE_*) of [recyclerView], starting with its current one. */
fun recyclerViewScrollFlow(recyclerView: RecyclerView): Flow<Int> = callbackFlow {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            trySend(newState)
        }
    }
    // The current state goes first, so a collector gets a value without waiting for the next
    // change.
    trySend(recyclerView.scrollState)
    recyclerView.addOnScrollListener(listener)
    // Cancelling the collector removes the listener, so the view does not keep calling into a
    // closed flow.
    awaitClose { recyclerView.removeOnScrollListener(listener) }
}
