/*
 * Fetches the pending-tray valuation from the back end with a POST and keeps the response under
 * one cache key. searchPendingTrays builds the request body, posts it to the URI the router gives
 * for PENDINGTRAYS_VALUATION, and hands the resulting Single to withCache under PENDING_TRAY_INFO.
 * invalidatePendingTrays drops that same key.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.LongTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.pendingtray.SearchPendingTraysValuationV1ResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.pendingtray.ValuationBapi
import fr.lantabex.pulsar.comm.bapi.model.pendingtray.ValuationCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.pendingtray.ValuationCounterItemBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

class PendingTrayValuationRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Subclassed so Jackson keeps the generic response type at run time for deserialization.
     */
    class ValuationResponseTypeReference : TypeReference<SearchPendingTraysValuationV1ResponseBapi>()

    /**
     * The body always requests exactly one counter item, built from the EMAIL contact type's code
     * and label.
     */
    private fun buildValuationRequest(): ValuationBapi {
        val emailCounterItem = ValuationCounterItemBapi(
            LongTypologyBapi(ValuationContactType.EMAIL.code),
            LongTypologyBapi(ValuationContactType.EMAIL.label)
        )
        return ValuationBapi(
            ValuationCharacteristicsBapi(
                listOf(emailCounterItem)
            )
        )
    }

    fun searchPendingTrays(): Single<SearchPendingTraysValuationV1ResponseBapi> {
        val requestBody = buildValuationRequest()
        return withCache(
            dataSource.postResource(
                router.buildUri(PendingTraysValuationType.PENDINGTRAYS_VALUATION),
                ValuationResponseTypeReference(),
                requestBody,
                emptyList(),
                emptyList()
            ),
            PendingTrayKey.PENDING_TRAY_INFO
        )
    }

    fun invalidatePendingTrays() {
        invalidate(PendingTrayKey.PENDING_TRAY_INFO)
    }
}
