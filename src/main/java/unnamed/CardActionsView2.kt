/*
 * Declares what a screen holding a CardPresenter must show for card actions: loading, success,
 * error, retry, empty and fraud-center states, plus the card and its image.
 */
package unnamed

import android.graphics.Bitmap
import fr.lantabex.pulsar.cards.ui.model.card.Card

interface CardActionsView2 : PresenterHolder<CardPresenter> {
    fun displayFraudCenterInfoOnError(phone: String)
    fun showRetry()
    fun displayInfoBox()
    fun showSuccessWithoutAction()
    fun displayFraudCenterInfo(phone: String)
    fun displayInfoBoxOnError()
    fun showEmptyState()
    fun showSuccess()
    fun close()
    override fun showError()
    fun showLoaded()
    fun showCard(card: Card)
    fun showCardImage(cardImage: Bitmap)
}
