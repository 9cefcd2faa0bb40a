package ui.types

/**
 * Horizontal alignment where the in-app notification should appear on screen.
 */
enum class HorizontalAlignment {
    START, // leading edge
    CENTER,
    END    // trailing edge
}
