/*
 * Holds the filter screen's state between the activity and the repository: the category to query,
 * the selection shown on rows and the selection to return. Start, each row tap and reset reload
 * the operation types for the category and push them to the view with the current selection, while
 * apply and close hand the returned selection back through showFilters. setCategory must run
 * before start or any reload, because category is lateinit and reading it unset throws.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.operations.filter

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import timber.log.Timber
import unnamed.AccountsBlueIntradayOperationFilterEntry
import unnamed.BasePresenter
import unnamed.OperationFilterView
import unnamed.Repository
import unnamed.SchedulerProvider

internal class OperationsFilterPresenterImpl(
    schedulerProvider: SchedulerProvider,
    private val useCase: Repository
) : BasePresenter<OperationFilterView>(schedulerProvider), OperationsFilterPresenter {

    private lateinit var category: IntradayDomainStatus
    private var selectedTypes: List<String> = emptyList()
    private var appliedTypes: List<String> = emptyList()

    override fun applyFilter() {
        // Syncs the shown selection to the last tapped list and returns that list with applied set
        // to false.
        setSelectedTypes(appliedTypes)
        view.showFilters(applied = false, selectedOperationsTypes = appliedTypes)
    }

    override fun setCategory(category: IntradayDomainStatus) {
        this.category = category
    }

    override fun operationsTypesFilter(accountsBlueIntradayOperationsFilterEntry: AccountsBlueIntradayOperationFilterEntry) {
        // Compared against the previous selection before it is overwritten below; the button
        // enables only when the tapped entry's list differs and is not empty, so an empty list
        // always disables it.
        view.showProOnly(
            selectedTypes != accountsBlueIntradayOperationsFilterEntry.operationsTypeFilter &&
                accountsBlueIntradayOperationsFilterEntry.operationsTypeFilter.isNotEmpty()
        )
        setSelectedTypes(accountsBlueIntradayOperationsFilterEntry.operationsTypeFilter)
        // Reloads so the rows are rebuilt against the new selection.
        loadOperationTypes()
        // Stored separately so that applyFilter and onClose return the last tapped list.
        appliedTypes = accountsBlueIntradayOperationsFilterEntry.operationsTypeFilter
    }

    override fun reset() {
        setSelectedTypes(emptyList())
        appliedTypes = emptyList()
        // Both lists are cleared before the reload so the rows render unselected.
        loadOperationTypes()
        view.showProOnly(false)
    }

    override fun setSelectedTypes(types: List<String>) {
        selectedTypes = types
    }

    override fun start() {
        loadOperationTypes()
    }

    private fun loadOperationTypes() {
        // Errors are logged and passed to the view. On success, selectedTypes is read when the
        // callback runs, not when the load starts.
        useCase.getOperationTypes(category).execute(
            onSuccess = { view.showCategories(it, selectedTypes) },
            onError = {
                Timber.e(it, "Fail to load operation types")
                view.showError(it)
            }
        )
    }

    override fun onClose(applied: Boolean) {
        view.showFilters(applied = applied, selectedOperationsTypes = appliedTypes)
    }
}
