package fr.lantabex.pulsar.transfer.ui.common.accountlist

import unnamed.AccountListItem2
import unnamed.PresenterHolder

/**
 * One tab of the transfer account choice (debtor or creditor accounts): the rows, the empty
 * message of each kind, the scroll to the chosen account and the result once one is chosen.
 */
internal interface TransferAccountListView : PresenterHolder<AccountListPresenter> {
    fun showModels(models: List<AccountListItem2>)
    fun displayEmptyDebtorListInformation()
    fun displayEmptyCreditorListInformation()
    fun scrollToPosition(position: Int)
    fun finishWithResult()
}
