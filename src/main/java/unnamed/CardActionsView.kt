/*
 * Card actions screen contract: PIN screen, blocked card, errors, progress and masked PAN
 * formatting.
 */
package unnamed

interface CardActionsView : BaseView<ConfirmationView> {
    fun showPinScreen()
    fun showBlockedCard()
    fun hideProgress()
    fun showCardError()
    fun formatMaskedPan(formattedPAN: String): String
}
