package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import io.reactivex.rxjava3.core.Completable

/**Gestionnaire des données de recherche d'une alerte de fraude
 *
 * @param fraudAlertRepository repository des opérations sur la carte
 * @param cardRepository repository des informations de la carte
 */
public class FraudAlertManager(
    private val fraudAlertRepository: CardApi,
    private val cardRepository: CardService,
    private val cardDataProvider: CardManager,
    private val configuration: AppConfiguration,
    ) {

    /**
     * Set either by initFraudCenter or by setInfoFraudCenter, whichever runs last.
     */
    public var fraudCenterInfo: CardFraudCenterInformation? = null
        private set
    public var blockingSetting: BlockingSettingEntity? = null
    private var alertId: String? = null
    public var cardId: String? = null
        private set
    public var cardInfo: CardEntity3? = null
        private set
    public var alerts: List<CardFraudAlertOperationEntity> = emptyList()
        private set
    public var isBlocked: Boolean = false
        private set

    /**
     * Ids are kept in insertion order, duplicates included, and are removed only by clearCardIds.
     */
    private val cardIds = mutableListOf<String>()

    public fun addCardId(cardId: String) {
        cardIds.add(cardId)
    }

    /**
     * Get a list of unresolved alerts.
     *
     * @return the list of unresolved alerts
     */
    public fun getUnresolvedAlerts(): List<CardFraudAlertOperationEntity> {
        // An operation counts as unresolved while its acceptance indicator is false.
        return alerts.filter { !it.acceptanceIndicator }
    }

    /**
     * Initialisation de la recherche d'une alerte de fraude dans le centre de fraude associé à la banque concernée
     *
     * @param bankCode bank identifier
     */
    public fun initFraudCenter(bankCode: String): Completable {
       // Keeps the first entry whose bankCode matches; if none matches, first throws
       // NoSuchElementException inside the callback.
       return fraudAlertRepository.getCardsList()
            .doOnSuccess { cardsContent ->
                fraudCenterInfo = cardsContent[cardsContent.indexOf(cardsContent.first { it.bankCode == bankCode })]
            }
            .ignoreElement()
    }

    /**
     * Storage of the fraud alert data
     */
    public fun applyFraudAlert(fraudAlert: CardFraudAlertEntity?) {
        // A null alert leaves every previously stored value unchanged.
        if (fraudAlert != null) {
            alertId = fraudAlert.cardFraudAlertId
            alerts = fraudAlert.operations
            cardId = fraudAlert.cardId
            // The card counts as blocked only when the alert status equals RESTRICTED_CODE.
            isBlocked = fraudAlert.statusCode == RESTRICTED_CODE
        }
    }

    public fun containsCardId(cardId: String): Boolean {
        return cardIds.contains(cardId)
    }

    /**
     * When findFeature returns null, the function is treated as enabled.
     */
    public fun isFunctionEnabled(function: UserFunctionServiceCode): Boolean {
        return cardDataProvider.findFeature(
            configuration.hasFeature(CardFeature.CARD_FEATURE_USER_FUNCTION),
            function
        )?.availability ?: true
    }

    /**
     * Chargement des réglages de la carte concernées
     */
    public fun loadBlockingSetting(): Completable? {
        // Returns null without any request while cardId is not yet set.
        return cardId?.let { cardId ->
            cardRepository.getBlockingSetting(cardId).doOnSuccess {
                blockingSetting = it
            }.ignoreElement()
        }
    }

    /**
     * Chargement de l'alerte de fraude
     * @param alertCardId identifiant de la carte concernée
     */
    public fun loadFraudAlert(alertCardId: String): Completable {
        // Order matters: loadFraudAlertCardInfo runs before cardId is set to alertCardId, so it
        // reads the cardId taken from the alert, or the previous one when the alert is null.
        return fraudAlertRepository.updateCardStatus(alertCardId, CardStatusCode.IN_ALERT.code)
            .flatMapCompletable {
                applyFraudAlert(it)
                val cardInfoRequest = loadFraudAlertCardInfo()
                cardId = alertCardId
                cardInfoRequest
            }
    }

    /**
     * Chargement des informations de la carte concernée par la fraude
     *
     */
    public fun loadFraudAlertCardInfo(invalidate : Boolean = false): Completable {
        // A missing cardId is passed as an empty string; invalidate is forwarded unchanged.
        return cardRepository.getCard(cardId ?: "", invalidate)
            .doOnSuccess { cardInfo = it }
            .ignoreElement()
    }

    public fun setInfoFraudCenter(infoFraudCenter: CardFraudCenterInformation) {
        fraudCenterInfo = infoFraudCenter
    }

    /**
     * Envoi de la décision de l'utilisateur au centre de lutte contre la fraude
     *
     * @param fraudAlertDecisionTypeCode décision de la confiance de l'opération
     */
    public fun submitDecision(
        fraudAlertDecisionTypeCode: FraudAlertDecisionType
    ): Completable {
        // A missing alertId or cardId is sent as an empty string.
        return fraudAlertRepository.submitFraudAlertDecision(
            entityCode = configuration.bank.bankCode,
            cardFraudAlertId = alertId ?: "",
            cardId = cardId ?: "",
            fraudAlertDecisionTypeCode = fraudAlertDecisionTypeCode.code
        ).ignoreElement()
    }

    public fun clearCardIds() {
        cardIds.clear()
    }

    public fun hasNoAlertData(): Boolean {
        // Returns true only when both cardId and alertId are non-null and non-empty.
        return cardId.isNullOrEmpty().not() && alertId.isNullOrEmpty().not()
    }

    public companion object {
        /**
         * Status code compared against in applyFraudAlert to set isBlocked.
         */
        private const val RESTRICTED_CODE = "03"
    }

}
