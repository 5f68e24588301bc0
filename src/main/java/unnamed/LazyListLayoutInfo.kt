/*
 * Exposes stored list-measurement values through the PagedItems and CountedSurface interfaces.
 * Size, alignment counts and clear go straight to the wrapped measureResult, while page size,
 * items, start index and total count are read from constructor values.
 */
package unnamed
import androidx.compose.ui.layout.AlignmentLine

class LazyListLayoutInfo(
    val firstVisibleItem: LazyListMeasuredItem?,
    val firstVisibleItemScrollOffset: Int,
    val canScrollForward: Boolean,
    val consumedScroll: Float,
    private val measureResult: CountedSurface,
    private val visibleItemsInfo: List<Cursor2>,
    private val viewportStartOffset: Int,
    private val viewportEndOffset: Int,
    private val totalItemsCount: Int,
    private val reverseLayout: Boolean,
    private val orientation: Orientation2,
    private val afterContentPadding: Int,
    private val mainAxisItemSpacing: Int,
) : PagedItems, CountedSurface {
    /**
     * Reports the full item count, not only the visible items.
     */
    override val pageSize: Int
        get() = totalItemsCount

    override val items: List<Cursor2>
        get() = visibleItemsInfo

    /**
     * Clearing is forwarded, because this object keeps no state of its own to reset.
     */
    override fun clear() {
        measureResult.clear()
    }

    override val startIndex: Int
        get() = afterContentPadding

    override val totalCount: Int
        get() = viewportEndOffset

    override val height: Int
        get() = measureResult.height

    override val width: Int
        get() = measureResult.width

    override val countsByType: Map<AlignmentLine, Int>
        get() = measureResult.countsByType
}
