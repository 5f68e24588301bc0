/*
 * Contract the account list fragment calls: initAccountList takes an explicit account list or a
 * list type, plus a selected id, and the click handlers receive an account id.
 */
package fr.lantabex.pulsar.transfer.ui.common.accountlist

import unnamed.BaseView
import unnamed.TransferAccount

internal interface AccountListPresenter : BaseView<TransferAccountListView> {
    fun accountDebtorClicked(accountId: String)
    fun accountCreditorClicked(accountId: String)
    fun initAccountList(
        accountList: List<TransferAccount>? = null, type: AccountListType? = null,
        selectedAccountId: String? = null
    )
}
