/*
 * Drives a transaction search screen: typed text goes into a query flow, and once start has run,
 * each query is debounced and turned into a search for page 0, while loadPage fetches further
 * pages through the same loading routine. Each load asks the search use case for a page and
 * refreshes every transaction through the deferred-payment helper. It then maps each transaction
 * to a UI model and builds either a header row plus result rows, a no-result state or a failure
 * state. The page counters and the last loaded items are shared by paging, hasMorePages and click
 * handling. Clicks and flag toggles become effects or use-case calls.
 */
package fr.lantabex.pulsar.accounts.ui.search.advanced

import androidx.lifecycle.viewModelScope
import fr.lantabex.pulsar.accounts.domain.usecase.AdvancedSearchUseCase
import fr.lantabex.pulsar.accounts.ui.search.advanced.adapter.AdapterRow
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlin.time.Duration.Companion.milliseconds
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.CarouselSource
import unnamed.DeferPaymentCalculator
import unnamed.EmptyImplementation
import unnamed.GlobalCardPaymentInput
import unnamed.GlobalOperationSource
import unnamed.GlobalTransactionDetails
import unnamed.ModelSource
import unnamed.AccountsParamKey
import unnamed.Pageable
import unnamed.PainterCache
import unnamed.PaymentMethod
import unnamed.SearchFilterHolder
import unnamed.ThrowableFailure
import unnamed.GlobalTransactionSourceRedirect
import unnamed.TransactionUIModel
import unnamed.TransactionUiMapper
import unnamed.UiResult
import unnamed.getIntParam
import unnamed.isGlobalCardPaymentTransaction
import unnamed.isOperationTicking
import unnamed.isTransactionDetail

/**
 * [AdvancedSearchViewModel] is a [ViewModel] which manages the list of all user's transactions
 *  and handle a search among all these data.
 *
 * @property configuration Instance of [AppConfiguration]
 * @property resourceWrapper Instance of [PainterCache] to manage resources
 * @property advancedSearchUseCase Instance of [AdvancedSearchUseCase]
 * @property transactionFilterUseCase Instance of [SearchFilterHolder]
 * @property searchTransactionInput Instance of [PaymentMethod]
 * @property transactionHelper Instance of [DeferPaymentCalculator]
 * @property tagManager Instance of [AnalyticsTagger]
 */
