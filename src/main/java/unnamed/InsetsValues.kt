/*
 * Holds left, top, right and bottom integer offsets as one immutable value.
 */
package unnamed

data class InsetsValues(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
