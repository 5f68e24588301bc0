/*
 * View contract for a status filter over operation history: loader visibility, status selection,
 * errors, and the offered and current statuses.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatus

interface OperationTraysView4 : ViewPresenter<OperationTraysViewHistoryStatusFilterView> {

    fun showLoader()

    fun hideLoader()

    fun selectStatus(status : OperationTraysViewOperationStatus)

    fun showError()

    fun getStatusList(): List<OperationTraysViewOperationStatus>

    fun getCurrentStatus(): OperationTraysViewOperationStatus
}
