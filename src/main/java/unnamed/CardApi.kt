/*
 * Declares card calls as RxJava Singles: card details, the card list, status changes, and
 * fraud-alert decisions.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

interface CardApi {
    fun getCardDetails(): Single<CardFraudAlertEntity>
    fun updateCardStatus(cardId: String, statusTypeCode: String): Single<CardFraudAlertEntity>
    fun getCardsList(): Single<List<CardFraudCenterInformation>>
    fun submitFraudAlertDecision(entityCode: String, cardFraudAlertId: String, cardId: String, fraudAlertDecisionTypeCode: String): Single<DoubtRemovalRegistrationEntity>
}
