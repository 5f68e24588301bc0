package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [CardApi]: the fraud alerts and the doubt removal decision over the card REST
 * client [CardRepository], the fraud centres' information over the card resource [CardResource].
 */
class CardApiImpl(
    private val cardApi: CardRepository,
    private val riaApi: CardResource
) : CardApi {

    override fun getCardDetails(): Single<CardFraudAlertEntity> =
        cardApi.getCardFraudAlert().map { CardFraudAlertEntity(it) }

    override fun updateCardStatus(cardId: String, statusTypeCode: String): Single<CardFraudAlertEntity> =
        cardApi.getCardFraudAlert(cardId, statusTypeCode).map { CardFraudAlertEntity(it) }

    /**
     * A missing field becomes an empty string, or false for premium.
     */
    override fun getCardsList(): Single<List<CardFraudCenterInformation>> =
        riaApi.fetchFraudCenterInfo().map { items ->
            items.listFraudCenterInfo.orEmpty().map {
                CardFraudCenterInformation(
                    bankCode = it.bankCode.orEmpty(),
                    bankName = it.bankName.orEmpty(),
                    message = it.message.orEmpty(),
                    phone = it.phone.orEmpty(),
                    premium = it.premium ?: false
                )
            }
        }

    /**
     * A missing field of the answer becomes an empty string, the decision sent or false.
     */
    override fun submitFraudAlertDecision(
        entityCode: String,
        cardFraudAlertId: String,
        cardId: String,
        fraudAlertDecisionTypeCode: String
    ): Single<DoubtRemovalRegistrationEntity> =
        cardApi.registerDoubtRemoval(entityCode, cardFraudAlertId, cardId, fraudAlertDecisionTypeCode).map { response ->
            val registration = response.doubtRemovalRegistration?.characteristics
            val decisionCode = registration?.fraudAlertDecisionType?.code ?: fraudAlertDecisionTypeCode
            DoubtRemovalRegistrationEntity(
                cardFraudAlertId = registration?.cardFraudAlertId?.id.orEmpty(),
                fraudAlertDecisionType = FraudAlertDecisionType.values().firstOrNull { it.code == decisionCode }
                    ?: FraudAlertDecisionType.NOT_CONFIRMED_ALERT,
                cardId = registration?.cardId.orEmpty(),
                doubtRemovalRegistrationIndicator = registration?.doubtRemovalRegistrationIndicator ?: false
            )
        }
}
