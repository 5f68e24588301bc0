package unnamed
import androidx.compose.ui.semantics.CollectionInfo

interface ScrollableState {
    /**
     * Both scroll calls suspend, so they must be called from a coroutine.
     */
    fun getScrollInfo(): CollectionInfo
    /**
     * Scroll to given item
     */
    suspend fun scrollToItem(index: Int)

    /**
     * Scroll by [delta].
     *
     * @param delta delta to scroll by
     */
    suspend fun scrollBy(delta: Float)

    val scrollOffset: Float

    val isScrollInProgress: Boolean
}
