/*
 * Presents a paged list of transactions for a coach report, fetching pages by category, income or
 * expenses according to the injected ReportFilter. It turns each page into UI items and reacts to
 * taps and flag toggles on them. The detail screen receives a source model built from the same
 * filter, so it works on the same set of transactions as this list.
 */
package unnamed

import fr.lantabex.pulsar.coach.domain.usecase.SynthesisUseCase
import fr.lantabex.pulsar.coach.domain.usecase.topcategories.TopCategoriesUseCase
import fr.lantabex.pulsar.sdk.ui.pagination.PagedListPresenter
import io.reactivex.rxjava3.core.Single
import kotlin.Pair

class CoachTransactionsPresenter(
    scheduler: SchedulerProvider,
    private val resourceWrapper: PainterCache,
    private val dateManager: DateManager,
    private val topCategoriesTransactionUseCase: TopCategoriesUseCase,
    private val balanceUseCase: SynthesisUseCase,
    private val transactionHelper: DeferPaymentCalculator,
    private val configuration: AppConfiguration,
    private val coachSource: ReportFilter,
    pageSize: Int
) : PagedListPresenter<ScreenView6, TransactionWrapper, Int>(scheduler, pageSize), PasswordView {

    /**
     * The when covers each ReportFilter subtype, and every branch passes loadedPages so the use
     * case knows which page to fetch. A category filter with null categoryIds is sent as an empty
     * list. Every page then goes through updateWrappedTransactions before it reaches
     * createUiModels.
     */
    override val pageSource: Single<Pair<Int, List<TransactionWrapper>>>
        get() = when (coachSource) {
            is ReportFilter.CategoryFilter -> {
                topCategoriesTransactionUseCase.getPagedTopCategories(
                    coachSource.categoryIds ?: emptyList(),
                    coachSource.dateFrom,
                    coachSource.dateTo,
                    loadedPages
                )
            }
            is ReportFilter.IncomeFilter -> {
                balanceUseCase.getPagedIncome(coachSource.dateFrom, coachSource.dateTo, loadedPages)
            }
            is ReportFilter.ExpensesFilter -> {
                balanceUseCase.getPagedExpenses(coachSource.dateFrom, coachSource.dateTo, loadedPages)
            }
        }.flatMap(transactionHelper::updateWrappedTransactions)

    /**
     * Delegates the decision to load the next page to the shared helper in PagedListPresenter.
     */
    override val pageLoader: (Int?, Int, Int, Int) -> Boolean = PagedListPresenter.Companion::shouldLoadNextPage

    override fun showLoading() {
        reloadPages()
    }

    /**
     * Global operations open the global card payment screen only when configuration enables it.
     * Other operations open the detail screen only when transaction detail is enabled. Every other
     * case falls through to showSurveyPrompt.
     */
    override fun showError(transactionUIModel: TransactionUIModel) {
        when {
            transactionUIModel.isGlobalOperation && configuration.isGlobalCardPaymentTransaction() -> {
                view.showMessage(
                    GlobalCardPaymentInput(
                        accountPfmId = transactionUIModel.accountId,
                        panId = transactionUIModel.cardId.orEmpty(),
                        instructionId = transactionUIModel.instructionId.orEmpty(),
                        transactionId = transactionUIModel.id,
                        isCardActive = (transactionUIModel.source as GlobalOperationSource).isCardActive
                    )
                )
            }
            transactionUIModel.isGlobalOperation.not() && configuration.isTransactionDetail -> {
                // Passes the count of Transaction rows, not all items, so headers and sections are
                // excluded. A null metadata is sent as 0, and buildSourceModel supplies the same
                // filter used for paging.
                view.setLayout(transactionUIModel.id, items.filterIsInstance<CoachTransactionItem.Transaction>().size, metadata ?: 0, buildSourceModel())
            }
            else -> view.showSurveyPrompt()
        }
    }

    override fun showWarning(transactionUIModel: TransactionUIModel) {
        // Sends the inverse of the current flag, so a flagged transaction is unflagged and an
        // unflagged one is flagged.
        subscribe(topCategoriesTransactionUseCase.flagTransaction(transactionUIModel.id, !transactionUIModel.isFlagged))
    }

    /**
     * Returns null for the whole page as soon as any transaction lacks an amount, transactionId or
     * originalDate; no partial list is built.
     */
    override fun createUiModels(items: List<TransactionWrapper>, metadata: Int): List<UiModel>? {
        // mutableSetOf keeps insertion order and drops any item equal to one already added. A
        // Section that compares equal to an earlier one is therefore not repeated for later
        // transactions.
        val listItems = mutableSetOf<CoachTransactionItem>()
        if (items.isNotEmpty()) {
            // The Amount header is added only for a non-empty page and carries the page metadata
            // and pageSize.
            listItems.add(CoachTransactionItem.Amount(metadata, null, pageSize = pageSize))
        }
        items.forEach { wrapper ->
            val amount = wrapper.transaction.amount
            val statusCode = wrapper.transaction.transactionId
            val operationDate = wrapper.transaction.originalDate
            if (amount == null || statusCode == null || operationDate == null) {
                return null
            }

            // Each transaction is preceded by a Section labelled from its originalDate through
            // resolveStatusLabel.
            listItems.add(CoachTransactionItem.Section(resolveStatusLabel(dateManager, operationDate)))
            listItems.add(
                CoachTransactionItem.Transaction(
                    presentation = TransactionUiMapper.map(
                        wrapper.transaction,
                        amount,
                        statusCode,
                        wrapper.productName,
                        resourceWrapper,
                        configuration.isOperationTicking
                    )
                )
            )
        }
        return listItems.toList()
    }

    override fun showLoading3() {
        // Shows the current items with a Placeholder row appended at the end.
        view.displayItems(items + CoachTransactionItem.Placeholder, false)
    }

    /**
     * Mirrors the branches of pageSource, including the empty-list default for null categoryIds.
     */
    private fun buildSourceModel(): TransactionSource {
        return when (coachSource) {
            is ReportFilter.CategoryFilter -> TransactionSource.CategorySource(
                coachSource.categoryIds ?: emptyList(),
                coachSource.dateFrom,
                coachSource.dateTo
            )
            is ReportFilter.IncomeFilter -> TransactionSource.IncomeSource(
                coachSource.dateFrom,
                coachSource.dateTo
            )
            is ReportFilter.ExpensesFilter -> TransactionSource.ExpensesSource(
                coachSource.dateFrom,
                coachSource.dateTo
            )
        }
    }
}
