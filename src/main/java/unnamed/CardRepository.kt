/*
 * Wraps the card REST endpoints in RxJava Single and Completable calls. Each method resolves a
 * CardEndpoint through the router, then sends a GET, POST or PUT through the HalResourceRequest
 * data source, which decodes the answer with one of the TypeReference subclasses at the bottom.
 * Most reads go through withCache under a key built from a card, account or carousel tab id,
 * sometimes with a caller's invalidate flag. Writes that change a card's state or limits remove
 * every cached CardCacheKey entry once they succeed. Mobile payment eligibility also keeps the
 * card ids of its last request, guarded by a lock on the repository.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.card.BlockingCardBapi
import fr.lantabex.pulsar.comm.bapi.model.card.BlockingCardInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.BlockingSettingBapi
import fr.lantabex.pulsar.comm.bapi.model.card.BlockingSettingInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardStatusInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.ECommerceBlockingBapi
import fr.lantabex.pulsar.comm.bapi.model.card.ECommerceBlockingIndicatorBapi
import fr.lantabex.pulsar.comm.bapi.model.card.GeoBlockingBapi
import fr.lantabex.pulsar.comm.bapi.model.card.GeoBlockingIndicatorBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.CardCarouselViewDetailInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert.CardFraudAlertResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert.DoubtRemovalRegistrationBapi
import fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert.DoubtRemovalRegistrationCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert.DoubtRemovalRegistrationResponseContainerBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CardCarouselViewBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CardCarouselViewDetailV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CashWithdrawBlockingBapi
import fr.lantabex.pulsar.comm.bapi.model.card.digitalcard.CardOnlineActivationBapi
import fr.lantabex.pulsar.comm.bapi.model.card.digitalcard.DigitalCardCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.digitalcard.OnlinePaymentInformationBapi
import fr.lantabex.pulsar.comm.bapi.model.card.digitalcard.OnlinePaymentInformationResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.card.digitalcard.CardOnlineActivationResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.card.notifications.CardNotificationForNonEuroInEEEUpdateBapi
import fr.lantabex.pulsar.comm.bapi.model.card.notifications.CardNotificationForNonEuroInEEEUpdateBatchBapi
import fr.lantabex.pulsar.comm.bapi.model.card.notifications.CardNotificationForNonEuroInEEEUpdateBatchCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.notifications.CardNotificationForNonEuroInEEEUpdateCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.notifications.ReadCardNotificationForNonEuroInEEEResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.card.notifications.UpdateCardNotificationForNonEuroInEEEResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.card.outstandingsynthesisviews.CardOutstandingSynthesisViewsByAccount
import fr.lantabex.pulsar.comm.bapi.model.card.secret.CardBccRestitutionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.secret.CardSecretRestitutionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.secret.CardSecretRestitutionDetailBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.LimitBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.LimitProfileBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.LimitSettingsInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.PermanentProfileLimitItemBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.PermanentProfileUpdateEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.PermanentProfileUpdateEligibilityCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.PermanentProfileUpdateEligibilityInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.TemporaryProfileEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.card.thresholds.TemporaryProfileEligibilityInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.DigitalProviderBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.EligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.EligibilityInteractionBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * The constructor hands all three arguments to CachedResourceRepository. The cacheManager, router
 * and dataSource members used below come from that base class, so this class keeps no copies of
 * its own.
 */
