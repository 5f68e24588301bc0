package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.notifications.CardNotificationForNonEuroInEEEViewBapi
import io.reactivex.rxjava3.core.Single

/**
 * The cards' non-euro-in-EEE usage notification, read and set through the cards back end.
 */
class CoachCardNotificationRepository(private val cardRepository: CardRepository) : CardNotificationRepository {

    override fun getCards(): Single<List<NotificationCard>> = cardsSingle()

    fun cardsSingle(): Single<List<NotificationCard>> =
        cardRepository.getNonEuroNotifications().map { response -> response.items.orEmpty().map { it.toNotificationCard() } }

    /** Sends each (card id, notification on) pair; the batch response code tells how it went. */
    fun saveCards(cards: List<Pair<String, Boolean>>): Single<CardForNonEuroInEEEUpdateBatch> =
        cardRepository.updateNonEuroNotifications(cards).doOnSuccess {
            // the cards' next read (the alert's screen, on its return) shows what was saved, not the cached list
            cardRepository.invalidateCarouselCache(CardCarouselTab.CARD_NOTIFICATIONS)
        }.map { response ->
            val batch = response.notificationForNonEuroInEEEUpdateBatch?.response
            CardForNonEuroInEEEUpdateBatch(responseCode = batch?.code.orEmpty(), responseLabel = batch?.label.orEmpty())
        }

    private fun CardNotificationForNonEuroInEEEViewBapi.toNotificationCard(): NotificationCard {
        val characteristics = cardNotificationForNonEuroInEEEViewIdentity?.characteristics
        return NotificationCard(
            id = cardNotificationForNonEuroInEEEViewIdentification?.cardId.orEmpty(),
            name = characteristics?.productLabel.orEmpty(),
            subtitle = characteristics?.cardHolderName.orEmpty(),
            pan = characteristics?.primaryAccountNumberMask.orEmpty(),
            visual = characteristics?.visualId?.let { NotificationCard.Visual(it.id) },
            status = characteristics?.cardStatusType?.let { NotificationCard.Status(it.code, it.label) },
            selected = characteristics?.notificationForNonEuroInEEEIndicator == true
        )
    }
}
