package unnamed

/**
 * A view that shows a list loaded page by page.
 */
interface PagedListView<P : BaseView<*>> : PresenterHolder<P> {

    /**
     * Receives the whole list on every load; [firstPage] tells the first successful load.
     */
    fun showItems(items: List<UiModel>, firstPage: Boolean)

    fun showError(throwable: Throwable)

    /** Shown when a load brings no item. */
    fun showEmptyState()

    /** Called once the first page is on screen. */
    fun onPageShown() {}
}