@Suppress("TooManyFunctions")
class CardRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Sends a POST whose body is a CardInteractionBapi with a null content. The cache is dropped
     * in doOnSuccess, so a failed order leaves cached entries in place.
     */
    fun orderCard(cardId: String): Single<CardInteractionBapi> {
        return dataSource.postResource(
            router.resolve(CardEndpoint.CARD_ORDER, cardId),
            CardOrderInteractionType(),
            CardInteractionBapi(null),
            emptyList(),
            emptyList()
        ).doOnSuccess { invalidateAllCardCache() }
    }

    /**
     * The reason may be null. It is wrapped as is in a ShortTypologyBapi inside the blocking body,
     * and the code does no check on it before sending.
     */
    fun blockCard(cardId: String, blockingReason: String?): Single<BlockingCardInteractionBapi> {
        return dataSource.postResource(
            router.resolve(CardEndpoint.CARD_BLOCKING, cardId),
            BlockingCardInteractionType(),
            BlockingCardInteractionBapi(BlockingCardBapi(ShortTypologyBapi(blockingReason))),
            emptyList(),
            emptyList()
        ).doOnSuccess { invalidateAllCardCache() }
    }

    /**
     * Lock and unlock differ only in the endpoint they pass to callLockService. The body and the
     * cache handling are the same for both.
     */
    fun unlockCard(cardId: String, cardStatusEntity: String?): Single<CardInteractionBapi> {
        return callLockService(cardId, cardStatusEntity, CardEndpoint.CARD_UNLOCKING)
    }

    fun lockCard(cardId: String, cardStatusEntity: String?): Single<CardInteractionBapi> {
        return callLockService(cardId, cardStatusEntity, CardEndpoint.CARD_LOCKING)
    }

    /**
     * Shared by lockCard and unlockCard. The status code goes into the body, and the card id goes
     * into the resolved route. Every cached card entry is dropped only after the POST succeeds.
     */
    private fun callLockService(cardId: String, statusCode: String?, uri: TextSource): Single<CardInteractionBapi> {
        val payload = CardInteractionBapi(CardStatusInteractionBapi(ShortTypologyBapi(statusCode)))
        return dataSource.postResource(router.resolve(uri, cardId), CardInteractionType(), payload, emptyList(), emptyList())
            .doOnSuccess { invalidateAllCardCache() }
    }

    /**
     * This read is a POST with an empty TemporaryProfileEligibilityBapi body, with the card id in
     * the route. The Single is then cached per card under CardItemLimitEligibilityKey, and
     * invalidate is handed to withCache.
     */
    fun getTemporaryProfileEligibility(cardId: String, invalidate: Boolean): Single<TemporaryProfileEligibilityInteractionBapi> {
        return withCache(
            dataSource.postResource(
                router.resolve(CardEndpoint.CARD_TEMP_PROFILE_CHECK_ELIGIBILITY, cardId),
                TemporaryProfileEligibilityType(),
                TemporaryProfileEligibilityInteractionBapi(TemporaryProfileEligibilityBapi()),
                emptyList(),
                emptyList()
            ),
            CardItemLimitEligibilityKey(cardId),
            invalidate
        )
    }

    /**
     * putResource is the base-class helper that sends the new profile to the per-card
     * temporary-limit endpoint. doOnComplete runs only after a successful PUT, so cached limit
     * reads for every card are cleared only then.
     */
    fun updateTemporaryLimitProfile(cardId: String, newLimitProfile: LimitProfileBapi): Completable {
        return putResource(
            newLimitProfile, CardEndpoint.CARD_TEMPORARY_LIMIT_PROFILE, cardId
        ).doOnComplete {
            invalidateAllCardCache()
        }
    }

    /**
     * Builds the GET for the card's limit list, cached per card under CardSubItemKey.
     */
    fun getLimits(cardId: String, invalidate: Boolean): Single<HalResourceList<LimitBapi>> {
        val route = CardEndpoint.CARD_LIMITS
        val params = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(router.resolve(route, cardId), LimitListType(), params, emptyList())
        // The log text shows the unresolved endpoint, not the URI with the card id. The type comes
        // from the matching LogType class, which is a separate class for the same target as
        // LimitListType. The line runs each time the method is called, whether or not the Single
        // is subscribed.
        Timber.d("Get resource for uri $route with params $params. Return type is ${LimitListLogType().type}")
        return withCache(
            resource,
            CardSubItemKey(cardId = cardId),
            invalidate
        )
    }

    /**
     * Unlike the temporary check, the route is resolved without the card id. The card id travels
     * in the PermanentProfileUpdateEligibilityBapi body instead, yet the cache key is still per
     * card.
     */
    fun getPermanentProfileUpdateEligibility(cardId: String, invalidate: Boolean): Single<PermanentProfileUpdateEligibilityInteractionBapi> {
        return withCache(
            dataSource.postResource(
                router.resolve(CardEndpoint.CARD_PERMANENT_PROFILE_CHECK_ELIGIBILITY),
                PermanentProfileUpdateEligibilityType(),
                PermanentProfileUpdateEligibilityCharacteristicsBapi(PermanentProfileUpdateEligibilityBapi(cardId)),
                emptyList(),
                emptyList()
            ),
            CardPermanentItemLimitEligibilityKey(cardId),
            invalidate
        )
    }

    /**
     * Same shape as updateTemporaryLimitProfile, but it sends a PermanentProfileLimitItemBapi to
     * the permanent-limit endpoint. Every cached card entry is dropped on completion.
     */
    fun updatePermanentLimitProfile(cardId: String, newPermanentProfileLimitItem: PermanentProfileLimitItemBapi): Completable {
        return putResource(
            newPermanentProfileLimitItem, CardEndpoint.CARD_PERMANENT_LIMIT_PROFILE, cardId
        ).doOnComplete {
            invalidateAllCardCache()
        }
    }

    /**
     * This read is a POST with an empty BlockingSettingBapi body. The result is cached per card
     * under CardBlockingSettingKey.
     */
    fun getBlockingSetting(cardId: String, invalidate: Boolean): Single<BlockingSettingInteractionBapi> {
        return withCache(
            dataSource.postResource(
                router.resolve(CardEndpoint.CARD_BLOCKING_SETTING, cardId),
                BlockingSettingInteractionType(),
                BlockingSettingInteractionBapi(BlockingSettingBapi()),
                emptyList(),
                emptyList()
            ),
            CardBlockingSettingKey(cardId = cardId),
            invalidate
        )
    }


    /**
     * Each pair becomes one GeoBlockingBapi: first is the typology code and second is the flag.
     * For example, [("X", true), ("Y", false)] sends two entries in that order. An empty list
     * sends an empty indicator list. The Completable from putResource is returned without a cache
     * step.
     */
    fun updateGeoBlocking(cardId: String, geoBlockingStatusList: List<Pair<String, Boolean>>): Completable {
        return putResource(
            GeoBlockingIndicatorBapi(geoBlockingStatusList.map { GeoBlockingBapi(ShortTypologyBapi(it.first), it.second) }),
            CardEndpoint.CARD_GEO_BLOCKING,
            cardId
        )
    }

    /**
     * Builds one batched body for all cards. Each pair's first and second values go into one
     * update's characteristics in that order, so n pairs give n entries, and an empty list sends
     * an empty batch.
     */
    fun updateNonEuroNotifications(cardNotificationStatusList: List<Pair<String, Boolean>>): Single<UpdateCardNotificationForNonEuroInEEEResponseBapi> {
        val payLoad = CardNotificationForNonEuroInEEEUpdateBatchBapi(CardNotificationForNonEuroInEEEUpdateBatchCharacteristicsBapi(
            cardNotificationStatusList.map {
                CardNotificationForNonEuroInEEEUpdateBapi(
                    CardNotificationForNonEuroInEEEUpdateCharacteristicsBapi(
                        it.first,
                        it.second
                    )
                )
            }
        ))

        // The route takes no card id because the ids, if any, travel in the body. The answer is
        // neither cached nor followed by a cache drop; the reads from getNonEuroNotifications stay
        // cached under their tab until that tab is invalidated.
        return dataSource.postResource(
            router.resolve(CardEndpoint.UPDATE_CARD_NOTIFICATION_FOR_NON_EURO),
            UpdateCardNotificationResponseType(),
            payLoad,
            emptyList(),
            emptyList()
        )
    }

    /**
     * Reads the notification settings for all cards with no id in the route.
     */
    fun getNonEuroNotifications(): Single<ReadCardNotificationForNonEuroInEEEResponseBapi> {
        val route = CardEndpoint.CARD_NOTIFICATION_FOR_NON_EURO_VIEWS
        val params = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(router.resolve(route), ReadCardNotificationResponseType(), params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${ReadCardNotificationResponseLogType().type}")
        // The key is the CARD_NOTIFICATIONS carousel tab, and no invalidate flag is passed here.
        // The entry can be dropped through
        // invalidateCarouselCache(CardCarouselTab.CARD_NOTIFICATIONS).
        return withCache(
            resource,
            CardCarouselTab.CARD_NOTIFICATIONS
        )
    }

    /**
     * Wraps the single boolean in ECommerceBlockingBapi, inside ECommerceBlockingIndicatorBapi,
     * and PUTs it to the card's e-commerce blocking endpoint.
     */
    fun updateEcommerceBlocking(cardId: String, indicator: Boolean): Completable {
        return putResource(
            ECommerceBlockingIndicatorBapi(ECommerceBlockingBapi(indicator)),
            CardEndpoint.CARD_ECOM_BLOCKING,
            cardId
        )
    }

    /**
     * The caller builds the CashWithdrawBlockingBapi body, and it is sent unchanged to the card's
     * cash-withdraw endpoint.
     */
    fun updateCashWithdrawBlocking(cardId: String, cashWithdrawBlockingBapi: CashWithdrawBlockingBapi): Completable {
        return putResource(
            cashWithdrawBlockingBapi,
            CardEndpoint.CARD_CASH_WITHDRAW_BLOCKING,
            cardId
        )
    }


    /**
     * Reads the version 2 limit endpoint as a LimitSettingsInteractionBapi. It is cached per card
     * under CardLimitSettingsKey, apart from the CardSubItemKey used by getLimits.
     */
    fun getLimitSettings(cardId: String, invalidate: Boolean): Single<LimitSettingsInteractionBapi> {
        val route = CardEndpoint.CARD_LIMITS_V2
        val params = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(router.resolve(route, cardId), LimitSettingsType(), params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${LimitSettingsLogType().type}")
        return withCache(
            resource,
            CardLimitSettingsKey(cardId), invalidate
        )
    }

    /**
     * The fully qualified return type is the first carousel model, which shares its simple name
     * with the imported version 2 CardCarouselViewBapi. The two list methods decode into different
     * classes for that reason.
     */
    fun getCarouselViews() : Single<HalResourceList<fr.lantabex.pulsar.comm.bapi.model.card.carouselview.CardCarouselViewBapi>>{
        val route = CardEndpoint.CARDS_CAROUSEL_VIEW
        val params = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(router.resolve(route), CardCarouselViewListType(), params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${CardCarouselViewListLogType().type}")
        return withCache(
            resource, CardCarouselTab.CARD_LIST
        )
    }

    /**
     * Reads the version 2 carousel list for all cards. The result is cached under the CARD_LIST
     * tab, which invalidateCarouselCache can drop.
     */
    fun getCarouselViewsV2(): Single<HalResourceList<CardCarouselViewBapi>>{
        val route = CardEndpoint.CARDS_CAROUSEL_VIEW_V2
        val params = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(router.resolve(route), CardCarouselViewV2ListType(), params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${CardCarouselViewV2ListLogType().type}")
        return withCache(
            resource, CardCarouselTab.CARD_LIST
        )
    }

    /**
     * Reads one card's carousel detail with the card id in the route. It is cached under
     * CardItemKey(cardId), with the caller's invalidate flag handed to withCache.
     */
    fun getCarouselViewDetail(cardId: String, invalidate: Boolean): Single<CardCarouselViewDetailInteractionBapi> {
        val route = CardEndpoint.CARD_CAROUSEL_VIEW
        val params = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(router.resolve(route, cardId), CardCarouselViewDetailType(), params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${CardCarouselViewDetailLogType().type}")
        return withCache(
            resource,
            CardItemKey(cardId), invalidate
        )
    }

    /**
     * The endpoint answers with a CardCarouselViewDetailV2Bapi wrapper, but the method returns
     * only its cardCarouselView.
     */
    fun getCarouselViewDetailV2(cardId: String, invalidate: Boolean): Single<CardCarouselViewBapi> {
        val route = CardEndpoint.CARD_CAROUSEL_VIEW_V2
        val params = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(router.resolve(route, cardId), CardCarouselViewDetailV2Type(), params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${CardCarouselViewDetailV2LogType().type}")
        // The unwrap happens before withCache, so the inner view is what gets cached. If the
        // wrapper's view is null, error("") throws an IllegalStateException with an empty message,
        // and the Single fails with it.
        return withCache(
            resource.map { it.cardCarouselView ?: error("") },
            CardItemKey(cardId), invalidate
        )
    }

    /**
     * The route is resolved without ids, and the account is sent as a request parameter. The
     * result is cached per account under CardOutstandingSynthesisViewsKey.
     */
    fun getOutstandingSynthesisViews(accountId: String): Single<CardOutstandingSynthesisViewsByAccount> {
        val route = CardEndpoint.CARD_OUTSTANDING_SYNTHESIS_VIEWS
        // This is the only read here with a non-empty parameter list. It holds the single pair
        // "accountId" to the given account id.
        val params = listOf("accountId" to accountId)
        val resource = dataSource.getResource(router.resolve(route), CardOutstandingSynthesisViewsType(), params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${CardOutstandingSynthesisViewsLogType().type}")
        return withCache(
            resource,
            CardOutstandingSynthesisViewsKey(accountId)
        )
    }

    /**
     * Sends the caller's PEM public key and bank id in the body, with the card id in the route.
     * The answer is returned straight from the POST: no withCache call and no cache drop.
     */
    fun getCardSecretCode(
        cardId: String, bankId: String, publicKey: String
    ): Single<CardBccRestitutionBapi> {
        return dataSource.postResource(
            router.resolve(CardEndpoint.CARD_SECRET_CODE_RESTITUTION, cardId),
            CardBccRestitutionType(),
            CardSecretRestitutionBapi(CardSecretRestitutionDetailBapi(rsaPemPublicKey = publicKey, bankId = bankId)),
            emptyList(),
            emptyList()
        )
    }

    /**
     * The request body is CardOnlineActivationBapi, but the response is read as
     * CardOnlineActivationResponseBapi and then unwrapped. The card's status changes: the card cache is dropped, as for a lock.
     */
    fun activateCardOnline(
        cardId: String,
        bankId: String,
        expirationDate: String,
        productLabel: String,
        primaryAccountNumberMask: String
    ): Single<CardOnlineActivationBapi> {
        // doOnSuccess sits before map, so every card entry is dropped as soon as the POST
        // succeeds, even if the unwrap below then fails.
        return dataSource.postResource(
            router.resolve(CardEndpoint.CARD_ONLINE_ACTIVATION, cardId),
            CardOnlineActivationResponseType(),
            CardOnlineActivationBapi(
                DigitalCardCharacteristicsBapi(
                    cardId = cardId,
                    bankId = bankId,
                    expirationDate = expirationDate,
                    productLabel = productLabel,
                    primaryAccountNumberMask = primaryAccountNumberMask
                )
            ),
            emptyList(),
            emptyList()
        ).doOnSuccess { invalidateAllCardCache() }.map {
            // A null cardOnlineActivation in the response throws a NullPointerException inside
            // map, which turns into an error of the returned Single.
            it.cardOnlineActivation!!
        }
    }

    fun getOnlinePaymentInformation(
        cardId: String, bankId: String, expirationDate: String, productLabel: String,
        publicKey: String, primaryAccountNumberMask: String
    ): Single<OnlinePaymentInformationBapi> {
        // Builds the same DigitalCardCharacteristicsBapi as activateCardOnline, adding the PEM
        // public key. Nothing is cached or invalidated.
        return dataSource.postResource(
            router.resolve(CardEndpoint.ONLINE_PAYMENT_INFORMATION, cardId),
            OnlinePaymentInformationResponseType(),
            OnlinePaymentInformationBapi(
                DigitalCardCharacteristicsBapi(
                    cardId = cardId,
                    bankId = bankId,
                    productLabel = productLabel,
                    expirationDate = expirationDate,
                    rsaPemPublicKey = publicKey,
                    primaryAccountNumberMask = primaryAccountNumberMask
                )
            ),
            emptyList(),
            emptyList()
        ).map {
            // The property name is read as spelled on the response model. A null value fails the
            // Single through the NullPointerException thrown by the non-null assertion.
            it.onlinePaymenInformation!!
        }
    }

    /**
     * The cache scope is MobPayCacheScope.ELIGIBILITY alone and does not include the card ids. A
     * call with a different list first drops the answer cached for the earlier list. An empty
     * cardIds list sends an empty elements list.
     */
    fun checkMobPayEligibility(cardIds: List<String>): Single<EligibilityInteractionBapi> {
        // The lock makes the compare and the store below one step. Without it, two callers with
        // different lists could both pass the check and leave an id list that does not match the
        // cached answer.
        synchronized(this) {
            // List equality is element by element and order matters. ["a","b"] after ["b","a"]
            // therefore counts as a change and drops the cache. On the first call the stored value
            // is null, which never equals a list, so the scope is always dropped then.
            if (cardIds != lastMobPayEligibilityCardIds) {
                invalidate(MobPayCacheScope.ELIGIBILITY)
                // toList stores a new list, so later changes to a mutable list passed by the
                // caller do not alter the ids compared against next time.
                lastMobPayEligibilityCardIds = cardIds.toList()
            }
        }
        // The request is built and handed to withCache outside the lock.
        return withCache(
            dataSource.postResource(
                router.resolve(CardEndpoint.MOB_PAY_ELIGIBILITY),
                EligibilityInteractionType(),
                EligibilityInteractionBapi(
                    characteristics = HalResourceList(
                        items = cardIds.map {
                            // Each card id becomes one EligibilityBapi that names exactly one
                            // digital provider, the PAYLIB wallet code. Three ids give three
                            // elements, in the order given.
                            EligibilityBapi(
                                cardId = it,
                                digitalProviders = listOf(
                                    DigitalProviderBapi(
                                        IdBapi(
                                            id = WalletProvider.PAYLIB.code
                                        )
                                    )
                                )
                            )
                        }
                    )
                ),
                emptyList(),
                emptyList()
            ), MobPayCacheScope.ELIGIBILITY
        )
    }

    // Card ids of the answer held in the MobPayCacheScope.ELIGIBILITY scope
    private var lastMobPayEligibilityCardIds: List<String>? = null

    /**
     * The current user's card fraud alert.
     */
    fun getCardFraudAlert(): Single<CardFraudAlertResponseBapi> {
        // This overload takes no card or status; the route is resolved with no arguments.
        val route = CardEndpoint.CARD_FRAUD_ALERT
        val params = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(router.resolve(route), CardFraudAlertResponseType(), params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${CardFraudAlertResponseType().type}")
        // The Single goes back as is, without withCache, so no key holds this answer.
        return resource
    }

    /**
     * The fraud alert of one card in the given status, cached under CardFraudAlertsResourceKey.
     */
    fun getCardFraudAlert(cardId: String, statusType: String): Single<CardFraudAlertResponseBapi> {
        // The route is resolved with two arguments, the card id then the status type, in that
        // order.
        val route = CardEndpoint.CARD_FRAUD_ALERT_BY_STATUS
        val params = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(router.resolve(route, cardId, statusType), CardFraudAlertResponseType(), params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${CardFraudAlertResponseType().type}")
        // The cache key includes both the card and the status, so each status of one card has its
        // own entry.
        return withCache(resource, CardFraudAlertsResourceKey(cardId, statusType))
    }

    /**
     * Sends the user's decision on a fraud alert of the card.
     */
    fun registerDoubtRemoval(
        entityCode: String,
        cardFraudAlertId: String,
        cardId: String,
        fraudAlertDecisionTypeCode: String
    ): Single<DoubtRemovalRegistrationResponseContainerBapi> {
        // The alert id is sent as an IdBapi that pairs the entity code with the alert id. The
        // decision code is wrapped as a ShortTypologyBapi, and the card id appears both in the
        // route and in the body. Nothing is cached or invalidated here.
        return dataSource.postResource(
            router.resolve(CardEndpoint.CARD_DOUBT_REMOVAL_REGISTRATION, cardId),
            DoubtRemovalRegistrationResponseType(),
            DoubtRemovalRegistrationBapi(
                DoubtRemovalRegistrationCharacteristicsBapi(
                    cardFraudAlertId = IdBapi(entityCode = entityCode, id = cardFraudAlertId),
                    fraudAlertDecisionType = ShortTypologyBapi(fraudAlertDecisionTypeCode),
                    cardId = cardId
                )
            ),
            emptyList(),
            emptyList()
        )
    }

    // Drops every cached card resource
    private fun invalidateAllCardCache() {
        // The test is by key type, not by card id. One write on a single card therefore removes
        // the cached entries of every card whose key is a CardCacheKey.
        cacheManager.removeResourcesIf { it is CardCacheKey }
    }

    /** Drops the cached views of one carousel tab, so that the next read goes to the network. */
    fun invalidateCarouselCache(tab: CardCarouselTab) = invalidate(tab)

    /**
     * Each class below is an empty TypeReference subclass. Jackson reads the generic type argument
     * from the subclass at runtime, which is how the data source learns the full generic target,
     * such as HalResourceList<LimitBapi>, for decoding.
     */
    class CardInteractionType : TypeReference<CardInteractionBapi>()
    class OnlinePaymentInformationResponseType : TypeReference<OnlinePaymentInformationResponseBapi>()
    class EligibilityInteractionType : TypeReference<EligibilityInteractionBapi>()
    class CardBccRestitutionType : TypeReference<CardBccRestitutionBapi>()
    class CardOnlineActivationResponseType : TypeReference<CardOnlineActivationResponseBapi>()
    class CardOrderInteractionType : TypeReference<CardInteractionBapi>()
    class UpdateCardNotificationResponseType : TypeReference<UpdateCardNotificationForNonEuroInEEEResponseBapi>()
    class ReadCardNotificationResponseType : TypeReference<ReadCardNotificationForNonEuroInEEEResponseBapi>()
    /**
     * The LogType classes name the same targets as their decoding twins and are used only to print
     * the type in the Timber debug lines.
     */
    class ReadCardNotificationResponseLogType : TypeReference<ReadCardNotificationForNonEuroInEEEResponseBapi>()
    class CardOutstandingSynthesisViewsType : TypeReference<CardOutstandingSynthesisViewsByAccount>()
    class CardOutstandingSynthesisViewsLogType : TypeReference<CardOutstandingSynthesisViewsByAccount>()
    class CardCarouselViewListType : TypeReference<HalResourceList<fr.lantabex.pulsar.comm.bapi.model.card.carouselview.CardCarouselViewBapi>>()
    class CardCarouselViewListLogType : TypeReference<HalResourceList<fr.lantabex.pulsar.comm.bapi.model.card.carouselview.CardCarouselViewBapi>>()
    class CardCarouselViewV2ListType : TypeReference<HalResourceList<CardCarouselViewBapi>>()
    class CardCarouselViewV2ListLogType : TypeReference<HalResourceList<CardCarouselViewBapi>>()

    /**
     * The detail type is the interaction wrapper used by getCarouselViewDetail.
     */
    class CardCarouselViewDetailType : TypeReference<CardCarouselViewDetailInteractionBapi>()
    class CardCarouselViewDetailLogType : TypeReference<CardCarouselViewDetailInteractionBapi>()

    /**
     * The version 2 detail type is the wrapper that getCarouselViewDetailV2 unwraps through its
     * cardCarouselView property.
     */
    class CardCarouselViewDetailV2Type : TypeReference<CardCarouselViewDetailV2Bapi>()
    class CardCarouselViewDetailV2LogType : TypeReference<CardCarouselViewDetailV2Bapi>()


    /**
     * The limit list type and its log twin serve getLimits, while LimitSettingsType below serves
     * the version 2 getLimitSettings.
     */
    class LimitListType : TypeReference<HalResourceList<LimitBapi>>()
    class LimitListLogType : TypeReference<HalResourceList<LimitBapi>>()

    class LimitSettingsType : TypeReference<LimitSettingsInteractionBapi>()
    class LimitSettingsLogType : TypeReference<LimitSettingsInteractionBapi>()

    class TemporaryProfileEligibilityType : TypeReference<TemporaryProfileEligibilityInteractionBapi>()
    class BlockingCardInteractionType : TypeReference<BlockingCardInteractionBapi>()

    class PermanentProfileUpdateEligibilityType : TypeReference<PermanentProfileUpdateEligibilityInteractionBapi>()

    class BlockingSettingInteractionType : TypeReference<BlockingSettingInteractionBapi>()

    /**
     * CardFraudAlertResponseType is shared by both getCardFraudAlert overloads, for decoding and
     * for the log line alike.
     */
    class CardFraudAlertResponseType : TypeReference<CardFraudAlertResponseBapi>()

    /**
     * DoubtRemovalRegistrationResponseType decodes the container answer of registerDoubtRemoval.
     */
    class DoubtRemovalRegistrationResponseType : TypeReference<DoubtRemovalRegistrationResponseContainerBapi>()


}
