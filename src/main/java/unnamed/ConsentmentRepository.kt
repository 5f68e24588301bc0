/*
 * Reads and changes consentments, mandates and oppositions through the router, data source and
 * cache inherited from CachedResourceRepository. Each read builds a URI from a MandateUri constant
 * and an optional id, then asks the data source for a Single decoded with a type reference. It
 * logs the request and returns the Single wrapped by cached under a key. Each write posts a body
 * built from the CoreId and, in doOnSuccess, invalidates the keys whose reads the change affects.
 * That invalidation runs only when a subscriber receives a successful result.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.CoreId
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.MandateBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentDetailItemResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentItemBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.create.ConsentmentInitiateBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.create.ConsentmentInitiateResponse
import fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews.MandateActivityViewsResponse
import fr.lantabex.pulsar.comm.bapi.model.mandate.opposition.OppositionBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.opposition.OppositionIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceInteractionResponseList
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class ConsentmentRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    bapiDataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, bapiDataSource) {

    /**
     * Invalidates every key a consentment or opposition change touches: the consentment list, the
     * debiting list, the activity views under CORE_MANDATE, every MandateKey via
     * MandateLinkPredicate, and this id's ConsentmentKey. For example, a detail cached by
     * getConsentmentDetail("X") is invalidated when a write uses a CoreId whose coreId is "X".
     */
    private fun invalidateCaches(consentmentId: String) {
        invalidate(ConsentMandate.CONSENTMENTS)
        invalidate(DebitingCacheKey.DEBITING_LIST)
        invalidate(ConsentMandate.CORE_MANDATE)
        invalidate(MandateLinkPredicate)
        invalidate(ConsentmentKey(consentmentId))
    }

    /**
     * Cached under the single CONSENTMENTS key, which createConsentment and invalidateCaches both
     * invalidate.
     */
    fun getConsentments(): Single<HalResourceInteractionResponseList<ConsentmentItemBapi>> {
        val uri = MandateUri.CONSENTMENTS
        val requestBuilder = router.buildUri(uri)
        val key = ConsentMandate.CONSENTMENTS

        val request = dataSource.getResource(
            requestBuilder, ConsentmentListTypeReference(),
            emptyList(), emptyList()
        )
        "Get resource for uri $uri with params ${emptyList<Any>()}. Return type is ${ConsentmentListLogTypeReference().type}".also {
            // The message is built on every call from the URI constant and the Log type
            // reference's type; it only reports and plays no part in the request.
            Timber.d(it)
        }
        return request.cached(key)
    }

    fun getConsentmentDetail(consentmentId: String): Single<ConsentmentDetailItemResponseBapi> {
        val uri = MandateUri.CONSENTMENTS_ID
        val requestBuilder = router.buildUri(uri, consentmentId)
        // Keyed per id, so each consentment's detail is cached separately and invalidated one at a
        // time.
        val key = ConsentmentKey(consentmentId)

        val request = dataSource.getResource(
            requestBuilder, ConsentmentDetailItemTypeReference(),
            emptyList(), emptyList()
        )
        "Get resource for uri $uri with params ${emptyList<Any>()}. Return type is ${ConsentmentDetailItemLogTypeReference().type}".also {
            Timber.d(it)
        }
        return request.cached(key)
    }


    fun revokeConsentment(coreId: CoreId): Single<ConsentmentBapi> {
        // The body carries entityCode and id from the CoreId, while the URI path and the cache
        // invalidation use coreId.coreId.
        val consentmentIdentificationBapi = ConsentmentIdentificationBapi(IdBapi(coreId.entityCode, coreId.id))
        val consentmentBapi = ConsentmentBapi(consentmentIdentificationBapi)
        val uri = MandateUri.CONSENTMENTS_ID_REVOCATE
        val builder = router.buildUri(uri, coreId.coreId)

        return dataSource.postResource(
            builder, ConsentmentTypeReference(),
            consentmentBapi, emptyList(), emptyList()
        )
            .doOnSuccess {
                // Runs only after the post succeeds; on error every cache entry stays as it was.
                invalidateCaches(coreId.coreId)
            }
    }

    /**
     * Same flow as revokeConsentment; only the URI and the type reference used to decode the reply
     * differ.
     */
    fun validateConsentment(coreId: CoreId): Single<ConsentmentBapi> {
        val consentmentIdentificationBapi = ConsentmentIdentificationBapi(IdBapi(coreId.entityCode, coreId.id))
        val consentmentBapi = ConsentmentBapi(consentmentIdentificationBapi)
        val uri = MandateUri.CONSENTMENTS_ID_VALIDATE
        val builder = router.buildUri(uri, coreId.coreId)

        return dataSource.postResource(
            builder, ConsentmentValidateTypeReference(),
            consentmentBapi, emptyList(), emptyList()
        )
            .doOnSuccess {
                invalidateCaches(coreId.coreId)
            }
    }

    /**
     * Like revokeOpposition but adds startingDate to the identification. The date string is passed
     * through unchecked, and coreId.coreId is also used as the ConsentmentKey id on success.
     */
    fun postOpposition2(coreId: CoreId,startingDate: String): Single<OppositionBapi> {
        val oppositionIdentificationBapi = OppositionIdentificationBapi(IdBapi(coreId.entityCode, coreId.id),startingDate = startingDate)
        val oppositionBapi = OppositionBapi(oppositionIdentificationBapi)
        val uri = MandateUri.MANDATE_ID_OPPOSITION
        val builder = router.buildUri(uri, coreId.coreId)

        return dataSource.postResource(
            builder, OppositionTypeReference(),
            oppositionBapi, emptyList(), emptyList()
        )
            .doOnSuccess {
                invalidateCaches(coreId.coreId)
            }
    }


    fun getMandate(mandateId: String): Single<MandateBapi> {
        val uri = MandateUri.MANDATES
        val requestBuilder = router.buildUri(uri, mandateId)
        // Each mandate is cached under its own MandateKey, and any write that calls
        // invalidateCaches invalidates all of them at once through MandateLinkPredicate.
        val key = MandateKey(mandateId)

        val request = dataSource.getResource(
            requestBuilder, MandateTypeReference(),
            emptyList(), emptyList()
        )
        "Get resource for uri $uri with params ${emptyList<Any>()}. Return type is ${MandateLogTypeReference().type}".also {
            Timber.d(it)
        }
        return request.cached(key)
    }

    fun getMandateActivityViews(): Single<MandateActivityViewsResponse> {
        val uri = MandateUri.MANDATE_ACTIVITY_VIEWS
        val requestBuilder = router.buildUri(uri)
        // Shares the CORE_MANDATE key, so every write that calls invalidateCaches also invalidates
        // these activity views.
        val key = ConsentMandate.CORE_MANDATE

        val request = dataSource.getResource(
            requestBuilder, MandateActivityViewsTypeReference(),
            emptyList(), emptyList()
        )
        "Get resource for uri $uri with params ${emptyList<Any>()}. Return type is ${MandateActivityViewsLogTypeReference().type}".also {
            Timber.d(it)
        }
        return request.cached(key)
    }

    fun revokeOpposition(coreId: CoreId): Single<OppositionBapi> {
        val oppositionIdentificationBapi = OppositionIdentificationBapi(IdBapi(coreId.entityCode, coreId.id))
        val oppositionBapi = OppositionBapi(oppositionIdentificationBapi)
        val uri = MandateUri.MANDATE_ID_REVOCATE_OPPOSITION
        val builder = router.buildUri(uri, coreId.coreId)

        return dataSource.postResource(
            builder, OppositionRevocationTypeReference(),
            oppositionBapi, emptyList(), emptyList()
        )
            .doOnSuccess {
                invalidateCaches(coreId.coreId)
            }
    }

    fun createConsentment(consentmentInitiateBapi: ConsentmentInitiateBapi): Single<ConsentmentInitiateResponse> {
        val uri = MandateUri.CONSENTMENT_CREATE
        val builder = router.buildUri(uri)
        return dataSource.postResource(
            builder, ConsentmentInitiateTypeReference(),
            consentmentInitiateBapi, emptyList(), emptyList()
        ).doOnSuccess { invalidate(ConsentMandate.CONSENTMENTS) }
    }

}
