/*
 * Defines the closed set of destinations in the account product area. Each one carries the string
 * resource id of its title and whatever arguments that screen needs. Default and Home take no
 * arguments.
 */
package fr.lantabex.pulsar.accounts.ui.product.account

import unnamed.AccountActionsInput
import unnamed.R

internal sealed class AccountDestination(val titleRes: Int) {
    object Default : AccountDestination(R.string.product_account_title_default)
    object Home : AccountDestination(R.string.product_account_title_home)
    data class Manage(val accountActionsInput: AccountActionsInput) :
        AccountDestination(R.string.product_account_title_manage)

    data class TransactionHistory(
        val accountPfmId: String?,
        val isPfmSynchronized: Boolean,
        val isPro: Boolean,
        val isAggregated: Boolean,
        val tagArguments: List<Pair<String, String>>
    ) : AccountDestination(R.string.product_contract_history_title)

    /**
     * All three history variants share the same title resource, so only their arguments tell them
     * apart.
     */
    data class TransactionCurrency(
        val accountId: String,
        val entityCode: String
    ) : AccountDestination(R.string.product_contract_history_title)

    data class TransactionHistoryLight(
        val accountCoreId: String
    ) : AccountDestination(R.string.product_contract_history_title)
}
