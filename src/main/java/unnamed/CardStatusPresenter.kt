/*
 * Presenter that looks up a card by id for its view, picks the status text to show, and uses a
 * date manager to decide whether an expiry date is displayed.
 */
package unnamed

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import java.time.LocalDate

internal class CardStatusPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardUseCase,
    private val dateManager: DateManager
) : BasePresenter<CardCarouselItemView>(scheduler), CardView2 {

    override fun showMessage(cardId: String?) {
        // If no card is found for the id, the view is left unchanged.
        useCase.findCardById(cardId)?.let { card ->
            view.showCard(card)
        }
    }

    override fun showCard(card: Card): Message {
        // Loan cards show a fixed no-statuses text instead of their own status label.
        return if (card.digitalCard.formType == CardFormType.LOAN_CARD) {
            StringResources.fromResource(R.string.account_movements_credit_card_no_statuses)
        } else {
            card.cardStatus.statusLabel
        }
    }

    /**
     * A null date counts as expired, so shouldDisplayExpiry returns false whenever the date is
     * null.
     */
    override fun isNotExpired(expiryDate: LocalDate?): Boolean =
        expiryDate?.let { !dateManager.isBeforeToday(it) } ?: false

    override fun shouldDisplayExpiry(expiryDate: LocalDate?, statusCode: CardStatusCode): Boolean =
        isNotExpired(expiryDate) && statusCode.extendedEnabled
}
