package unnamed

import fr.lantabex.pulsar.accountsblueb2b.ui.operations.filter.OperationsFilterPresenter

/**
 * View side of the operations filter, driven by OperationsFilterPresenter.
 */
interface OperationFilterView : PresenterHolder<OperationsFilterPresenter> {
    fun showProOnly(isPro: Boolean)
    fun showFilters(isPro: Boolean, filterValues: List<String>)
    fun showCategories(filterCode: FilterCode, categories: List<String>)
}
