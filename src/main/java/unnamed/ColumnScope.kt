package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * These Modifier extensions are only callable where this scope is the receiver.
 */
interface ColumnScope {

    /**
     * Sizes the element in proportion to [weight] among its weighted siblings.
     * When [fill] is `true`, the element takes all the space allocated to it.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier

    /**
     * Aligns the element horizontally with [alignment].
     */
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier
}
