/*
 * Navigation contract: go back home, jump to a page position, or advance to the next.
 */
package unnamed

interface OperationTraysViewHistoryStatusFilterView : PresenterHolder<OperationTraysView4> {

    fun showHome()
    fun showPageAt(position: Int)
    fun showNext()
}
