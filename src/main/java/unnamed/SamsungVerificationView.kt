/*
 * View contract a presenter drives to show a card, a placeholder or a card bitmap, and to refresh
 * or close.
 */
package unnamed

import android.graphics.Bitmap
import fr.lantabex.pulsar.cards.ui.model.card.Card

interface SamsungVerificationView : PresenterHolder<AuthenticationView2> {

    fun showCard(card: Card)

    fun showPlaceholder()

    fun close()

    fun showCardImage(bitmap: Bitmap)

    fun refresh()
}
