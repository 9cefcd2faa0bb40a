package ui.types

/**
 * Enum to control dismiss behavior of the in-app message.
 * - AUTO_DISMISS: dismissed automatically
 * - SWIPE: dismissed by swiping
 * - MANUAL: dismissed manually by the user
 */
enum class DismissType {
    AUTO_DISMISS,
    SWIPE,
    MANUAL
}
