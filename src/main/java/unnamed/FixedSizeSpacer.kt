package unnamed

import androidx.compose.ui.graphics.d
import androidx.compose.ui.layout.l

/**
 * An empty [l] that expands to the given [width] and [height] size.
 */
private class FixedSizeSpacer(width: Int, height: Int) : l() {
    init {
        j1(pa4.a(width, height))
    }

    /**
     * Placement draws nothing, since the spacer has no content.
     */
    override fun h1(position: Long, zIndex: Float, layerBlock: ((d) -> Unit)?) {
        // no-op
    }

    /**
     * Returns Int.MIN_VALUE for every alignment line queried.
     */
    override fun s0(alignmentLine: ho): Int = Int.MIN_VALUE
}
