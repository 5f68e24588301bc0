/*
 * Runs a two-step transaction search: typed text is turned into suggestion requests, and clicking
 * a suggestion loads a page of matching transactions under a header with their count and summed
 * amount. onQueryChanged pushes text into querySubject and builds the suggestion stream through
 * start when none is running. onSuggestionClicked stores the selection and calls loadTransactions,
 * which refresh also reuses. selectedSuggestion, displayedItems, totalCount, loadedItemCount and
 * page carry state between calls and drive hasMorePages and the navigation done on a transaction
 * click.
 */
package fr.lantabex.pulsar.accounts.ui.search.classic

import unnamed.isOperationTicking
import unnamed.isTransactionDetail
import io.reactivex.rxjava3.subjects.BehaviorSubject
import unnamed.resolveStatusLabel
import unnamed.isGlobalCardPaymentTransaction
import fr.lantabex.pulsar.accounts.domain.usecase.SuggestionUseCase
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.sum
import java.util.concurrent.TimeUnit
import kotlin.text.RegexOption.IGNORE_CASE
import unnamed.AccountSearchClassicView
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.DateManager
import unnamed.DeferPaymentCalculator
import unnamed.GlobalCardPaymentInput
import unnamed.GlobalOperationSource
import unnamed.HistoryListItem
import unnamed.PainterCache
import unnamed.PaymentMethod
import unnamed.AnalyticsTagger
import unnamed.TextItem
import unnamed.TransactionNavKey
import unnamed.TransactionUiMapper
import unnamed.TransactionUIModel
import unnamed.TransactionWrapper

