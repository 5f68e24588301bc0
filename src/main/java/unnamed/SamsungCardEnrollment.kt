/*
 * Enrolls a card for mobile payment from an encoded deep-link payload and publishes activation
 * states through stateSubject. getCardFromData2 must run first and its Single must succeed,
 * because it stores the tokens and the matched card that enrollCard reads. Both values live in
 * mutable fields, so one instance serves one enrollment flow.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.toCardUi
import io.reactivex.rxjava3.core.Single

class SamsungCardEnrollment(
    private val cardRepository: CardService,
    private val mobPayRepository: MobPayRepository,
    private val objectMapper: JsonConverter,
    private val base64: CipherHelper
) {
    /**
     * BehaviorSubject replays the latest status to new subscribers; it starts with no value.
     */
    val stateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<ActivationStatus>()

    private var card: Card? = null
    private var tokens: SamsungDeepLinkEntity? = null


    fun publishActivationDate(isScheduled: Boolean, activationDate: String = "") {
        stateSubject.onNext(
            if (isScheduled) ActivationStatus.Scheduled(activationDate)
            else ActivationStatus.Expired
        )
    }

    fun enrollCard(): Single<Card> {
        val cardId = card?.id
        val tokenRequestorId = tokens?.tokenRequestorID
        // toLong throws NumberFormatException directly from this call, not through the Single,
        // when the reference id is not numeric.
        val tokenReferenceId = tokens?.tokenReferenceID?.toLong()
        return if (cardId != null && tokenRequestorId != null && tokenReferenceId != null) {
            mobPayRepository.enroll(
                cardId = cardId,
                tokenRequestorId = tokenRequestorId,
                tokenReferenceId = tokenReferenceId
            ).toSingleDefault(card!!)
        } else {
            Single.error(IllegalStateException("Missing cardId and tokens to enroll card"))
        }
    }

    /**
     * Decodes the payload and reads the tokens from its JSON, then picks the card whose masked PAN
     * ends with panLast4.
     */
    fun getCardFromData2(encodedPayload: String): Single<Card> {
        val decoded1 = base64.decode(encodedPayload)
        // The tokens are decoded and stored as soon as this method is called, before anyone
        // subscribes to the returned Single.
        tokens = objectMapper.deserialize(String(decoded1), SamsungDeepLinkEntity::class.java)

        return cardRepository.getAllCards()
            .map { cards ->
                card = cards.single { it.maskedPan.takeLast(4) == tokens?.panLast4 }
                    .toCardUi()
                card!!
            }
    }

    fun emitEnrolled() {
        stateSubject.onNext(ActivationStatus.Inactive)
    }

    fun emitFailed() {
        stateSubject.onNext(ActivationStatus.Active)
    }

}
