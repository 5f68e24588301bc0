package unnamed

import androidx.compose.foundation.lazy.LazyListState

class LazyListScrollAdapter(private val state: LazyListState) : ListScrollState {

    override val firstVisibleItemIndex: Int
        get() = state.l()

    override val firstVisibleItemScrollOffset: Int
        get() = state.o().a()

    override fun hasVisibleItems(): Boolean =
        state.o().b().isNotEmpty()

    /**
     * last() throws on an empty list; check hasVisibleItems() first.
     */
    override fun getLastVisibleItemIndex(): Int =
        state.o().b().last().index

    override fun scrollToTop() {
        // Does nothing when t() returns null.
        state.t()?.f()
    }
}
