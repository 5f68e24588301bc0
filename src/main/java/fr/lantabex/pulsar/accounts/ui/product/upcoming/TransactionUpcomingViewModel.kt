/*
 * Loads upcoming transactions for one account, accumulates them across pages and turns them into
 * date sections for the screen. loadPage runs inside action, fetches a page from one of two
 * repository calls chosen by configuration, merges the result into loadedTransactions, regroups
 * everything and emits a state. hasMorePages compares the counts kept from the last non-empty load
 * against the page size. Every row type depends on configuration.isAugmentedSynthesis, read both
 * when fetching and when grouping.
 */
package fr.lantabex.pulsar.accounts.ui.product.upcoming

import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import unnamed.ColoredAmount
import unnamed.AppConfiguration
import unnamed.ColorResource
import unnamed.DateManager
import unnamed.FeatureScreen
import unnamed.IconResource
import unnamed.ModelSource
import unnamed.Paginated
import unnamed.TransactionUpcomingSection
import unnamed.UpcomingTransactionsRepository
import unnamed.ValidUpcomingTransaction
import unnamed.amountColor
import unnamed.hasFeature
import unnamed.resolveDateLabel
import unnamed.formatDayMonthYearWithSlashes
import unnamed.toMessage

class TransactionUpcomingViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val upcomingUseCase: UpcomingTransactionsRepository,
    private val dateManager: DateManager,
    private val accountId: String,
    private val pageSize: Int
) : BaseViewModel(dispatcherProvider, UpcomingState.Loading), Paginated {

    /**
     * Only read in this class, by hasMorePages and the augmented fetch.
     */
    override var currentPage = 0
    override fun hasMorePages(): Boolean {
        // More pages exist only if items remain and the last page was full: pageSize 20,
        // currentPage 1, loaded 40 of 55 gives true; loaded 35 gives false.
        return totalCount > loadedCount && loadedCount == pageSize * (currentPage + 1)
    }

    private var totalCount: Int = 0
    private var loadedCount: Int = 0
    /**
     * Cleared by the first loadPage, so only that call shows the full Loading state.
     */
    private var firstLoad: Boolean = true
    private var items: List<TransactionUpcomingSection> = listOf()
    /**
     * Grows across pages and is regrouped in full on each load.
     */
    private var loadedTransactions: List<ValidUpcomingTransaction> = listOf()

    override fun loadPage() {
        action {
            if (firstLoad) {
                firstLoad = false
                setState(UpcomingState.Loading)
            } else {
                // Keeps the already shown sections visible while the next page loads.
                setState(UpcomingState.Content(items, showPaginationLoader = true))
            }

            val upcomingPage = fetchUpcoming()
                .await()
            // The pair holds the total count first and the page's transactions second.
            val (newTotalCount, upcomingTransactions) = upcomingPage
            // distinct uses equality, so a transaction returned again by a later page is kept
            // once.
            loadedTransactions = (loadedTransactions + upcomingTransactions).distinct()
            items = groupByDate(loadedTransactions)
            // Empty is only chosen when nothing has been loaded at all; the counts then keep their
            // previous values.
            if (items.isEmpty()) {
                setState(UpcomingState.Empty)
            } else {
                loadedCount = loadedTransactions.size
                totalCount = newTotalCount
                setState(UpcomingState.Content(items))
            }
        }
    }

    override suspend fun handleError(error: Throwable) {
        // Whatever the cause, including the feature-off error below, the screen switches to Error.
        setState(UpcomingState.Error)
    }

    private fun fetchUpcoming(): Single<Pair<Int, List<ValidUpcomingTransaction>>> {
        return when {
            // The augmented mode wins when both apply; only it passes currentPage, while the light
            // call takes no page.
            configuration.isAugmentedSynthesis -> {
                upcomingUseCase.getUpcomingTransactions(accountId, currentPage)
            }
            configuration.hasFeature(FeatureScreen.CLASSIC_UPCOMING) -> {
                upcomingUseCase.getLightUpcomingTransactions(accountId)
            }
            else -> Single.error(IllegalStateException("Feature is off"))
        }
    }

    // Sorted by date, consecutive transactions of the same date share one section
    private fun groupByDate(upcomingTransactions: List<ValidUpcomingTransaction>): List<TransactionUpcomingSection> {
        // Sorting puts equal dates next to each other, so dates D1, D1, D2 fold into sections [D1:
        // a, b] and [D2: c].
        return upcomingTransactions.sortedBy { it.date }
            .fold(listOf()) { acc, transaction ->
                val dateLabel = resolveDateLabel(dateManager, transaction.date)
                // Every row in one pass gets the same type, matching the mode used to fetch.
                val item: UpcomingItem = if (configuration.isAugmentedSynthesis) {
                    toUpcoming(transaction)
                } else {
                    toUpcomingLight(transaction)
                }

                when {
                    // Only the last section is compared, which is enough because the input is
                    // sorted by date.
                    acc.isNotEmpty() && acc.last().dateHeader == dateLabel -> {
                        val updatedTransactions = acc.last().transactions + item
                        acc.dropLast(1) + TransactionUpcomingSection(dateLabel, updatedTransactions)
                    }
                    else -> {
                        acc + TransactionUpcomingSection(dateLabel, listOf(item))
                    }
                }
            }
    }

    private fun toUpcomingLight(transaction: ValidUpcomingTransaction): UpcomingItem.UpcomingLight {
        val label = transaction.label
        // A null or empty label falls back to the message derived from the amount.
        val message = if (label.isNullOrEmpty()) {
            transaction.amount.amountColor()
        } else {
            label.toMessage()
        }
        return UpcomingItem.UpcomingLight(
            transaction.id,
            message,
            ColoredAmount(
                amount = transaction.amount,
                positiveColorAttr = ColorResource.amountText,
                negativeColorAttr = ColorResource.amountSymbol,
                zeroColorAttr = ColorResource.amountText
            ),
            transaction.date.formatDayMonthYearWithSlashes().toMessage()
        )
    }

    private fun toUpcoming(transaction: ValidUpcomingTransaction): UpcomingItem.Upcoming {
        // The full row reuses the light row and adds the upcoming icon.
        val upcomingLight = toUpcomingLight(transaction)
        return UpcomingItem.Upcoming(upcomingLight, IconResource.upcoming)
    }
}
