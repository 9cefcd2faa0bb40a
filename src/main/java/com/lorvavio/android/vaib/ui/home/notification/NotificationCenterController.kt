/*
 * Feeds a paged notification list into an Epoxy controller. An AsyncPagingDataDiffer holds the
 * pages, and every insert, removal, move or change it reports triggers a full model rebuild. The
 * fragment submits PagingData through this class, reads load states, the count and the loaded
 * items, and asks for a refresh.
 */
package com.lorvavio.android.vaib.ui.home.notification

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController

/** Builds a row model for each loaded item of the center's paged list. */
internal class NotificationCenterController(
    private val onItemClick: (NotificationItem) -> Unit,
) : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(
        diffCallback = object : DiffUtil.ItemCallback<NotificationItem>() {
            // Both checks use equality, so an edited item counts as a different item: a removal
            // plus an insertion, not a change.
            override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem == newItem
        },
        updateCallback = object : ListUpdateCallback {
            // The reported positions are ignored, because buildModels walks the whole list each
            // time.
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
    )

    val loadStateFlow get() = differ.loadStateFlow

    val itemCount: Int get() = differ.itemCount

    /**
     * Returns only the loaded items; placeholders are left out.
     */
    fun items(): List<NotificationItem> = differ.snapshot().items

    suspend fun submitData(data: PagingData<NotificationItem>) = differ.submitData(data)

    fun refresh() = differ.refresh()

    override fun buildModels() {
        for (position in 0 until differ.itemCount) {
            // Reading an item tells the pager how far the list is shown, so it loads the next page.
            val item = differ.getItem(position) ?: continue
            // Model ids are positions, so a row's id follows its place in the list, not the
            // notification it shows.
            NotificationItemModel()
                .id(position.toLong())
                .setItem(item)
                .setOnItemClick(onItemClick)
                .addTo(this)
        }
    }
}
