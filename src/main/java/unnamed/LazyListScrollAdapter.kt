package unnamed

import androidx.compose.foundation.lazy.LazyListState

class LazyListScrollAdapter(private val state: LazyListState) : ListScrollState {

    override val firstVisibleItemIndex: Int
        get() = state.firstVisibleItemIndex

    override val firstVisibleItemScrollOffset: Int
        get() = state.firstVisibleItemScrollOffset

    override fun hasVisibleItems(): Boolean =
        state.layoutInfo.visibleItemsInfo.isNotEmpty()

    /**
     * last() throws on an empty list; check hasVisibleItems() first.
     */
    override fun getLastVisibleItemIndex(): Int =
        state.layoutInfo.visibleItemsInfo.last().index

    override fun scrollToTop() {
        // Jumps to the first item at offset 0, without animation, on the next measure pass.
        state.requestScrollToItem(0)
    }
}
