/*
 * Contract for components that mark and query selection by integer position.
 */
package app.selection

interface Selectable {
    fun setSelected(position: Int)

    fun isSelected(position: Int): Boolean
}
