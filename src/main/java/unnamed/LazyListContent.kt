/*
 * Scrollable content backed by a LazyListState that reports visible item indices.
 */
package unnamed

interface LazyListContent : ScrollableContent {
    val lazyListState: androidx.compose.foundation.lazy.LazyListState

    fun getVisibleIndices(): List<Int>
}
