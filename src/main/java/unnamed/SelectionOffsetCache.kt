package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Caches the last visible offset computed from a layout result.
 *
 * This class has internal mutable states as the cache for computed offsets.
 *
 * @property selectableId The selectableId.
 * @property coordinatesCallback The callback function to get the layout coordinates.
 * @property layoutResultCallback The callback function to get the layout result.
 */
internal class SelectionOffsetCache(
    private val selectableId: Long,
    private val coordinatesCallback: () -> LayoutCoordinates?,
    private val layoutResultCallback: () -> rb9?,
) : Countable {
    /**
     * The -1 is never returned, because the first call always recomputes while lastLayoutResult is
     * still null.
     */
    private var lastOffset = -1
    private var lastLayoutResult: rb9? = null

    /**
     * Synchronized so lastOffset and lastLayoutResult change together. Reference identity, not
     * equality, decides whether to recompute, so an equal but new layout result recomputes.
     */
    @Synchronized
    private fun updateLastVisibleOffset(layoutResult: rb9): Int {
        // Recompute only when the layout result changed.
        if (lastLayoutResult !== layoutResult) {
            val lastLine =
                if (layoutResult.e() && !layoutResult.v().e()) {
                    val lineForVerticalPosition =
                        layoutResult.q(
                            PackedSize.getHeight(layoutResult.A()),
                        )
                    // Clamped to m() - 1 so the index never goes past the last line.
                    var currentLine =
                        lineForVerticalPosition.coerceAtMost(layoutResult.m() - 1)
                    // Step back while the line's bottom reaches the layout height.
                    while (
                        currentLine >= 0 &&
                        layoutResult.u(currentLine) >=
                            PackedSize.getHeight(layoutResult.A())
                    ) {
                        currentLine--
                    }
                    currentLine.coerceAtLeast(0)
                } else {
                    layoutResult.m() - 1
                }
            lastOffset = layoutResult.n(lastLine, true)
            lastLayoutResult = layoutResult
        }

        return lastOffset
    }

    /**
     * Returns 0 when the callback yields no layout result; otherwise returns the cached or
     * recomputed offset.
     */
    override fun count(): Int =
        layoutResultCallback()?.let { layoutResult -> updateLastVisibleOffset(layoutResult) } ?: 0
}
