package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.card.samsung.EnrolmentRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.card.samsung.EnrolmentRequestInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.CollectionRegistrationInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.DigitalCardBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.RegistrationBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.RegistrationInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.RemoveBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.RemoveInteractionBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * REST client of the digital service provider routes ([DigitalCardRoute]): the digital cards of a
 * card at a wallet provider, their registration and removal, and the deletion of a token.
 */
class DspApi(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /** The digital cards of [cardId] at [providerId], cached per card and provider unless [invalidateCache]. */
    fun getDigitalCards(cardId: String, providerId: String, invalidateCache: Boolean): Single<HalResourceList<DigitalCardBapi>> =
        withCache(
            dataSource.getResource(
                router.resolve(DigitalCardRoute.DIGITALCARDS),
                DigitalCardListType(),
                listOf("cardId" to cardId, "digitalProviderId" to providerId),
                emptyList()
            ),
            MobPayCacheScope.DIGITAL_CARDS.getChildId("$cardId/$providerId"),
            invalidateCache
        )

    /** Registers [cardIds] of the bank [bankCode] at [providerId]; the cached digital cards are dropped. */
    fun registerCards(bankCode: String, cardIds: List<String>, providerId: String): Single<CollectionRegistrationInteractionBapi> =
        dataSource.postResource(
            router.resolve(DigitalCardRoute.DIGITALCARDS_REGISTRATION),
            RegistrationListType(),
            CollectionRegistrationInteractionBapi(cardIds.map {
                RegistrationInteractionBapi(RegistrationBapi(null, IdBapi(entityCode = bankCode, id = providerId), null, null, it, null))
            }),
            emptyList(),
            emptyList()
        ).doOnSuccess { invalidate(MobPayCacheScope.DIGITAL_CARDS) }

    /** Removes the digital card [digitalCardId] from [providerId]; the cached digital cards are dropped. */
    fun removeDigitalCard(digitalCardId: String, providerId: String): Single<RemoveInteractionBapi> =
        dataSource.postResource(
            router.resolve(DigitalCardRoute.DIGITALCARDS_REMOVE),
            RemoveType(),
            RemoveInteractionBapi(RemoveBapi(IdBapi(id = digitalCardId), IdBapi(id = providerId), null, null)),
            emptyList(),
            emptyList()
        ).doOnSuccess { invalidate(MobPayCacheScope.DIGITAL_CARDS) }

    /** Deletes the token [tokenReferenceId] of the requestor [tokenRequestorId] for [cardId]. */
    fun deleteToken(cardId: String, tokenReferenceId: String, tokenRequestorId: Long): Completable =
        dataSource.deleteResource(
            router.resolve(DigitalCardRoute.DIGITALCARDS),
            listOf("cardId" to cardId, "tokenReferenceId" to tokenReferenceId, "tokenRequestorId" to tokenRequestorId.toString())
        ).doOnComplete { invalidate(MobPayCacheScope.DIGITAL_CARDS) }

    /** Sends the enrolment request of the token [tokenReferenceId] of [tokenRequestorId] for [cardId]; the cached digital cards are dropped. */
    fun checkEnrolmentRequest(cardId: String, tokenReferenceId: String, tokenRequestorId: Long): Completable =
        dataSource.postResourceWithoutResult(
            router.resolve(DigitalCardRoute.DIGITALCARDS_ENROLMENTREQUESTCHECK),
            EnrolmentRequestInteractionBapi(EnrolmentRequestBapi(tokenReferenceId, tokenRequestorId, cardId)),
            emptyList(),
            emptyList()
        ).doOnComplete { invalidate(MobPayCacheScope.DIGITAL_CARDS) }

    class DigitalCardListType : TypeReference<HalResourceList<DigitalCardBapi>>()
    class RegistrationListType : TypeReference<CollectionRegistrationInteractionBapi>()
    class RemoveType : TypeReference<RemoveInteractionBapi>()
}
