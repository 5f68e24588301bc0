/*
 * Contract for a view that can show and hide a loading state.
 */
package unnamed

interface ActionView2 : BaseView<AggregationBankListView> {

    fun showLoading()

    fun hideLoading()
}
