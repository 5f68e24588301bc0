/*
 * Contract the intraday operations screen implements for its presenter: title, filter launching
 * and count, list rendering, errors and closing.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.operations

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import unnamed.Message
import unnamed.OperationsView
import unnamed.ValueObject
import unnamed.PresenterHolder

interface IntradayOperationsView : PresenterHolder<OperationsView> {

    fun showTitle(title: Message)

    fun openFilters(category: IntradayDomainStatus, categoriesFilter: List<String>)

    fun showFilterCount(filters: List<String>)

    /**
     * Defaults to success, which the activity maps to RESULT_OK.
     */
    fun close(success: Boolean = true)

    /** Shows the error of a failed load. */
    fun showError(throwable: Throwable)

    fun showEntries(entries: List<ValueObject>, operationSize: Int, totalAmount: Double)
}
