/*
 * Holds four ripple alpha values with value equality, hashing and a readable string form.
 */
package unnamed

class RippleAlpha(
    val draggedAlpha: Float, val focusedAlpha: Float,
    val hoveredAlpha: Float, val pressedAlpha: Float
) {
    override fun equals(other: Any?): Boolean {
        // The identity check skips the four field comparisons for the same instance.
        if (this === other) return true
        if (other !is RippleAlpha) return false
        if (draggedAlpha != other.draggedAlpha) return false
        if (focusedAlpha != other.focusedAlpha) return false
        if (hoveredAlpha != other.hoveredAlpha) return false
        return pressedAlpha == other.pressedAlpha
    }

    override fun hashCode(): Int {
        // Combines the four float hashes with the multiplier 31 in declaration order, covering the
        // same fields that equals compares.
        return ((draggedAlpha.hashCode() * 31 + focusedAlpha.hashCode()) * 31 + hoveredAlpha.hashCode()) * 31 +
            pressedAlpha.hashCode()
    }

    override fun toString(): String {
        return "RippleAlpha(draggedAlpha=$draggedAlpha, focusedAlpha=$focusedAlpha, hoveredAlpha=$hoveredAlpha, pressedAlpha=$pressedAlpha)"
    }
}
