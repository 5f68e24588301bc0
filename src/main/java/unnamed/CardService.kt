package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserInfo

/**
 * Public interface to interact with cards service
 */
interface CardService {
    /**
     * Get every card of a user
     * @param userInfo user information
     * @return list of cardId
     */
    fun getCardIdsForUser(userInfo: UserInfo): ok8<List<String>>

    /**
     * Get all personal card information
     * @param cardId card ID
     * @return permanent profile entity
     */
    fun getCardInfo(cardId: String, invalidate: Boolean): ok8<PermanentProfileEntity>

    /**
     * Get card settings
     * @param cardId card id
     */
    fun getCardSettings(cardId: String, invalidate: Boolean): ok8<LimitsInfo>

    /**
     * Get all card information
     * @param cardId card id
     * @param invalidate Set to true when you want to be sure that you get the latest data.
     */
    fun getCard(cardId: String, invalidate: Boolean = false): ok8<CardEntity2>

    /**
     * Get all card information
     */
    fun getAllCards(): ok8<List<CardEntity2>>

    /**
     * Update cardStatusEntity
     * @param cardId card id
     * @param cardStatusEntity data to update
     */
    fun updateCardStatus(cardId: String, cardStatusEntity: CardStatusEntity): ok8<CardInteractionResponse>

    /**
     * Update cardStatusEntity
     * @param cardId card id
     * @param cardStatusEntity data to update
     */
    fun setCardStatus(cardId: String, cardStatusEntity: CardStatusEntity): ok8<CardInteractionResponse>

    /**
     * Unblock card
     * @param cardId card id
     */
    fun unblockCard(cardId: String): ok8<CardInteractionResponse>

    /**
     * Block card
     * @param cardId card id
     */
    fun blockCard(cardId: String, blockingReason: OppositionReason): ok8<CardInteractionResponse>

    /**
     * Get online activation card display info
     * @return OnlineActivation
     */
    fun getCardDisplayInfo(
        cardId: String,
        bankId: String,
        expirationDate: String,
        productLabel: String,
        primaryAccountNumberMask: String
    ): ok8<OnlineActivation>

    /**
     * Activate card
     */
    fun activateCard(cardId: String, bankId: String, publicKey: String): ok8<SecretCodeResult>

    /**
     * Enroll a card for payment
     * @return DigitalCardCharacteristics
     */
    fun enrollCardForPayment(
        cardId: String,
        bankId: String,
        expirationDate: String,
        productLabel: String,
        publicKey: String,
        primaryAccountNumberMask: String
    ): ok8<DigitalCardCharacteristics>

    /**
     * Get the list of card usage preferences (setting).
     * @param cardId card id
     * @return [LimitsInfo]
     */
    fun getCardPreferences(cardId: String, invalidate: Boolean): ok8<LimitsInfo>

    /**
     * Get the blocking setting of a card
     * @param cardId
     * @return [BlockingSettingEntity ]
     */
    fun getBlockingSetting(cardId: String, invalidate: Boolean = false): ok8<BlockingSettingEntity>

    /**
     * Update Geographical blocking or debit. (active/desactive)
     * @param cardId card id
     * @param geoBlockingStatusList geographicalBlockingEntityList
     */
    fun updateGeoBlocking(cardId: String, geoBlockingStatusList: List<AbroadPaymentEntity>): lm1

    /**
     * Update cash withdraw blocking
     * @param cardId card id
     * @param cashWithdrawBlockingEntity cashWithdrawBlockingEntity
     */
    fun updateCashWithdrawBlocking(
        cardId: String,
        cashWithdrawBlockingEntity: CashWithdrawBlockingEntity
    ): lm1

    /**
     * Update the online blocking
     * @param cardId card id
     * @param indicator blocking indicator
     */
    fun setOnlineBlocking(cardId: String, indicator: Boolean): lm1

    /**
     * Update the card limits
     * @param cardId card id
     * @param newLimitProfile newLimitProfile of the card
     */
    fun updateLimitProfile(cardId: String, newLimitProfile: LimitProfileEntity): lm1

    /**
     * Update the card information(permanent profile item)
     * @param cardId card id
     * @param newPermanentProfileItem new information to update
     */
    fun updatePermanentProfile(cardId: String, newPermanentProfileItem: ModificationLimitProfile): lm1

    /**
     * Get the content of a FAQ topic
     * @param topic
     * @return [FaqEntity]
     */
    fun getTopicContent(topic: String): ok8<FaqEntity>

    /**
     * Upload a document
     * @param file string
     */
    fun uploadDocument(file: String): ok8<InsuranceEntity>

    /**
     * Upload the receipt manually
     * @param file string
     */
    fun uploadReceipt(file: String): ok8<InsuranceAndAssistanceEntity>

    /**
     * Upload a supporting document
     * @param file
     * @return [InsuranceAndAssistanceEntity]
     */
    fun uploadSupportingDocument(file: String): ok8<InsuranceAndAssistanceEntity>

    /**
     * Get documents list
     * @param file
     * @return [PromoBenefit]
     */
    fun getDocumentsList(file: String): ok8<List<PromoBenefit>>

    /**
     * Refresh the service
     */
    fun refresh()

    /**
     * Get card status
     */
    fun getCardStatus(cardId: String, invalidate: Boolean): ok8<IncreaseEntity>
}
