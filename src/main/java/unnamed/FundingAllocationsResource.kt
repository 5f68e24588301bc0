/*
 * Fetches the funding allocations from their endpoint with no query parameters or headers. It
 * caches the response under a fixed key and hands back only its list of allocations.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.fundingallocations.FundingAllocationBapi
import fr.lantabex.pulsar.comm.bapi.model.fundingallocations.FundingAllocationsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class FundingAllocationsResource(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    fun getFundingAllocations(): Single<List<FundingAllocationBapi>> {
        val endpoint = FundingAllocationEndpoint.FUNDING_ALLOCATIONS
        val queryParams = emptyList<Pair<String, String>>()
        val headers = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(
            router.buildUri(endpoint),
            object : TypeReference<FundingAllocationsBapi>() {},
            queryParams,
            headers
        )
        // Only logs the endpoint, the empty params and the target type, building a second type
        // reference just to print it.
        Timber.d("Get resource for uri $endpoint with params $queryParams. Return type is ${object : TypeReference<FundingAllocationsBapi>() {}.type}")
        // The !! makes the Single fail with a NullPointerException when the response carries no
        // allocations list.
        return resource
            .cached(FundingAllocationsKey.FUNDING_ALLOCATIONS)
            .map { it.fundingAllocations!! }
    }
}
