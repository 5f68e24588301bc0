package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Public interface to interact with cards service
 */
interface CardService {
    /**
     * Get every card of a user
     * @param userInfo user information
     * @return list of cardId
     */
    fun getCardIdsForUser(userInfo: UserInfo): Single<List<String>>

    /**
     * Get all personal card information
     * @param cardId card ID
     * @return permanent profile entity
     */
    fun getCardInfo(cardId: String, invalidate: Boolean): Single<PermanentProfileEntity>

    /**
     * Get card settings
     * @param cardId card id
     */
    fun getCardSettings(cardId: String, invalidate: Boolean): Single<LimitSettingsEntity>

    /**
     * Get all card information
     * @param cardId card id
     * @param invalidate Set to true when you want to be sure that you get the latest data.
     */
    fun getCard(cardId: String, invalidate: Boolean = false): Single<CardEntity3>

    /**
     * Get all card information
     */
    fun getAllCards(): Single<List<CardEntity3>>

    /**
     * Update cardStatusEntity
     * @param cardId card id
     * @param cardStatusEntity data to update
     */
    fun updateCardStatus(cardId: String, cardStatusEntity: CardStatusEntity): Single<CardInteractionResponse>

    /**
     * Update cardStatusEntity
     * @param cardId card id
     * @param cardStatusEntity data to update
     */
    fun setCardStatus(cardId: String, cardStatusEntity: CardStatusEntity): Single<CardInteractionResponse>

    /**
     * Unblock card
     * @param cardId card id
     */
    fun unblockCard(cardId: String): Single<CardInteractionResponse>

    /**
     * Block card
     * @param cardId card id
     */
    fun blockCard(cardId: String, blockingReason: OppositionReason): Single<CardInteractionResponse>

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
    ): Single<CardDetailsModel>

    /**
     * Activate card
     */
    fun activateCard(cardId: String, bankId: String, publicKey: String): Single<SecretCodeResult>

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
    ): Single<DigitalCardCharacteristicsEntity>

    /**
     * Get the list of card usage preferences (setting).
     * @param cardId card id
     * @return [LimitsInfo]
     */
    fun getCardPreferences(cardId: String, invalidate: Boolean): Single<LimitSettingsEntity>

    /**
     * Get the blocking setting of a card
     * @param cardId
     * @return [BlockingSettingEntity ]
     */
    fun getBlockingSetting(cardId: String, invalidate: Boolean = false): Single<BlockingSettingEntity>

    /**
     * Update Geographical blocking or debit. (active/desactive)
     * @param cardId card id
     * @param geoBlockingStatusList geographicalBlockingEntityList
     */
    fun updateGeoBlocking(cardId: String, geoBlockingStatusList: List<AbroadPaymentEntity>): Completable

    /**
     * Update cash withdraw blocking
     * @param cardId card id
     * @param cashWithdrawBlockingEntity cashWithdrawBlockingEntity
     */
    fun updateCashWithdrawBlocking(
        cardId: String,
        cashWithdrawBlockingEntity: CashWithdrawBlockingEntity
    ): Completable

    /**
     * Update the online blocking
     * @param cardId card id
     * @param indicator blocking indicator
     */
    fun setOnlineBlocking(cardId: String, indicator: Boolean): Completable

    /**
     * Update the card limits
     * @param cardId card id
     * @param newLimitProfile newLimitProfile of the card
     */
    fun updateLimitProfile(cardId: String, newLimitProfile: LimitProfileEntity): Completable

    /**
     * Update the card information(permanent profile item)
     * @param cardId card id
     * @param newPermanentProfileItem new information to update
     */
    fun updatePermanentProfile(cardId: String, newPermanentProfileItem: ModificationLimitProfileEntity): Completable

    /**
     * Get the content of a FAQ topic
     * @param topic
     * @return [FaqEntity]
     */
    fun getTopicContent(topic: String): Single<FaqEntity>

    /**
     * Upload a document
     * @param file string
     */
    fun uploadDocument(file: String): Single<InsuranceModel>

    /**
     * Upload the receipt manually
     * @param file string
     */
    fun uploadReceipt(file: String): Single<InsuranceAndAssistanceEntity>

    /**
     * Upload a supporting document
     * @param file
     * @return [InsuranceAndAssistanceEntity]
     */
    fun uploadSupportingDocument(file: String): Single<InsuranceAndAssistanceEntity>

    /**
     * Get documents list
     * @param file
     * @return [VisaPromoBenefits]
     */
    fun getDocumentsList(file: String): Single<List<VisaPromoBenefits>>

    /**
     * Refresh the service
     */
    fun refresh()

    /**
     * Get card status
     */
    fun getCardStatus(cardId: String, invalidate: Boolean): Single<IncreaseEntity>
}
