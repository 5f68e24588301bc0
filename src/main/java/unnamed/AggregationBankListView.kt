/*
 * Screen contract for showing bank entries, toggling a loading indicator and reporting an error.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.list.BankListModel

interface AggregationBankListView : PresenterHolder<ActionView2> {
    fun showBanks(banks: List<BankListModel>)
    fun showLoader()
    fun hideLoader()
    override fun showError()
}
