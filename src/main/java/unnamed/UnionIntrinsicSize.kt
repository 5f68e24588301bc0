/*
 * Combines two i0 values into one, where each overridden method returns the larger of the two
 * operands' results. Equality and hashing depend on the order of the operands, so (a ∪ b) and (b ∪
 * a) are different objects.
 */
package unnamed

import androidx.compose.foundation.layout.i0
import kotlin.math.max
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

private class UnionIntrinsicSize(
    private val first: i0,
    private val second: i0
) : i0 {
    override fun a(density: Density) =
        max(first.a(density), second.a(density))

    override fun b(density: Density, layoutDirection: LayoutDirection) =
        max(
            first.b(density, layoutDirection),
            second.b(density, layoutDirection)
        )

    override fun c(density: Density) =
        max(first.c(density), second.c(density))

    override fun d(density: Density, layoutDirection: LayoutDirection) =
        max(
            first.d(density, layoutDirection),
            second.d(density, layoutDirection)
        )

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is UnionIntrinsicSize -> false
        // Operands are compared by position and not as an unordered pair.
        other.first != first -> false
        other.second != second -> false
        else -> true
    }

    /**
     * This hash depends on order. For example, operand hashes 2 and 3 give 2 + 31·3 = 95, but
     * swapped they give 3 + 31·2 = 65.
     */
    override fun hashCode(): Int =
        first.hashCode() + 31 * second.hashCode()

    override fun toString(): String = "($first ∪ $second)"
}
