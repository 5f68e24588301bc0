package unnamed

/**
 * Loading state is toggled by explicit show and hide calls.
 */
interface ActionView : BaseView<AggregationBankListView> {

    fun showLoading()

    fun hideLoading()
}
