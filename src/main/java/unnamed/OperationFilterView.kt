/*
 * View contract for the operations filter screen, exposing its presenter and the calls that show
 * the pro-only flag, applied filters, categories and load errors.
 */
package unnamed

import fr.lantabex.pulsar.accountsblueb2b.ui.operations.filter.OperationsFilterPresenter

interface OperationFilterView : PresenterHolder<OperationsFilterPresenter> {
    fun showProOnly(isPro: Boolean)
    fun showFilters(applied: Boolean, selectedOperationsTypes: List<String>)
    fun showCategories(model: FilterCode, operationsTypesFilter: List<String>)

    /** Shows the error of a failed load. */
    fun showError(throwable: Throwable)
}
