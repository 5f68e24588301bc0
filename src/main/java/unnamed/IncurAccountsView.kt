/*
 * Declares a view that lists IncurListItem accounts and displays generic messages.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.incur.IncurListItem

interface IncurAccountsView : PresenterHolder<SelectionView>, GenericMessageDisplay {
    fun showAccounts(accounts: List<IncurListItem>)
}
