/*
 * Drives a status filter screen for operation history. start picks the statuses for the current
 * operation type category, and only the visible ones are offered in the list. Selection state
 * starts from the interactor's saved status filter. showLoader or selectStatus change the
 * selection. hideLoader writes the selection back into the interactor's filters and shows page -1.
 * All three lists and the selection live only in this presenter until hideLoader copies the
 * selection out.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.DEFAULT_STATUS_FILTER
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatus
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatusCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationTypeCategory

class OperationTraysHistoryFilterPresenter(private val retrieveOperationsUseCase: OperationTraysViewInteractor,
                                           schedulerProvider: SchedulerProvider)
    : BasePresenter<OperationTraysViewHistoryStatusFilterView>(schedulerProvider), OperationTraysView4 {

    /**
     * Every status for the current category, including hidden ones; default-status lookup searches
     * this list.
     */
    private var allStatuses: List<OperationTraysViewOperationStatus> = emptyList()
    /**
     * Only the visible subset of allStatuses; this is what getStatusList exposes.
     */
    private var filteredStatuses: List<OperationTraysViewOperationStatus> = emptyList()
    /**
     * Read once at construction, so a later change to the interactor's filter is not seen here.
     */
    private var selectedStatus: OperationTraysViewOperationStatus = retrieveOperationsUseCase.filters.statusFilter

    fun getAllStatuses(): List<OperationTraysViewOperationStatus> = allStatuses

    fun setFilteredStatuses(value: List<OperationTraysViewOperationStatus>) {
        filteredStatuses = value
    }

    /**
     * Setting all statuses always recomputes filteredStatuses, so the two lists stay in step.
     */
    fun setAllStatuses(value: List<OperationTraysViewOperationStatus>) {
        allStatuses = value
        setFilteredStatuses(value.filter { it.visible })
    }

    /**
     * Each selection change also calls view.showNext.
     */
    fun setSelectedStatus(value: OperationTraysViewOperationStatus) {
        selectedStatus = value
        view.showNext()
    }

    override fun start() {
        // ORDER, FILE, DEBIT and BENEFICIARY get their own status category; any other type
        // category gets every status value.
        setAllStatuses(when (retrieveOperationsUseCase.filters.typeFilter.category) {
            OperationTraysViewOperationTypeCategory.ORDER -> OperationTraysViewOperationStatus.fromCategory(OperationTraysViewOperationStatusCategory.ORDER)
            OperationTraysViewOperationTypeCategory.FILE -> OperationTraysViewOperationStatus.fromCategory(OperationTraysViewOperationStatusCategory.FILE)
            OperationTraysViewOperationTypeCategory.DEBIT -> OperationTraysViewOperationStatus.fromCategory(OperationTraysViewOperationStatusCategory.DEBIT)
            OperationTraysViewOperationTypeCategory.BENEFICIARY -> OperationTraysViewOperationStatus.fromCategory(OperationTraysViewOperationStatusCategory.BENEFICIARY)
            else -> OperationTraysViewOperationStatus.values().toList()
        })

        view.showNext()
    }

    override fun showLoader() {
        // DEFAULT_STATUS_FILTER is used when present in allStatuses, even if hidden; otherwise the
        // first visible status is used. If no status is visible, indexing [0] throws
        // IndexOutOfBoundsException.
        setSelectedStatus(allStatuses.firstOrNull { it == DEFAULT_STATUS_FILTER } ?: getStatusList()[0])
        view.showNext()
    }

    override fun hideLoader() {
        // copy keeps every other filter field and replaces only statusFilter with the current
        // selection.
        retrieveOperationsUseCase.filters = retrieveOperationsUseCase.filters.copy(statusFilter = getCurrentStatus())
        view.showPageAt(-1)
    }

    override fun showError() {
        view.showHome()
    }

    override fun selectStatus(selectedFilter: OperationTraysViewOperationStatus) {
        setSelectedStatus(selectedFilter)
        view.showNext()
    }

    override fun getStatusList(): List<OperationTraysViewOperationStatus> = filteredStatuses

    override fun getCurrentStatus(): OperationTraysViewOperationStatus = selectedStatus
}
