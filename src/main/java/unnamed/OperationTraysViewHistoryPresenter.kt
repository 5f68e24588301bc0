/*
 * Handles the operation-type filter of a history screen. It keeps a pending type locally and
 * writes it into the interactor's shared filters only in hideLoading. start shows the type already
 * stored in the interactor. onOperationSelected and showLoading change the pending type and redraw
 * the list. Only types flagged visible are offered.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.DEFAULT_TYPE_FILTER
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewHistoryFilters
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatus
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType

class OperationTraysViewHistoryPresenter(
    private val retrieveOperationsUseCase: OperationTraysViewInteractor,
    scheduler: SchedulerProvider
) : BasePresenter<OperationTraysView8>(scheduler), OperationTraysView6 {

    /**
     * Computed once at construction. If no type is visible and none matches the default,
     * showLoading's visibleTypes[0] throws.
     */
    private val visibleTypes = OperationTraysViewOperationType.values().filter { it.visible }.toList()

    /**
     * Seeded from the interactor when the presenter is created. Later changes stay local until
     * hideLoading.
     */
    private var typeFilter = retrieveOperationsUseCase.filters.typeFilter

    override fun hideLoading() {
        // Commits the pending type. A beneficiary-addition type clears the account filter to null,
        // and any other type keeps the current one.
        retrieveOperationsUseCase.filters =
            retrieveOperationsUseCase.filters.copy(
                accountFilter = if (typeFilter.isBeneficiaryAddition) null else retrieveOperationsUseCase.filters.accountFilter,
                typeFilter = typeFilter
            )
        view.showCount(-1)
    }

    override fun onOperationSelected(selectedFilter: OperationTraysViewOperationType) {
        setTypeFilter(selectedFilter)
        // The status reset to ALL reaches the interactor at once, while the type still waits for
        // hideLoading.
        retrieveOperationsUseCase.filters = retrieveOperationsUseCase.filters.copy(statusFilter = OperationTraysViewOperationStatus.ALL)
        view.showFilter(typeFilter, visibleTypes)
    }

    override fun start() {
        // Shows the committed type from the interactor, not the local pending one.
        view.showFilter(retrieveOperationsUseCase.filters.typeFilter, visibleTypes)
    }

    override fun showLoading() {
        // Picks the visible type whose typeName matches DEFAULT_TYPE_FILTER, otherwise the first
        // visible type.
        setTypeFilter(
            visibleTypes.find { it.typeName == DEFAULT_TYPE_FILTER.typeName }
                ?: visibleTypes[0]
        )
    }

    fun setTypeFilter(value: OperationTraysViewOperationType) {
        typeFilter = value
        view.showFilter(typeFilter, visibleTypes)
    }
}
