/*
 * Lists the two layouts, GRAPHIC and TOP, a message can use.
 */
package ui.types

enum class MessageLayout {
    GRAPHIC,
    TOP
}
