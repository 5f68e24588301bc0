/*
 * Fetches the current person's life-insurance list as a HAL resource and keeps it under one
 * session cache key, which can later be invalidated. The request uses the routed LIFE_INSURANCES
 * URL with personId=current and no headers, is logged, gets a three-second timeout, and turns any
 * error into an empty list before being handed to withCache.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.lifeinsurancebpce.LifeInsuranceItemBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceInteractionResponseList
import timber.log.Timber
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single

class LifeInsuranceRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    fun fetchLifeInsurances(): Single<HalResourceInteractionResponseList<LifeInsuranceItemBapi>> {
        val url = LifeInsuranceType.LIFE_INSURANCES
        val params = listOf("personId" to "current")
        val headers = emptyList<Pair<String, String>>()

        val requestSingle = dataSource.getResource(
            router.buildUrl(url),
            object : TypeReference<HalResourceInteractionResponseList<LifeInsuranceItemBapi>>() {},
            params,
            headers
        )
        // The log builds a second TypeReference only to print its target type.
        Timber.d(
            "Get resource for uri $url with params $params. Return type is " +
                "${object : TypeReference<HalResourceInteractionResponseList<LifeInsuranceItemBapi>>() {}.type}"
        )

        // Because the timeout and errors are replaced by an empty list first, callers never
        // receive an error, and an empty result reaches withCache just like a real response.
        return withCache(
            requestSingle
                .timeout(3, TimeUnit.SECONDS)
                .onErrorReturnItem(HalResourceInteractionResponseList()),
            LifeInsuranceCacheKey
        )
    }

    fun removeLifeInsuranceCache() {
        // Drops every cache entry that is the life-insurance key.
        invalidate { it is LifeInsuranceCacheKey }
    }

    companion object
}

/** The cache entry of the life-insurance list. */
object LifeInsuranceCacheKey : SessionState

