/*
 * Loads an account's transaction history and turns it into a flat list of date headers and
 * transaction rows. loadPage pushes a loading state, fetches through getTransactions with
 * currentPage, maps the result with mapToItems and pushes the content. The items, firstLoad and
 * hasMorePages fields carry state between calls, and hasMorePages is what the Paginated contract
 * reports. Any failure shows a single error row.
 */
package fr.lantabex.pulsar.accounts.ui.product.currency

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.ContentUiModel
import unnamed.CurrencyAccountBapiRepository
import unnamed.DateManager
import unnamed.ModelSource
import unnamed.Paginated
import unnamed.TransactionLight
import unnamed.TransactionLightUIModel
import unnamed.TransactionsLoadingState
import unnamed.collectPagesUpTo
import unnamed.resolveStatusLabel

class TransactionCurrencyViewModel(
    dispatcherProvider: ModelSource,
    private val currencyAccountBapiRepository: CurrencyAccountBapiRepository,
    private val dateManager: DateManager,
    accountId: String,
    entityCode: String,
) : BaseViewModel(dispatcherProvider, TransactionsLoadingState), Paginated {

    /**
     * Repository key that joins both ids with a hyphen: entity "E1" and account "42" give "E1-42".
     * It is passed as accountId below.
     */
    private val accountKey = "$entityCode-$accountId"

    /**
     * Only the first loadPage call shows the full loading state. Later calls keep the current rows
     * visible with a loading flag.
     */
    private var firstLoad = true
    private var items = listOf<HistoryRow>()
    private var hasMorePages = true

    override fun loadPage() {
        // Fetched rows replace items as a whole and are not appended. On error, items keeps its
        // previous rows and only the displayed state becomes the error row.
        actionWithErrorHandler(
            action = {
                if (firstLoad) {
                    firstLoad = false
                    setState(TransactionsLoadingState)
                } else {
                    setState(ContentUiModel(items = items, isLoading = true))
                }

                items = getTransactions(currentPage).await().mapToItems()
                setState(ContentUiModel(items = items))
            },
            onError = {
                setState(ContentUiModel(items = listOf(HistoryRow.ErrorRow)))
            },
        )
    }

    private fun getTransactions(upToPage: Int): Single<List<TransactionLight>> {
        // The page flag from collectPagesUpTo is stored as a side effect, then dropped by map.
        return collectPagesUpTo(upToPage, false) { page ->
            currencyAccountBapiRepository.fetchPage(
                accountId = accountKey,
                page = page,
            )
        }.doOnSuccess { (hasMorePage) ->
            hasMorePages = hasMorePage
        }.doOnError {
            // A failed fetch reports no further pages, so callers of hasMorePages stop asking.
            hasMorePages = false
        }.map { (_, transactions) ->
            transactions
        }
    }

    // region Paginated
    override var currentPage: Int = 0

    override fun hasMorePages(): Boolean = hasMorePages
    // endregion

    private fun List<TransactionLight>.mapToItems(): List<HistoryRow> {
        // The emptiness check runs before filtering, so a list whose operations are all malformed
        // returns an empty list, not the error row.
        if (this.isEmpty()) {
            return listOf(HistoryRow.ErrorRow)
        }

        val itemsWithHeaders = mutableListOf<HistoryRow>()
        for (apiOp in this) {
            val amount = apiOp.amount
            val transactionId = apiOp.id
            val operationDate = apiOp.tradeDate

            // An operation missing amount, id or trade date is skipped; the other entries are kept.
            if (amount == null || transactionId == null || operationDate == null) {
                Timber.w("Operation is not well formed $apiOp. skip it")
                continue
            }

            val dateLabel = resolveStatusLabel(dateManager, operationDate)
            val dateHeader = HistoryRow.DateHeader(dateLabel)
            // A header is added once, before the first operation carrying its label. Rows keep
            // input order, so labels A, B, A give header A, op1, header B, op2, op3.
            if (!itemsWithHeaders.contains(dateHeader)) {
                itemsWithHeaders.add(dateHeader)
            }

            val uiOperation = TransactionLightUIModel(
                transactionId = transactionId,
                tradeDate = operationDate,
                label = apiOp.label1,
                amount = amount,
                dueDate = apiOp.dueDate,
                label2 = apiOp.label2,
                label3 = apiOp.label3,
            )

            itemsWithHeaders.add(HistoryRow.TransactionLight(uiOperation, false))
        }

        return itemsWithHeaders
    }
}
