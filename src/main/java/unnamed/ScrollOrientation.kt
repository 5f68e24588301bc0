/*
 * Names the scroll axes: vertical, horizontal, or both of them.
 */
package unnamed

enum class ScrollOrientation {
    Vertical,

    Horizontal,

    Both
}
