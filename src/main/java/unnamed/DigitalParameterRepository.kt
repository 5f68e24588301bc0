/*
 * Fetches digital parameters by posting a characteristics object to the technical-view URL and
 * reading the reply as a DigitalParameterBapi. The router and data source used here are the ones
 * held by the CachedResourceRepository parent.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.CharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.DigitalParameterBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

class DigitalParameterRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource)  {
    /**
     * Sends one POST with no query parameters and forwards the caller's extra headers; the parsed
     * result arrives as a Single.
     */
    fun findDigitalParameters(
        characteristics: CharacteristicsBapi,
        additionalHeaders: List<Pair<String, String>>
    ): Single<DigitalParameterBapi> =
        dataSource
            .postResource(
                uri = router.buildUrl(ViewType.TECHNICAL_VIEW),
                resourceType = DigitalParameterTypeReference(),
                data = characteristics,
                queryParams = emptyList<Pair<String, String>>(),
                additionalHeaders = additionalHeaders
            )

    /**
     * The concrete subclass keeps the generic type DigitalParameterBapi available at runtime for
     * Jackson deserialization.
     */
    private class DigitalParameterTypeReference : TypeReference<DigitalParameterBapi>()
}
