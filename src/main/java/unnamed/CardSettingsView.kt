/*
 * Screen contract: empty, error-code and success states, plus loading a card.
 */
package unnamed

interface CardSettingsView : ViewPresenter<CardDetailsView> {
    fun showEmptyState()
    fun showErrorCode(code: Int)
    fun showSuccess()
    fun loadCard()
}
