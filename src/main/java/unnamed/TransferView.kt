/*
 * Callbacks a transfer screen implements to refresh accounts, show a step, error, message, empty
 * state, confirmation or document, navigate and dismiss.
 */
package unnamed

interface TransferView : ViewPresenter<SynthesisAccountView> {
    fun refreshAccounts()
    fun hideProgress()
    fun showAccountName(accountName: String)
    fun showEmptyState()
    fun showError(message: String)
    fun showStep(step: Int)
    fun showMessage(title: String)
    fun showConfirmation(title: String, accountName :String, amount: String)
    fun showSortOption(order: PromoItem.Promo)
    fun navigateTo(step: String)
    fun dismiss()
    fun showDocument(action: DialogAction, title: String)
}