class ClassicSearchPresenter(
    scheduler: SchedulerProvider,
    private val searchUseCase: SuggestionUseCase,
    private val resourceWrapper: PainterCache,
    private val dateManager: DateManager,
    private val configuration: AppConfiguration,
    private val searchTransactionInput: PaymentMethod,
    private val tagManager: AnalyticsTagger,
    private val transactionHelper: DeferPaymentCalculator,
    private val pageSize: Int
) : BasePresenter<AccountSearchClassicView>(scheduler), SearchPresenter {

    /**
     * A BehaviorSubject keeps the latest query, so a subscriber added later receives it and the
     * suggestion highlighter can read querySubject.value.
     */
    private val querySubject = BehaviorSubject.create<String>()
    private var started = false
    private val minQueryLength = 2
    /**
     * When true, onQueryChanged drops exactly one incoming query and then resets the flag.
     */
    private var ignoreNextQuery = false

    private var selectedSuggestion: HistoryListItem.Suggestion? = null
    private var displayedItems: List<HistoryListItem> = emptyList()
    private var totalCount = 0
    private var loadedItemCount = 0
    override var page: Int = 0

    /**
     * Drops the active subscriptions, including the suggestion stream, and marks it stopped so the
     * next accepted query calls start again.
     */
    private fun resetLoading() {
        clearSubscriptions()
        started = false
    }

    // Returns null as soon as one transaction lacks its amount, number or date.
    private fun buildListItems(items: List<TransactionWrapper>): List<HistoryListItem>? {
        // A LinkedHashSet keeps insertion order and skips items equal to ones already added, so
        // transactions whose date labels compare equal share a single DateHeader.
        val listItems = LinkedHashSet<HistoryListItem>()
        for (item in items) {
            val amount = item.transaction.amount
            val operationNumber = item.transaction.transactionId
            val date = item.transaction.originalDate
            if (amount != null && operationNumber != null && date != null) {
                listItems.add(HistoryListItem.DateHeader(resolveStatusLabel(dateManager, date)))
                listItems.add(
                    HistoryListItem.Transaction(
                        TransactionUiMapper.map(
                            item.transaction,
                            amount,
                            operationNumber,
                            item.productName,
                            resourceWrapper,
                            configuration.isOperationTicking
                        )
                    )
                )
            } else {
                return null
            }
        }
        return listItems.toList()
    }

    /**
     * Both empty input and a single missing amount give null; for example [10, null] gives null
     * and [10, 5] gives 15.
     */
    private fun sumAmountsOrNull(amounts: List<Amount?>) =
        if (amounts.isEmpty() || amounts.any { it == null }) {
            null
        } else {
            amounts.filterNotNull().sum()
        }

    /**
     * Falls back to Amount() so the header always gets a total.
     */
    private fun sumAmounts(amounts: List<Amount?>) =
        sumAmountsOrNull(amounts) ?: Amount()

    // Highlights every occurrence of the query in the suggestion text.
    private fun TextItem.asSuggestionItem(query: String) = Regex(Regex.escape(query), IGNORE_CASE)
        .findAll(text)
        .map { it.range }
        .toList()
        .let { HistoryListItem.Suggestion(this, it) }

    companion object {}

    /**
     * Picks the analytics tag by whether a payment method filter is set.
     */
    override fun onSuggestionClicked(suggestion: HistoryListItem.Suggestion) {
        tagManager.tag(
            if (searchTransactionInput == PaymentMethod.NoPaymentMethod) {
                "comptes_application_Pageload_mescomptes-recherche"
            } else {
                "comptes_application_Pageload_rechercheeffectuee"
            }
        )

        // Set before view.clearInput, so if clearing the field reports a query change, that change
        // is swallowed instead of fetching suggestions.
        ignoreNextQuery = true
        view.showError(suggestion.suggestion.text)
        view.clearInput()
        view.showEmptyState()
        // A new selection restarts at the first page and empties displayedItems, so
        // loadTransactions shows no spinner with stale rows.
        page = 0

        selectedSuggestion = suggestion
        displayedItems = emptyList()

        loadTransactions()
    }

    override fun loadTransactions() {
        // When earlier results exist, they stay visible with a trailing spinner while the request
        // runs.
        if (displayedItems.isNotEmpty()) {
            view.showAccounts(displayedItems + HistoryListItem.Spinner)
        }
        // Without a selected suggestion, nothing is requested.
        selectedSuggestion?.let { selected ->
            subscribeSingle(
                searchUseCase.searchTransactions(selected.suggestion, searchTransactionInput, page)
                    .flatMap(transactionHelper::updateWrappedTransactions),
                { (count, items) ->
                    val listItems = buildListItems(items)
                    // A null or empty list shows only a header and a divider, and leaves
                    // displayedItems and both counters unchanged.
                    if (listItems.isNullOrEmpty()) {
                        val total = sumAmounts(items.map { it.transaction.amount })
                        val header = HistoryListItem.Header(count, total, pageSize)
                        view.showAccounts(listOf(header, HistoryListItem.Divider))
                    } else {
                        // loadedItemCount is set to this response's size rather than added to, and
                        // hasMorePages compares it with pageSize * (page + 1).
                        loadedItemCount = items.size
                        totalCount = count
                        val total = sumAmounts(items.map { it.transaction.amount })
                        val header = listOf(HistoryListItem.Header(count, total, pageSize))
                        // Replaces the shown rows instead of appending to them.
                        displayedItems = header + listItems
                        view.showAccounts(displayedItems)
                    }
                },
                {
                    // On failure, shows a zero count with no total.
                    val header = HistoryListItem.Header(0, null, pageSize)
                    view.showAccounts(listOf(header, HistoryListItem.Divider))
                }
            )
        }
    }

    override fun onTransactionClicked(transactionUIModel: TransactionUIModel) {
        when {
            // A global operation goes to the card payment screen only when that configuration
            // check passes; a missing card or instruction id becomes an empty string.
            transactionUIModel.isGlobalOperation && configuration.isGlobalCardPaymentTransaction() -> view.showMessage(
                GlobalCardPaymentInput(
                    transactionUIModel.accountId,
                    transactionUIModel.cardId.orEmpty(),
                    transactionUIModel.instructionId.orEmpty(),
                    transactionUIModel.id,
                    (transactionUIModel.source as GlobalOperationSource).isCardActive
                )
            )
            // Passes the number of transaction rows currently shown, the overall totalCount and a
            // Search key built from the selection and payment method.
            !transactionUIModel.isGlobalOperation && configuration.isTransactionDetail -> view.showDatePicker(
                transactionUIModel.id,
                displayedItems.filterIsInstance<HistoryListItem.Transaction>()
                    .map { it.transaction.id }.size,
                totalCount,
                TransactionNavKey.Search(
                    selectedSuggestion?.suggestion,
                    searchTransactionInput
                )
            )
            else -> view.hideLoading()
        }
    }

    /**
     * For example, with pageSize 20 and page 1, more pages exist only when loadedItemCount is
     * exactly 40 and totalCount is above 40.
     */
    override fun hasMorePages() = totalCount > loadedItemCount &&
            loadedItemCount == pageSize * (page + 1)

    override fun onTransactionSelected(transactionUIModel: TransactionUIModel) {
        // Sends the opposite of the current flag, toggling it.
        subscribeCompletable(searchUseCase.flagTransaction(transactionUIModel.id, !transactionUIModel.isFlagged))
    }

    override fun start() {
        started = true
        // Short queries reset the view at once; longer ones wait 300 ms of quiet on the main
        // scheduler, skip repeats, and switchMap drops an older suggestion request when a newer
        // query arrives.
        val suggestions = querySubject
            .doOnNext {
                if (it.length < minQueryLength) {
                    view.showSuccess()
                    // This also cancels the stream itself, so started goes false and the next
                    // query rebuilds it.
                    resetLoading()
                }
            }
            .debounce(300, TimeUnit.MILLISECONDS, scheduler.mainScheduler())
            .distinctUntilChanged()
            .filter { it.length >= minQueryLength }
            .doOnNext {
                view.clearInput()
                view.showEmptyState()
            }
            .switchMap {
                searchUseCase.getSuggestions(it, searchTransactionInput).toObservable()
            }
        subscribeObservable(suggestions, {
            if (it.isEmpty()) {
                val header = HistoryListItem.Header(it.size, null, pageSize)
                view.showAccounts(listOf(header, HistoryListItem.Divider))
            } else {
                // Highlights matches of the latest query held by the subject.
                view.showFilterOptions(it.map { it.asSuggestionItem(querySubject.value.orEmpty()) })
            }
        }, onError = {
            val header = HistoryListItem.Header(0, null, pageSize)
            view.showAccounts(listOf(header, HistoryListItem.Divider))
            started = false
        })
    }

    override fun onQueryChanged(newQuery: String) {
        if (ignoreNextQuery) {
            ignoreNextQuery = false
        } else {
            querySubject.onNext(newQuery)
            // onNext runs before start, and the BehaviorSubject replays this value to the new
            // subscription, so the first query still flows through.
            if (!started) start()
        }
    }

    override fun refresh() {
        // Reloads the current page only while a suggestion is selected.
        selectedSuggestion?.let {
            loadTransactions()
        }
    }
}
