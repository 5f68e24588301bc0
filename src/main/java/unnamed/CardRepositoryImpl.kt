/*
 * Adapts card operations to three REST clients. Each method makes one client call and either maps
 * the response into a domain model inside a Single, or returns the client's Completable unchanged.
 * The class holds no mutable state of its own. The only branching beyond mapping is a feature flag
 * read from configuration, which selects the V1 or V2 carousel endpoints for getAllCards and
 * getCard. Client errors, and exceptions thrown inside map, reach subscribers as Single errors.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import kotlin.Pair

/**
 * Implementation of [CardService] over the card REST client [CardRepository]
 */
class CardRepositoryImpl(private val cardApi: CardRepository,
                         private val personApi: PersonResourceRepository,
                         private val riaApi: CardResource,
                         private val configuration: AppConfiguration) : CardService {

    /**
     * Sends all three arguments to getCardSecretCode and reads characteristics nested in
     * bccRestitution. If either is null, !! throws inside map, so the Single fails with a
     * NullPointerException.
     */
    override fun activateCard(cardId: String, bankId: String, publicKey: String): Single<SecretCodeResult> =
            cardApi.getCardSecretCode(cardId, bankId, publicKey).map {
                it.bccRestitution!!.characteristics!!.toCardSecretModel()
            }

    /**
     * Named arguments forward the invalidate flag unchanged; this reads permanent-profile
     * eligibility, while getCardStatus reads the temporary one.
     */
    override fun getCardInfo(cardId: String, invalidate: Boolean): Single<PermanentProfileEntity> =
            cardApi.getPermanentProfileUpdateEligibility(cardId = cardId, invalidate = invalidate).map {
                it.toPermanentProfileEligibility()
            }

    /**
     * The file string goes straight to fetchInsurance; no file is read or opened here.
     */
    override fun uploadDocument(file: String): Single<InsuranceModel> = riaApi.fetchInsurance(file).map { it.toInsuranceModel() }

    /**
     * Yields one label per relationship, in the same order. A missing identity or label becomes
     * "", so the list length always equals the relationship count: three relations where the
     * second lacks an identity give [a, "", c].
     */
    override fun getCardIdsForUser(userInfo: UserInfo): Single<List<String>> =
            personApi.fetchInterPersonRelationships(userInfo.personId, userInfo.bankCode)
                    .map { relations ->
                        relations.map {
                            it.interPersonRelationShipIdentity?.relatedPersonLabel ?: ""
                        }
                    }

    /**
     * This goes through unlockCard and sends only the entity's code; setCardStatus has the same
     * shape but calls lockCard.
     */
    override fun updateCardStatus(cardId: String, cardStatusEntity: CardStatusEntity): Single<CardInteractionResponse> =
            cardApi.unlockCard(cardId = cardId, cardStatusEntity = cardStatusEntity.code).map {
                it.toCardInteraction()
            }

    override fun getCardStatus(cardId: String, invalidate: Boolean): Single<IncreaseEntity> =
            cardApi.getTemporaryProfileEligibility(cardId, invalidate).map {
                it.toTemporaryProfileEligibilityModel()
            }

    /**
     * All five values are passed by name to activateCardOnline, so the argument order here does
     * not matter.
     */
    override fun getCardDisplayInfo(cardId: String,
                                    bankId: String,
                                    expirationDate: String,
                                    productLabel: String,
                                    primaryAccountNumberMask: String): Single<CardDetailsModel> =
            cardApi.activateCardOnline(cardId = cardId,
                            bankId = bankId,
                            expirationDate = expirationDate,
                            productLabel = productLabel,
                            primaryAccountNumberMask = primaryAccountNumberMask)
                    .map { it.toDigitalCardActivation() }

    override fun getCardSettings(cardId: String, invalidate: Boolean): Single<LimitSettingsEntity> {
        // Only the limit list comes from the response. The profile key is always a default
        // LimitProfileEntity() and the string is always empty.
        return cardApi.getLimits(cardId, invalidate)
                .map { limits ->
                    LimitSettingsEntity(limits.map { it.toLimitModelFromBapi() }, LimitProfileEntity(), "")
                }
    }

    /**
     * This and uploadSupportingDocument share the same mapper and result type and differ only in
     * the client method: fetchBenefits here.
     */
    override fun uploadReceipt(file: String): Single<InsuranceAndAssistanceEntity> {
        return riaApi.fetchBenefits(file).map {
            it.toInsuranceAndAssistanceModel()
        }
    }

    /**
     * Uses fetchInsuranceAndAssistance; the response goes through the same
     * toInsuranceAndAssistanceModel mapping as uploadReceipt.
     */
    override fun uploadSupportingDocument(file: String): Single<InsuranceAndAssistanceEntity> {
        return riaApi.fetchInsuranceAndAssistance(file).map {
            it.toInsuranceAndAssistanceModel()
        }
    }

    /**
     * Each item is wrapped through the VisaPromoBenefits constructor, in order. An empty items
     * list gives an empty result, and a null one fails the Single with a NullPointerException.
     */
    override fun getDocumentsList(file: String): Single<List<VisaPromoBenefits>> {
        return riaApi.fetchVisaPromoBenefits(file).map { visaPromoBenefitsResponse ->
            visaPromoBenefitsResponse.items!!.map { visaPromoBenefitBapi -> VisaPromoBenefits(visaPromoBenefitBapi) }
        }
    }

    override fun unblockCard(cardId: String): Single<CardInteractionResponse> {
        // Despite the method name, this goes through orderCard. The pin indicator is null when
        // characteristics is absent, and unboxBoolean receives that null.
        return cardApi.orderCard(cardId).map {
            CardInteractionResponse(it.response.interactionId,
                    it.response.code,
                    it.response.label,
                    it.characteristics?.digitalPinIndicator.orFalse())
        }
    }

    override fun getTopicContent(topic: String): Single<FaqEntity> {
        return riaApi.fetchFaq(topic).map { faqResponse -> faqResponse.toFaqModel() }
    }

    /**
     * Only the reason's code is sent, not the OppositionReason itself.
     */
    override fun blockCard(cardId: String, blockingReason: OppositionReason): Single<CardInteractionResponse> =
            cardApi.blockCard(cardId, blockingReason.code).map {
                it.toBlockingCardInteraction()
            }

    /**
     * A response without characteristics fails the Single through !!.
     */
    override fun getBlockingSetting(cardId: String, invalidate: Boolean): Single<BlockingSettingEntity> =
            cardApi.getBlockingSetting(cardId, invalidate).map {
                it.characteristics!!.toBlockingSettingModel()
            }

    /**
     * These arguments are positional, so their order must match getOnlinePaymentInformation's
     * parameter order. Swapping two of the string arguments would still compile.
     */
    override fun enrollCardForPayment(cardId: String,
                                      bankId: String,
                                      expirationDate: String,
                                      productLabel: String,
                                      publicKey: String,
                                      primaryAccountNumberMask: String): Single<DigitalCardCharacteristicsEntity> =
            cardApi.getOnlinePaymentInformation(cardId, bankId, expirationDate, productLabel, publicKey, primaryAccountNumberMask).map {
                it.characteristics!!.toDigitalCardCharacteristics()
            }

    /**
     * Returns the same type as getCardSettings but comes from getLimitSettings, and all settings
     * come from the response. A null limitSettings fails the Single.
     */
    override fun getCardPreferences(cardId: String, invalidate: Boolean): Single<LimitSettingsEntity> =
        cardApi.getLimitSettings(cardId, invalidate).map {
            it.limitSettings!!.toLimitSettings()
        }

    /**
     * Each entry maps to one Pair in the same order; an empty list is sent as an empty list.
     */
    override fun updateGeoBlocking(cardId: String, geoBlockingStatusList: List<AbroadPaymentEntity>): Completable =
            cardApi.updateGeoBlocking(cardId, geoBlockingStatusList.map { Pair(it.geoAreaCode, it.blocked) })

    /**
     * The indicator is forwarded as is; the client's Completable is returned without extra
     * handling.
     */
    override fun setOnlineBlocking(cardId: String, indicator: Boolean): Completable = cardApi.updateEcommerceBlocking(cardId, indicator)

    /**
     * The entity is converted to its client form before sending.
     */
    override fun updateCashWithdrawBlocking(cardId: String, cashWithdrawBlockingEntity: CashWithdrawBlockingEntity): Completable =
            cardApi.updateCashWithdrawBlocking(cardId, cashWithdrawBlockingEntity.toCashWithdrawBlockingBapi())


    override fun setCardStatus(cardId: String, cardStatusEntity: CardStatusEntity): Single<CardInteractionResponse> =
            cardApi.lockCard(cardId, cardStatusEntity.code).map {
                it.toCardInteraction()
            }

    /**
     * Updates the permanent limit profile, whereas updateLimitProfile below targets the temporary
     * one.
     */
    override fun updatePermanentProfile(cardId: String, newPermanentProfileItem: ModificationLimitProfileEntity): Completable =
            cardApi.updatePermanentLimitProfile(cardId, newPermanentProfileItem.toPermanentProfileLimitBapi())

    /**
     * The flag is checked on every call, so a configuration change switches endpoints without
     * rebuilding this object.
     */
    override fun getAllCards(): Single<List<CardEntity3>> =
            if (isNewCardServiceEnabled()) fetchCarouselV2() else fetchCarouselV1()

    override fun updateLimitProfile(cardId: String, newLimitProfile: LimitProfileEntity): Completable =
            cardApi.updateTemporaryLimitProfile(cardId, newLimitProfile.toLimitProfileBapi())

    /**
     * Retrieve details of a specific card.
     */
    override fun getCard(cardId: String, invalidate: Boolean): Single<CardEntity3> {
        // Same flag as getAllCards, so the list and the detail view always use the same carousel
        // version for a given flag value.
        return if (isNewCardServiceEnabled()) {
            cardApi.getCarouselViewDetailV2(cardId, invalidate).map { it.toCardCarouselModelV2() }
        }
        else {
            // The V1 response wraps the card in cardCarouselView, which must be present; V2 maps
            // the response directly.
            cardApi.getCarouselViewDetail(cardId, invalidate).map { carouselResponse ->
                carouselResponse.cardCarouselView!!.toCardCarouselDetailModel()
            }
        }
    }

    /**
     * Element order from the client is kept, one CardEntity3 per view.
     */
    private fun fetchCarouselV1(): Single<List<CardEntity3>> =
            cardApi.getCarouselViews().map { list -> list.map { it.toCardCarouselModel() } }

    private fun fetchCarouselV2(): Single<List<CardEntity3>> =
            cardApi.getCarouselViewsV2().map { list -> list.map { it.toCardCarouselModelV2() } }

    /**
     * The only place the new-card-service flag is read.
     */
    private fun isNewCardServiceEnabled(): Boolean = configuration.hasFeature(CardFeature.CARD_FEATURE_NEW_CARD_SERVICE)

    /**
     * Only the CARD_LIST tab cache is invalidated. Nothing is refetched here, and other tabs'
     * caches are left as they are.
     */
    override fun refresh() {
        cardApi.invalidateCarouselCache(CardCarouselTab.CARD_LIST)
    }
}
