package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.Card
import androidx.cardview.widget.CardView

/**
 * View contract for showing a single card.
 */
interface CardListView : PresenterHolder<CardView> {

    fun showCard(card: Card)
}
