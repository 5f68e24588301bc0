/*
 * Loads intraday operations for one status, applies the selected category filter, and pushes
 * grouped rows, totals and the filter count to the view. start must run after category is set: it
 * tags analytics, sets the title, then subscribes. filterSubject holds the current selection,
 * starting empty. showAccounts replaces it, and showEmpty reads it to open the filter screen.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.operations

import fr.lantabex.pulsar.accountsblueb2b.R
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import timber.log.Timber
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.CategoryEntry
import unnamed.DefaultInstance
import unnamed.IntradayOperationData
import unnamed.OperationEntry
import unnamed.IntradayOperationsCategory
import unnamed.IntradayOperationsModel
import unnamed.OperationsView
import unnamed.PlaceholderEntry
import unnamed.Repository
import unnamed.AnalyticsTagger
import unnamed.ValueObject
import unnamed.toMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class IntradayOperationsPresenter(schedulerProvider: SchedulerProvider,
                                  private val useCase: Repository,
                                  private val tagManager: AnalyticsTagger) :
    BasePresenter<IntradayOperationsView>(schedulerProvider), OperationsView {

    /**
     * A BehaviorSubject, so blockingFirst in showEmpty returns the latest selection at once and
     * combineLatest has a filter value from the start.
     */
    private val filterSubject: Subject<List<String>> = BehaviorSubject.createDefault<List<String>>(emptyList())

    override lateinit var category: IntradayDomainStatus

    override fun start() {
        // ESTIMATED sets a title without an analytics tag, and any other status sets neither.
        when (category) {
            IntradayDomainStatus.RECORDED ->
            {
                tagManager.tag("comptes_application_Pageload_comptes:intraday:synthese")
                view.showTitle(R.string.looms_accounts_intraday_title.toMessage())
            }
            IntradayDomainStatus.IN_PROGRESS ->
            {
                tagManager.tag("comptes_application_Pageload_comptes:intraday:operationsencoursdetraitement")
                view.showTitle(R.string.looms_accounts_intraday_in_progress_title.toMessage())
            }
            IntradayDomainStatus.ESTIMATED ->
                view.showTitle(R.string.looms_accounts_intraday_estimation_title.toMessage())
            else -> {}
        }

        bindStreams()
    }

    private fun bindStreams() {
        // combineLatest emits once the repository emits, since the filter subject already holds a
        // value. Each later selection re-filters the last loaded model without a new repository
        // call.
        Observable.combineLatest(
                useCase.getOperations(category),
                filterSubject,
                { intradayOperationsModel, categories -> filterOperations(intradayOperationsModel, categories) }
        ).execute(
                onNext = { categories ->
                    view.showEntries(
                            entries = mapToItems(categories.categories),
                            operationSize = categories.categories.sumBy { it.operations.size },
                            totalAmount = categories.categories.sumByDouble { it.totalAmount })
                },
                onError = {
                    Timber.e(it, "Fail to load operation types")
                    view.showError(it)
                }
        )

        // Emits the initial empty list right away, so the label is set on start, then again on
        // each selection.
        filterSubject.subscribeBy(onNext = {
            view.showFilterCount(it)
        })
    }

    // Keeps every category when no filter is selected
    fun filterOperations(intradayOperationsModel: IntradayOperationsModel, filter: List<String>): IntradayOperationsModel =
            intradayOperationsModel.copy(categories = intradayOperationsModel.categories.filter {
                // With filter ["a"] only the category whose id is "a" is kept. An empty filter
                // becomes null through takeIf, and the elvis keeps every category.
                filter.takeIf { it.isNotEmpty() }?.contains(it.id) ?: true
            })

    override fun showAccounts(categoriesFilter: List<String>) {
        filterSubject.onNext(categoriesFilter)
    }

    /**
     * Sorts categories by name, then emits each header followed by one row per operation.
     * Categories B with two operations and A with one give: A header, A row, B header, B row, B
     * row. DefaultInstance operations become PlaceholderEntry rows.
     */
    fun mapToItems(categories: List<IntradayOperationsCategory>): List<ValueObject> =
            categories.sortedBy { it.name }
                    .flatMap { item ->
                        listOf(
                                CategoryEntry(
                                        name = item.name,
                                        count = item.operations.filterIsInstance<IntradayOperationData>().size),
                                *item.operations
                                        .map { operation ->
                                            when (operation) {
                                                is IntradayOperationData ->
                                                    OperationEntry(
                                                            label = operation.accountLabel,
                                                            count = operation.accountNumber,
                                                            value = operation.amount,
                                                            currency = operation.currency
                                                    )
                                                is DefaultInstance -> PlaceholderEntry
                                            }
                                        }.toTypedArray()
                        )
                    }

    override fun showEmpty() {
        view.openFilters(category, filterSubject.blockingFirst())
    }

    /**
     * Calls close with its default, so the activity finishes with RESULT_OK.
     */
    override fun hideContent() {
        view.close()
    }
}
