/*
 * Drives a paged transaction history screen for the account, card or global card product held in
 * transactionsHistoryInput. hideProgress shows placeholder rows on the first page and then calls
 * loadPage. loadPage reads the ordering preference, fetches every transaction up to pageIndex,
 * turns them into date header and transaction rows through buildItems, and pushes the rows to the
 * view. The paging counters, displayedItems and the firstPage, errorOccurred and trackingPending
 * flags are shared across these steps, and refresh resets the paging part of that state. Taps open
 * a global card payment header, a detail range or a loading state, and openDetails toggles a
 * transaction's flag.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.augmented

import unnamed.isGlobalCardPaymentTransaction
import unnamed.isSearchSingle
import unnamed.isTransactionDetail
import unnamed.resolveStatusLabel
import java.time.LocalDate
import java.util.Comparator
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryUseCase
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.AugmentedHistoryView
import unnamed.BasePresenter
import unnamed.DateFormats
import unnamed.DateManager
import unnamed.DeferPaymentCalculator
import unnamed.FeatureScreen
import unnamed.GlobalCardPaymentInput
import unnamed.GlobalOperationSource
import unnamed.ListRow
import unnamed.PainterCache
import unnamed.PaymentMethod
import unnamed.SearchFilterHolder
import unnamed.SynthesisPolicies
import unnamed.AnalyticsTagger
import unnamed.StringResources
import unnamed.Transaction2
import unnamed.TransactionDetailsService
import unnamed.TransactionNavKey
import unnamed.TransactionStrings
import unnamed.TransactionUIModel
import unnamed.TransactionUiMapper
import unnamed.UserPreferencesManager
import unnamed.applyIf
import unnamed.hasFeature

internal class TransactionHistoryPresenter(
    scheduler: SchedulerProvider,
    private val transactionHistoryUseCase: TransactionHistoryUseCase,
    private val transactionDetailUseCase: TransactionDetailsService,
    private val transactionFilterUseCase: SearchFilterHolder,
    private val resourceWrapper: PainterCache,
    private val transactionsHistoryInput: HistoryItem,
    private val isPfmSynchronized: Boolean,
    private val dateManager: DateManager,
    private val configuration: AppConfiguration,
    private val userFunctionalPreferencesUseCase: UserPreferencesManager,
    private val transactionHelper: DeferPaymentCalculator,
    private val tagManager: AnalyticsTagger,
    private val pageSize: Int
) : BasePresenter<AugmentedHistoryView>(scheduler), ProductHistoryView {

    /**
     * Read from configuration on every access, so a feature change is seen the next time the
     * filter row is built.
     */
    private val isTransactionFilterEnabled: Boolean
        get() = configuration.hasFeature(FeatureScreen.TRANSACTION_FILTER)

    /**
     * Rows last sent to the view; loadPage re-sends them with a trailing Spacer while a later page
     * loads, and showTransaction counts its Transaction rows.
     */
    private var displayedItems: List<ListRow> = emptyList()

    override var pageIndex: Int = 0

    override val isFilterActive: Boolean
        get() = configuration.isSearchSingle

    /**
     * Size of the whole list returned by the last successful load, which covers every page up to
     * pageIndex rather than just the newest page.
     */
    private var loadedItemCount: Int = 0

    private var loadedPage: Int = 0

    private var firstPage: Boolean = true

    private var errorOccurred: Boolean = false

    /**
     * Lets trackPageLoad send its tag once; hideProgress sets it back to true before each load.
     */
    private var trackingPending: Boolean = true

    /**
     * Taken from the ordering preference in loadPage before buildItems runs, so getDisplayDate
     * sees the value for the current load.
     */
    private var useValueDate = false

    /**
     * True only when the last load filled every requested page exactly and loadedPage is greater
     * than loadedItemCount; with pageSize 20 and pageIndex 1, exactly 40 loaded items are
     * required.
     */
    override fun canLoadMore(): Boolean {
        return loadedPage > loadedItemCount &&
                loadedItemCount == pageSize * (pageIndex + 1)
    }

    private fun sortItems(
        input: List<Transaction2>, shouldSort: Boolean
    ): List<Transaction2> {
        // Card and global card payment histories are reordered by due date; other histories keep
        // the order returned by the use case.
        return input.applyIf(shouldSort, TransactionSorter)
    }

    private fun buildItems(items: List<Transaction2>): List<ListRow>? {
        // consecutive transactions share the same header; the set keeps only one of them
        val builtItems = linkedSetOf<ListRow>()
        val computeAll = transactionsHistoryInput is HistoryItem.Card || transactionsHistoryInput is HistoryItem.GlobalCardPayment
        val sortedItems = sortItems(input = items, shouldSort = computeAll)

        for (transaction in sortedItems) {
            // A single transaction with no amount, no id, or no date usable for its header makes
            // the whole page null, which loadPage treats as an empty list.
            val amount = transaction.amount ?: return null
            val id = transaction.transactionId ?: return null
            val date = getDisplayDate(transaction = transaction)
            val dueDate = transaction.dueDate
            val accountType = createSectionHeader(startDate = date, dueDate = dueDate) ?: return null
            builtItems.add(accountType)
            val transactionUiModel = TransactionUiMapper.map(
                transaction,
                amount,
                id,
                date,
                resourceWrapper,
                userFunctionalPreferencesUseCase.getMapPreference(),
                SynthesisPolicies.historyDisplayMode(configuration)
            )
            val transactionRow = ListRow.Transaction(transaction = transactionUiModel)
            builtItems.add(transactionRow)
        }
        // Reached only when the input list is empty, so an empty load still yields one Footer row
        // and a non-null result.
        if (builtItems.isEmpty()) {
            builtItems.add(ListRow.Footer)
        }
        // isOptimized is only computed for a non-empty list, and false is sent otherwise.
        val isDeferred = sortedItems.any { it.canBeDeferred }
        if (sortedItems.isEmpty()) {
            trackPageLoad(isDeferred, false)
        } else {
            val isOptimized = sortedItems.any { it.canBeOptimized }
            trackPageLoad(isDeferred, isOptimized)
        }

        return builtItems.toList()
    }

    private fun getDisplayDate(transaction: Transaction2): LocalDate? {
        // The accounting date is used only when the preference asks for it and the history is an
        // account or a global card remittance; card histories always group by the original date.
        return if (useValueDate && (transactionsHistoryInput is HistoryItem.Account || transactionsHistoryInput is HistoryItem.GlobalCardRemittance)) {
            transaction.accountingDate
        } else {
            transaction.originalDate
        }
    }

    private fun trackPageLoad(isDeferred: Boolean, isOptimized: Boolean) {
        if (trackingPending) {
            trackingPending = false
            // The optional entries are built with takeIf, so listOfNotNull drops all three partner
            // entries unless an optimizable transaction is present.
            val eligibility = if (isDeferred) "Eligibile" else "Non-eligible"
            val extraData = transactionsHistoryInput.tagArguments + listOfNotNull(
                "custom.etalerPaiement" to eligibility,
                ("products_nom" to "papernest").takeIf { isOptimized },
                ("products_gamme" to "partenaire").takeIf { isOptimized },
                ("event.event_name" to "event236").takeIf { isOptimized }
            )

            tagManager.tag(
                "comptes_application_Pageload_historique",
                *extraData.toTypedArray(),
                customPrefix = ""
            )
        }
    }

    private fun createDateLabelItem(
        date: LocalDate, dateManager: DateManager
    ): ListRow.DateHeader {
        // Dates before today get the past title and today or later get the future title, each
        // filled with the date in the day, short month and year format.
        val stringId = if (dateManager.isBeforeToday(date)) TransactionStrings.pastDateTitle else TransactionStrings.futureDateTitle
        return ListRow.DateHeader(
            date = StringResources.fromResource(
                stringId,
                date.format(DateFormats.dayShortMonthYear)
            )
        )
    }

    private fun createSectionHeader(startDate: LocalDate?,
        dueDate: LocalDate?
    ): ListRow? {
        // Account and remittance histories group by the start date through resolveStatusLabel,
        // while card histories group by due date; a null date on the chosen side gives a null
        // header.
        return when (transactionsHistoryInput) {
            is HistoryItem.Account, is HistoryItem.GlobalCardRemittance -> {
                startDate?.let {
                    ListRow.DateHeader(
                        resolveStatusLabel(
                            dateManager = dateManager, date = startDate
                        )
                    )
                }
            }

            is HistoryItem.Card, is HistoryItem.GlobalCardPayment -> {
                dueDate?.let {
                    createDateLabelItem(
                        it,
                        dateManager = dateManager
                    )
                }
            }
        }
    }

    override fun showProgress() {
        // Every HistoryItem case maps to its matching PaymentMethod, so adding a case requires a
        // branch here and in createSectionHeader.
        val accountType = when (transactionsHistoryInput) {
            is HistoryItem.Account -> {
                PaymentMethod.Account(
                    pfmId = transactionsHistoryInput.pfmId,
                    isPro = transactionsHistoryInput.isPro
                )
            }

            is HistoryItem.Card -> {
                PaymentMethod.Card2(pfmId = transactionsHistoryInput.pfmId)
            }

            is HistoryItem.GlobalCardPayment -> {
                PaymentMethod.GlobalCardPayment(
                    cardId = transactionsHistoryInput.cardId,
                    instructionId = transactionsHistoryInput.instructionId
                )
            }

            is HistoryItem.GlobalCardRemittance -> {
                PaymentMethod.GlobalCardRemittance(
                    pfmId = transactionsHistoryInput.accountPfmId,
                    instructionId = transactionsHistoryInput.instructionId
                )
            }
        }
        view?.showAccountInfo(accountType = accountType)
    }

    override fun loadPage() {
        // On later pages the current rows are shown with a Spacer appended while the request is in
        // flight.
        if (pageIndex > 0) view?.showTransactions(
            items = displayedItems + ListRow.Spacer
        )
        val loadPage = userFunctionalPreferencesUseCase
            .observeTransactionsOrdering(
                isAggregated = transactionsHistoryInput.let {
                    it is HistoryItem.Account && it.isAggregated
                }
            ).doOnSuccess {
                useValueDate = it
            }
            .flatMap {
                transactionHistoryUseCase.getTransactionsHistory(
                    input = transactionsHistoryInput, upToPage = pageIndex
                )
                    .flatMap(transactionHelper::updateTransactions2)
            }

        // The result pairs the page number reached with the full transaction list for every page
        // up to pageIndex.
        subscribeWith(loadPage, onSuccess = { arguments ->
            val (currentPage, transactionsResults) = arguments
            firstPage = false
            val transactionItems =
                buildItems(transactionsResults) ?: emptyList()

            if (transactionItems.isEmpty()) {
                // Empty only when buildItems returned null, because an empty input still produces
                // a Footer row.
                view?.hideProgress()
            } else {
                loadedItemCount = transactionsResults.size

                loadedPage = currentPage

                // The filter row appears only when isFilterActive is true, and the EmptyState row
                // only when the data is not synchronized; both sit above the transaction rows.
                displayedItems = listOfNotNull(
                    ListRow.SearchFilter(
                        isFilterEnabled = isTransactionFilterEnabled,
                        isFilterApplied = transactionFilterUseCase.isFilterActive
                    ).takeIf { isFilterActive },
                    ListRow.EmptyState.takeUnless { isPfmSynchronized }
                ) + transactionItems

                view?.showTransactions(items = displayedItems)
            }
        },
            onError = {
                errorOccurred = true

                if (pageIndex == 0) {
                    view?.hideProgress()
                } else {
                    view?.showTransactions(items = displayedItems)

                    view?.showEmptyState()
                }
            })
    }

    override fun hideProgress() {
        // Reset here so the next successful buildItems sends one page load tag.
        trackingPending = true
        // Before the first page arrives, the view gets the optional filter row and a Summary row,
        // which also become displayedItems.
        if (firstPage) listOfNotNull(
            ListRow.SearchFilter(
                isFilterEnabled = isTransactionFilterEnabled,
                isFilterApplied = transactionFilterUseCase.isFilterActive
            ).takeIf { isFilterActive },
            ListRow.Summary
        ).let {
            displayedItems = it
            view?.showTransactions(items = it)
        }
        // Once errorOccurred is true, later calls only refresh the placeholder rows and no longer
        // load.
        if (errorOccurred.not()) loadPage()
    }

    override fun showTransaction(transaction: TransactionUIModel) {
        // Global operations open the header only when the configuration enables global card
        // payment; a missing card or instruction id becomes an empty string.
        if (configuration.isGlobalCardPaymentTransaction() && transaction.isGlobalOperation) {
            view?.showHeader(
                globalCardPaymentInput = GlobalCardPaymentInput(
                    accountPfmId = transaction.accountId,
                    panId = transaction.cardId.orEmpty(),
                    instructionId = transaction.instructionId.orEmpty(),
                    transactionId = transaction.id,
                    isCardActive = (transaction.source as GlobalOperationSource).isCardActive
                )
            )
        } else if (!transaction.isGlobalOperation && configuration.isTransactionDetail) {
            val key = TransactionNavKey.History(transactionsHistoryInput)
            // Only Transaction rows are counted, so date headers, the filter, EmptyState and
            // Summary rows are excluded.
            val itemsCount =
                displayedItems.filterIsInstance<ListRow.Transaction>().size
            view?.showDateRange(
                itemKey = transaction.id,
                itemsCount = itemsCount,
                loadedPage = loadedPage,
                navDirections = key
            )
        } else {
            view?.showLoading()
        }
    }

    override fun openDetails(transaction: TransactionUIModel) {
        // The new flag is the opposite of the current one, so each call toggles the transaction's
        // flagged state.
        execute(
            transactionDetailUseCase
                .flagTransaction(
                    transactionId = transaction.id,
                    isFlagged = transaction.isFlagged.not()
                )
        )
    }

    override fun refresh() {
        // useValueDate, trackingPending and errorOccurred keep their values; firstPage being true
        // makes the next hideProgress show the placeholder rows again.
        displayedItems = emptyList()
        pageIndex = 0
        loadedItemCount = 0
        loadedPage = 0
        firstPage = true
    }

    /**
     * Due dates 12 Mar, 10 Mar and null come out in that order, because compareValues ranks null
     * lowest and the reversed arguments place it last.
     */
    private object TransactionSorter : (List<Transaction2>) -> List<Transaction2> {
        override fun invoke(it: List<Transaction2>): List<Transaction2> {
            val sorter = DateDescendingComparator()
            return it.sortedWith(DateTieBreakComparator(sorter))
        }
    }

    private class DateTieBreakComparator(
        private val comparator: Comparator<Transaction2>
    ) : Comparator<Transaction2> {
        override fun compare(
            o1: Transaction2, o2: Transaction2
        ): Int {
            val compare = comparator.compare(o1, o2)
            // When due dates are equal, the later original date comes first; if both dates match,
            // the stable sortedWith keeps the input order.
            return if (compare == 0) compareValues(
                o2.originalDate,
                o1.originalDate
            ) else compare
        }
    }

    private class DateDescendingComparator : Comparator<Transaction2> {
        override fun compare(
            o1: Transaction2, o2: Transaction2
        ): Int {
            return compareValues(o2.dueDate, o1.dueDate)
        }
    }
}
