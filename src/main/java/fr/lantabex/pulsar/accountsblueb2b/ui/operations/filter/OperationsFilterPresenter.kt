/*
 * Declares the calls the filter activity makes on its presenter: category and initial selection
 * setup, row taps, reset, apply and close.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.operations.filter

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import unnamed.AccountsBlueIntradayOperationFilterEntry
import unnamed.OperationFilterView
import unnamed.ViewPresenter

interface OperationsFilterPresenter : ViewPresenter<OperationFilterView> {

    fun applyFilter()

    /**
     * applied defaults to false, so the activity's no-argument calls report applied = false.
     */
    fun onClose(applied: Boolean = false)

    fun setCategory(category: IntradayDomainStatus)

    fun operationsTypesFilter(accountsBlueIntradayOperationsFilterEntry: AccountsBlueIntradayOperationFilterEntry)

    fun reset()

    fun setSelectedTypes(types: List<String>)

}
