package zoom

/** What a feed card needs from the screen that shows it, and what it tells back. */
interface Zoomable {
    /** Bounds of the card's media: at most [maxMediaHeightPx] tall when set. */
    data class FeedCardLayoutParams(val maxMediaHeightPx: Int? = null)

    fun interface ZoomStateListener {
        fun onZoomStateChanged(zooming: Boolean)
    }
}
