/*
 * View contract for a filter screen: item rows, a count, loading state.
 */
package unnamed

interface CompanyMandatesFilterView :
    ViewPresenter<LimitEditView> {

    fun showItem(title: String, selected: Boolean)

    fun showCount(count: Int)

    fun showLoading()

    fun hideLoading()
}
