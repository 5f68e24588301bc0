/*
 * View contract that shows transfer details from nullable fields and can close.
 */
package unnamed

interface SearchResultsView : PresenterHolder<ActionListener3> {
    fun showTransferDetails(title: String?, accountType: String?, ibanValue: String?, holderBic: String?)
    fun close()
}
