package unnamed

/**
 * Scroll position of a list, as LazyListScrollAdapter reads it from a LazyListState.
 */
interface ListScrollState {
    val firstVisibleItemIndex: Int

    val firstVisibleItemScrollOffset: Int

    fun hasVisibleItems(): Boolean

    fun getLastVisibleItemIndex(): Int

    fun scrollToTop()
}
