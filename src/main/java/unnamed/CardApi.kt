package unnamed

interface CardApi {
    fun getCardDetails(): ok8<CardFraudAlertEntity>
    fun updateCardStatus(cardId: String, statusTypeCode: String): ok8<CardFraudAlertEntity>
    fun getCardsList(): ok8<List<CardFraudCenterInformation>>
    /**
     * Sends the decision on one fraud alert for one card under the given entity code.
     */
    fun submitFraudAlertDecision(entityCode: String, cardFraudAlertId: String, cardId: String, fraudAlertDecisionTypeCode: String): ok8<DoubtRemovalRegistrationEntity>
}
