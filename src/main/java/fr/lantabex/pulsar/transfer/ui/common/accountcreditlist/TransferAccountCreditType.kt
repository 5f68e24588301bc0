package fr.lantabex.pulsar.transfer.ui.common.accountcreditlist

import fr.lantabex.pulsar.transfer.ui.common.accountlist.AccountListType
import unnamed.ResourceStrings
import unnamed.TransferAccount

/**
 * Transfer account credit types.
 *
 * @property title The string resource title.
 * @property transferAccountListType Type of transfer account list.
 * @property transferAccounts Transfer credit accounts list.
 */
sealed class TransferAccountCreditType(
    val title: Int,
    val transferAccountListType: AccountListType,
    private val transferAccounts: List<TransferAccount>,
) {

    /**
     * Creditor accounts.
     *
     */
    data class TransferAccountCreditTypeMyAccounts(
        val accounts: List<TransferAccount>,
    ) : TransferAccountCreditType(
        title = ResourceStrings.my_accounts_title,
        transferAccountListType = AccountListType.CREDITOR,
        transferAccounts = accounts,
    )

    /**
     * Third part accounts.
     *
     */
    data class TransferAccountCreditTypeThirdPartAccounts(
        val accounts: List<TransferAccount>,
    ) : TransferAccountCreditType(
        title = ResourceStrings.third_part_accounts_title,
        transferAccountListType = AccountListType.CREDITOR,
        transferAccounts = accounts,
    )

}
