package ui.types

/**
 * Each value picks what a tap on the message triggers.
 */
enum class ClickAction {
    NEWS_FEED,  // Mở màn news feed
    URI,        // Mở URI/URL
    NONE        // Không làm gì
}
