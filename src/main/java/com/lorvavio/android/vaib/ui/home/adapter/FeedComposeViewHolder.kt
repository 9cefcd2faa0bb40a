/*
 * Base RecyclerView holder whose item view is a ComposeView. bind sets that view's content to the
 * subclass's FeedContent wrapped in OvAppTheme. Subclasses read the page kind and the optional
 * click handler from the shared protected fields.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.ixdetra.OvAppTheme
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.ui.home.FeedItem

abstract class FeedComposeViewHolder<T : FeedItem>(
    protected val eventPageKind: EventPageKind?,
    parent: ViewGroup,
    protected val onClick: ((T) -> Unit)? = null
) : RecyclerView.ViewHolder(
    ComposeView(parent.context).apply {
        /**
         * Keeps the composition alive through detach and recycling, disposing it only when the
         * view tree's lifecycle is destroyed.
         */
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
) {

    fun bind(dto: T) {
        (itemView as ComposeView).setContent {
            OvAppTheme {
                FeedContent(dto)
            }
        }
    }

    @Composable
    protected abstract fun FeedContent(dto: T)

    fun recycle() {}
}
