package ui.types

/** Vertical position where the in-app notification should appear on screen */
enum class VerticalPosition {
    TOP,
    BOTTOM
}
