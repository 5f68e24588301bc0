/*
 * Row kinds of the search result list: a count header, one row per matching transaction carrying
 * the search text, and loading and empty placeholders.
 */
package fr.lantabex.pulsar.accounts.ui.search.advanced.adapter

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.AmountProvider
import unnamed.StringRes
import unnamed.StringResources
import unnamed.TransactionUIModel

internal sealed interface AdapterRow {

    data class Header(
        val count: Int,
        val value: Amount?,
        val pageSize: Int,
    ) : AdapterRow, AmountProvider {

        // Libellé selon le nombre de résultats et la présence d'un montant
        override val label
            get() = when {
                count == 0 -> StringResources.fromResId(StringRes.search_results_count_zero)
                count == 1 -> StringResources.fromResId(StringRes.search_results_count_one)
                // Reached only for two or more results with no amount; for example, count 5 with
                // value null gives the plain plural label filled with "5".
                value == null -> StringResources.fromResId(StringRes.search_results_count_other, count.toString())
                else -> StringResources.fromResId(StringRes.search_results_count_other_with_amount, count.toString())
            }

        /**
         * Hidden below two results, so zero or one match never shows a total even when value is
         * set.
         */
        override val amount: Amount?
            get() = if (count < 2) null else value
    }

    data class Result(
        val transaction: TransactionUIModel,
        val search: String
    ) : AdapterRow

    object LoadingRow : AdapterRow

    object EmptyRow : AdapterRow
}
