package ui.types

/** Enum describing how an image should scale inside the layout. */
enum class ImageScaleType {
    FIT_CENTER,
    CENTER_CROP
}
