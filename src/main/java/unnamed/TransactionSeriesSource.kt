/*
 * Turns a repository transaction series for a period into top-category data. Each result is
 * validated and converted, and categories without any non-zero amount are dropped before the rest
 * are sorted by amount. A missing total, category series or amount, or a blank category name,
 * throws IllegalStateException inside map.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

class TransactionSeriesSource internal constructor(private val transactionRepository: TransactionRepository) {

    fun getSeries(periodFrom: String, periodTo: String, byDebitAmount: Boolean) = transactionRepository.getSeries(
        periodFrom,
        periodTo,
        byDebitAmount
    ).map {
        val series =
            computeSeries(
                it
            )

        val categoryEntries = series.categories
            .filter {
                it.hasTransaction
            }
            .let {
                // Debit mode sorts largest first, otherwise smallest first: amounts 5, 20 and 10
                // come out as 20, 10, 5 or as 5, 10, 20.
                if (byDebitAmount) {
                    it.sortedWith(DescendingAmountComparator())
                } else {
                    it.sortedWith(AscendingAmountComparator())
                }
            }

        TopCategoriesData(
            series.totalAmount,
            categoryEntries
        )
    }

    private fun toTransactionEntry(transactionCategory: TransactionCategory3): CategorySeriesData {
        val amount = transactionCategory.amount
        // All three amounts must be present, even though the entry keeps only amount.
        if (amount == null ||
            transactionCategory.debitAmount == null ||
            transactionCategory.creditAmount == null ||
            transactionCategory.category.name.isBlank()
        ) {
            throw IllegalStateException("Amount or category name missing")
        }
        return CategorySeriesData(
            category = transactionCategory.category,
            amount = amount,
            hasTransaction = transactionCategory.hasZeroAmount()
        )
    }

    private fun computeSeries(transactionSeries: TransactionSeries): TopCategoriesData = transactionSeries.let {
        TopCategoriesData(
            it.totalAmount ?: throw IllegalStateException("Total amount or series missing"),
            it.categorySeries?.map { category ->
                toTransactionEntry(category)
            } ?: throw IllegalStateException("Total amount or series missing")
        )
    }

    private fun Amount?.isEmptyAmount(): Boolean {
        return this == null || this.amount == 0.0
    }

    /**
     * True when amount, debitAmount or creditAmount is non-null and non-zero. This result becomes
     * hasTransaction.
     */
    private fun TransactionCategory3.hasZeroAmount(): Boolean {
        return !amount.isEmptyAmount() || (!debitAmount.isEmptyAmount() || !creditAmount.isEmptyAmount())
    }
}