internal class AdvancedSearchViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val resourceWrapper: PainterCache,
    private val advancedSearchUseCase: AdvancedSearchUseCase,
    private val transactionFilterUseCase: SearchFilterHolder,
    private val searchTransactionInput: PaymentMethod,
    private val transactionHelper: DeferPaymentCalculator,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(
    dispatcherProvider,
    defaultState = SearchState.Content(
        rows = listOf(AdapterRow.EmptyRow),
        isSearchOnGoing = false,
        isFiltered = false
    )
), Pageable {

    /**
     * Falls back to 25 rows per page; the same size is used by hasMorePages and passed in the
     * header row.
     */
    private val pageSize = configuration.getIntParam(AccountsParamKey.AUGMENTED_PAGINATION_SIZE, 25)
    /**
     * A StateFlow ignores a value equal to its current one, so sending the same query again does
     * not start a new search, and resetting it to empty lets the same text search again later.
     */
    private val searchQuery = MutableStateFlow("")
    /**
     * Kept so initSearch can cancel an earlier collector before launching a new one, leaving a
     * single search pipeline.
     */
    private var searchJob: Job? = null
    /**
     * Replaced, not appended, by each successful page load; click handling reads its size as the
     * already loaded count.
     */
    private var items: List<AdapterRow.Result> = emptyList()
    private var loadedCount = 0
    private var totalCount = 0
    override var currentPage: Int = 0

    // More pages exist only when the last page came back full and results remain.
    override fun hasMorePages(): Boolean {
        // Example: with pageSize 25 and currentPage 0, loadedCount 25 and totalCount 60 gives
        // true, while loadedCount 18 gives false because the page came back short.
        return totalCount > loadedCount && loadedCount == pageSize * (currentPage + 1)
    }

    private suspend fun actualLoadPage(pageToLoad: Int): UiResult {
        return try {
            // The use case returns a summary holding the total count and amount, paired with the
            // page of raw transactions.
            val (result, transactions) = advancedSearchUseCase.performSearch(
                searchTransactionInput,
                searchQuery.value,
                pageToLoad
            )
            // Each transaction is refreshed through the helper's Rx source, awaited in this
            // coroutine, then mapped; any transaction without an amount, an id or an original date
            // is dropped rather than shown.
            items = transactions.mapNotNull {
                val transactionUiModel = it.transaction
                    .let(transactionHelper::updateTransaction2)
                    .await()
                    .let { transaction ->
                        if (transaction.amount != null && transaction.transactionId != null && transaction.originalDate != null) {
                            TransactionUiMapper.map(
                                transaction,
                                transaction.amount,
                                transaction.transactionId,
                                it.productName,
                                resourceWrapper,
                                configuration.isOperationTicking
                            )
                        } else {
                            null
                        }
                    }

                // Each row keeps the query it was found with next to its UI model.
                transactionUiModel
                    ?.let { transactionUi -> AdapterRow.Result(transactionUi, searchQuery.value) }
            }

            // An empty page returns before the counters and the analytics tag are touched, so
            // hasMorePages keeps the values from the previous successful load.
            if (items.isEmpty()) return SearchState.NoResult(transactionFilterUseCase.isFilterActive)

            // The analytics tag depends on whether the search runs with no payment method or with
            // a specific one.
            if (searchTransactionInput == PaymentMethod.NoPaymentMethod) {
                tagManager.tag("comptes_application_Clickevent_recherche_synthesemescomptes")
            } else {
                tagManager.tag("comptes_application_Clickevent_recherche_mescomptes-onglethistorique")
            }

            // loadedCount is the number of mapped rows on this page, so it can be lower than the
            // page size when transactions were dropped.
            loadedCount = items.size
            totalCount = result.totalCount

            // The header shows the overall count and amount, not only this page's; isNewContent is
            // true only for page 0.
            SearchState.Content(
                rows = listOf(
                    AdapterRow.Header(
                        count = result.totalCount,
                        value = result.totalAmount,
                        pageSize = pageSize
                    )
                ) + items,
                isSearchOnGoing = false,
                isFiltered = transactionFilterUseCase.isFilterActive,
                isNewContent = pageToLoad == 0
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the search job stops the load instead of
            // showing up as a failure state.
            throw e
        } catch (e: Throwable) {
            // Any other error from the search or mapping becomes a failure state instead of propagating.
            ThrowableFailure(e)
        }
    }

    private suspend fun initSearch() {
        // Cancelling first means calling start again replaces the pipeline instead of leaving two
        // collectors that both set state.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Empty queries are skipped, so the reset in onSearchChanged never launches a search.
            // The 300 ms debounce means quickly typing "abc" searches only "abc". Each query that
            // gets through first shows a loading state, then reloads from page 0.
            searchQuery
                .filter { it.isNotEmpty() }
                .debounce(300.milliseconds)
                .onEach { actualLoadStart() }
                .map {
                    currentPage = 0
                    actualLoadPage(currentPage)
                }
                .collectLatest { setState(it) }
        }
    }

    private suspend fun actualLoadStart() {
        // Existing content keeps its rows and only gains the loading flag and the current filter
        // flag. A failure or no-result state is replaced by an empty list in loading mode. Any
        // other state is left unchanged.
        when (val state = currentState) {

            is SearchState.Content -> state.copy(
                isSearchOnGoing = true,
                isFiltered = transactionFilterUseCase.isFilterActive
            )

            is ThrowableFailure,
            is SearchState.NoResult -> SearchState.Content(
                rows = listOf(AdapterRow.EmptyRow),
                isSearchOnGoing = true,
                isFiltered = transactionFilterUseCase.isFilterActive
            )

            else -> null
        }?.let { newState ->
            setState(newState)
        }
    }

    /**
     * Called when user call the search.
     * Each time the keyword is changed, then list will be filtered.
     *
     * @param search the keyword value
     */
    fun onSearchChanged(search: String) = action {
        // Example: "5" is searched because a single digit is accepted, "a" or "" clears the query
        // and resets the screen, and "ab" is searched.
        if (search.length == 1 && search.single().isDigit()) {
            searchQuery.emit(search)
        } else if (search.length < 2) {
            searchQuery.value = ""
            setState(
                SearchState.Content(
                    rows = listOf(AdapterRow.EmptyRow),
                    isSearchOnGoing = false,
                    isFiltered = false
                )
            )
        } else {
            searchQuery.emit(search)
        }
    }

    /**
     * Triggered when a transaction is clicked by user.
     *
     * @param model the clicked [TransactionUIModel]
     */
    fun onTransactionClicked(model: TransactionUIModel) = action {
        // Global operations open card payment details when that feature is enabled, sending
        // missing card or instruction ids as empty strings; the source is cast to
        // GlobalOperationSource to read whether the card is active.
        if (model.isGlobalOperation && configuration.isGlobalCardPaymentTransaction()) {
            sendEffect(
                effect = GlobalTransactionDetails(
                    input = GlobalCardPaymentInput(
                        accountPfmId = model.accountId,
                        panId = model.cardId ?: "",
                        instructionId = model.instructionId ?: "",
                        transactionId = model.id,
                        isCardActive = (model.source as GlobalOperationSource).isCardActive
                    )
                )
            )
        } else if (!model.isGlobalOperation && configuration.isTransactionDetail) {
            // Other transactions open the detail redirect when that feature is enabled, passing
            // the loaded and total counts along with the current input and query.
            sendEffect(
                effect = GlobalTransactionSourceRedirect(
                    transactionId = model.id,
                    alreadyLoadedCount = items.map { it.transaction.id }.size,
                    totalCount = this@AdvancedSearchViewModel.totalCount,
                    source = CarouselSource(
                        input = searchTransactionInput,
                        search = searchQuery.value
                    )
                )
            )
        } else {
            sendEffect(
                effect = EmptyImplementation
            )
        }
    }

    fun onTransactionFlagged(model: TransactionUIModel) = action {
        // Sends the inverse of the model's current flag; no local state is changed here, so the
        // rows only reflect it after a later load.
        advancedSearchUseCase.flagTransaction(model.id, !model.isFlagged)
    }

    fun start() {
        // Searches only run once this has launched the collector; a query sent earlier is held by
        // the StateFlow and picked up when collection starts.
        action { initSearch() }
    }

    override fun loadPage() = action {
        // For pages after the first, a loading row is appended to the visible rows before loading;
        // this cast expects the current state to be Content. Page 0 gets its loading state from
        // actualLoadStart instead.
        if (currentPage > 0) {
            (currentState as SearchState.Content).let {
                setState(
                    state = it.copy(
                        rows = it.rows + AdapterRow.LoadingRow,
                        isNewContent = false
                    )
                )
            }
        }
        // The result replaces the whole state, including rows, and isNewContent is false for any
        // page after the first.
        val newState = actualLoadPage(currentPage)
        setState(newState)
    }
}
