/*
 * Holds a window's docked flag, left offset, width and height.
 */
package unnamed

class WindowLayout(
    val isDocked: Boolean,
    val left: Int,
    val width: Int,
    val height: Int,
)
