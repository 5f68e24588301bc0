/*
 * Combines two instances by subtracting, for each of the four values, the excluded one from the
 * included one, never going below zero.
 */
package unnamed

import androidx.compose.foundation.layout.i0
import androidx.compose.ui.unit.Density

internal class ExcludedInsets(
    private val included: i0,
    private val excluded: i0
) : i0 {
    /**
     * The result is clamped at zero: included 10 and excluded 24 give 0 rather than -14.
     */
    override fun a(density: Density): Int = (included.a(density) - excluded.a(density)).coerceAtLeast(0)
    /**
     * Direction-dependent values pass the same layout direction to both inputs before subtracting.
     */
    override fun b(density: Density, layoutDirection: TextDirection2): Int =
        (included.b(density, layoutDirection) - excluded.b(density, layoutDirection)).coerceAtLeast(0)

    override fun c(density: Density): Int = (included.c(density) - excluded.c(density)).coerceAtLeast(0)
    override fun d(density: Density, layoutDirection: TextDirection2): Int =
        (included.d(density, layoutDirection) - excluded.d(density, layoutDirection)).coerceAtLeast(0)

    /**
     * Equality and hash use both inputs in order, so swapping them gives a different value.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other)
            true
        else if (other !is ExcludedInsets)
            false
        else if (other.included != included || other.excluded != excluded) false else true

    override fun hashCode(): Int = included.hashCode() * 31 + excluded.hashCode()
    override fun toString(): String = "($included - $excluded)"
}
