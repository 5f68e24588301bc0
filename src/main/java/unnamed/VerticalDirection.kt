/*
 * Maps TOP to the direction value -1 and BOTTOM to 0.
 */
package unnamed

enum class VerticalDirection(val direction: Int) {
    TOP(-1),
    BOTTOM(0)
}
