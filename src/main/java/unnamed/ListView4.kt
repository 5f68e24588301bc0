/*
 * View contract adding empty-state toggling, refresh and load-more queries to a BiometryView-bound
 * base.
 */
package unnamed

interface ListView4 : BaseView<BiometryView> {
    fun showEmpty()
    fun hideEmpty()
    fun refresh()
    fun isRefreshing(): Boolean
    fun canLoadMore(): Boolean
}
