/*
 * Enumerates six message kinds, from slide-up and modal to HTML and control.
 */
package ui.types

enum class MessageType {
    SLIDEUP,
    MODAL,
    FULL,
    HTML_FULL,
    HTML,
    CONTROL
}
