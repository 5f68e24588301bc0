/*
 * Throws an IllegalStateException when a lazy list cannot lay out items beyond its bounds in the
 * requested direction.
 */
package unnamed

private fun throwUnsupportedBounds(): Nothing = error(
    "Lazy list does not support beyond bounds layout for the specified direction"
)

fun unsupportedBoundsError(): Nothing {
    throwUnsupportedBounds()
}
