/*
 * Reads and writes consent notices through a HAL resource source. A fetch builds the search URI,
 * sends person and active-state filters and caches the reply under CONSENTNOTICES_SEARCH; a
 * successful submit invalidates that key. findConsentNotice and hasConsent only inspect a list
 * that was already fetched.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentNoticeBapi
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentNoticeResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentNoticesBapi
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentState
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentStatus
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentType
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class ConsentNoticeRepository(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {
    fun fetchConsentNotices(bankCode: String, personId: String): Single<ConsentNoticesBapi> {
        val uri = ConsentNoticeType.CONSENTNOTICES_SEARCH_BYCRITERIA
        // The person id sent is the bank code and the person id joined by a hyphen, so bank 123
        // and person 456 give 123-456. Only notices in the active state are requested.
        val params =
                listOf(
                        "personId" to "$bankCode-$personId",
                        "active" to ConsentState.ACTIVE.code
                )
        val request =
                dataSource
                        .getResource(
                                router.buildUri(uri),
                                object : TypeReference<ConsentNoticesBapi>() {},
                                params,
                                emptyList()
                        )
        Timber.d("Get resource for uri $uri with params $params. Return type is ${object : TypeReference<ConsentNoticesBapi>() {}.type}")
        return request.cached(ConsentNoticeCacheKey.CONSENTNOTICES_SEARCH)
    }

    fun submitConsentNotice(consentNoticeBapi: ConsentNoticeBapi): Single<ConsentNoticeResponseBapi> =
            dataSource
                    .postResource(router.buildUri(ConsentNoticeType.CONSENTNOTICES), object : TypeReference<ConsentNoticeResponseBapi>() {}, consentNoticeBapi, emptyList(), emptyList())
                    .doOnSuccess { invalidate(ConsentNoticeCacheKey.CONSENTNOTICES_SEARCH) }

    fun hasConsent(consentNotices: ConsentNoticesBapi, consentType: ConsentType): Boolean {
        // Any missing link in this chain leaves code null before it reaches fromCode; true comes
        // only when fromCode yields YES.
        val code = findConsentNotice(consentNotices, consentType)
                ?.consentNoticeCharacteristic
                ?.consentNoticeStatus
                ?.code
        val status = ConsentStatus.fromCode(code)
        return status == ConsentStatus.YES
    }

    /**
     * When several notices share the type, findLast returns the one latest in the list; null items
     * or no match give null.
     */
    fun findConsentNotice(consentNotices: ConsentNoticesBapi, consentType: ConsentType): ConsentNoticeBapi? = consentNotices.items?.findLast { ConsentType.fromCode(it.consentNoticeCharacteristic?.consentType?.code) == consentType }

    private companion object
}
