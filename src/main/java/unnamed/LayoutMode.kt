/*
 * Two layout modes, SIMPLE and STANDING; no behaviour is attached here.
 */
package unnamed

enum class LayoutMode {
    SIMPLE,
    STANDING
}
