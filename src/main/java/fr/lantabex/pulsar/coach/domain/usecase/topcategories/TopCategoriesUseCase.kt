package fr.lantabex.pulsar.coach.domain.usecase.topcategories

import fr.lantabex.pulsar.coach.domain.usecase.wrapProducts
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import unnamed.ContractAccountsRepository
import unnamed.TransactionRepository
import unnamed.TransactionSeriesSource
import unnamed.TransactionWrapper

/**
 * The transactions of the coach's top categories over a period, page by page, and their flag.
 */
class TopCategoriesUseCase(
    private val transactionRepository: TransactionRepository,
    private val accountsRepository: ContractAccountsRepository
) {
    fun getPagedTopCategories(
        categoryIds: List<Int>,
        dateFrom: String,
        dateTo: String,
        page: Int
    ): Single<Pair<Int, List<TransactionWrapper>>> =
        accountsRepository.wrapProducts(transactionRepository.getTransactionsByCategories(categoryIds, dateFrom, dateTo, page))

    /** The period's series by category: incomes largest first, expenses largest spending first. */
    fun getSeries2(periodFrom: String, periodTo: String, isIncome: Boolean) =
        TransactionSeriesSource(transactionRepository).getSeries(periodFrom, periodTo, isIncome)

    fun flagTransaction(transactionId: Int, isFlagged: Boolean): Completable =
        transactionRepository.updateTransactionFlag(transactionId, isFlagged).ignoreElement()
}
