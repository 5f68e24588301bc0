package unnamed

import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionSeriesDataMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionSeriesResponseMeniga
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single

/**
 * The green coach's spending series over a period in a set of categories (the energy or transport
 * ones), read from the transaction series end point. The request asks for one series per category
 * and then one for all of them, so the response holds the categories' values in [categoryIds]
 * order, then the total.
 */
class SeriesRepository(
    private val transactionApi: MenigaTransactionResource,
    private val categoryRepository: CategoryRepository,
) {

    /**
     * The total of [categoryIds] over the period, with one entry per category that counts its
     * transactions ([withTransactionIds] asks the server for their ids).
     */
    fun getSeries(
        periodFrom: String,
        periodTo: String,
        withTransactionIds: Boolean,
        categoryIds: List<Int>,
    ): Single<SpendingSeries> =
        transactionApi.getTransactionSeriesByCategories(periodFrom, periodTo, categoryIds, false, withTransactionIds)
            .map { response ->
                val values = response.values()
                SpendingSeries(
                    total = Amount.fromDoubleOrNull(values?.lastOrNull()?.nettoAmount),
                    items = values?.dropLast(1)?.map { SpendingSeriesItem(it.transactionIds?.size) },
                )
            }

    /**
     * The total of [categoryIdList] over the period and, with [multiCategory], the series of each
     * of these categories (with [multiCategory] false, only the total).
     */
    fun createSeriesSingle(
        from: String,
        to: String,
        multiCategory: Boolean,
        categoryIdList: List<Int>,
    ): Single<TransactionSeries> =
        categoryRepository.getCategories(false).flatMap { categories ->
            transactionApi.getTransactionSeriesByCategories(from, to, categoryIdList, false)
                .map { response ->
                    val values = response.values()
                    TransactionSeries(
                        totalAmount = Amount.fromDoubleOrNull(values?.lastOrNull()?.nettoAmount),
                        categorySeries = values?.dropLast(1)?.takeIf { multiCategory }?.mapIndexed { index, series ->
                            TransactionCategory3(
                                category = categories.first { it.id == categoryIdList[index] },
                                amount = Amount.fromDoubleOrNull(series.nettoAmount),
                                creditAmount = Amount.fromDoubleOrNull(series.totalPositive),
                                debitAmount = Amount.fromDoubleOrNull(series.totalNegative)
                            )
                        }
                    )
                }
        }

    // One value per series selector, in the request's order.
    private fun TransactionSeriesResponseMeniga.values(): List<TransactionSeriesDataMeniga>? =
        data?.flatMap { it.values ?: emptyList() }
}

/** A spending series: the total over the period and one entry per category. */
data class SpendingSeries(
    val total: Amount?,
    val items: List<SpendingSeriesItem>?,
)

/** One category of a [SpendingSeries]: how many transactions it holds over the period. */
data class SpendingSeriesItem(
    val transactionCount: Int?,
)
