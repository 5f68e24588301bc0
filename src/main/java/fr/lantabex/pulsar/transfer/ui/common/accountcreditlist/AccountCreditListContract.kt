package fr.lantabex.pulsar.transfer.ui.common.accountcreditlist

import unnamed.AccountCreditListView
import unnamed.BaseView

/**
 * Contract for account creditor presenter and view.
 *
 */
interface AccountCreditListContract : BaseView<AccountCreditListView> {

    /**
     * Load accounts.
     */
    fun loadAccounts(reference: String? = null)

    /**
     * Add account.
     */
    fun onAddAccountClicked()

    /**
     * Load account tabs and filter to handle creditor accounts.
     */
    fun loadAccountTabs()

    /**
     * Filter accounts.
     *
     * @param text Text of the searched account.
     * @param position Position of the selected tab to filter the accounts.
     */
    fun filterAccounts(text: String?, position: Int)

}
