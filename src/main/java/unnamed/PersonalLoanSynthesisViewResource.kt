/*
 * Fetches a personal loan synthesis view from a URL through the inherited data source and router.
 * It logs the request and returns the result through withCache, keyed on the same URL.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.personalloanpurchase.PersonalLoanSynthesisViewResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class PersonalLoanSynthesisViewResource(
    cacheManager: ResourceRegistry,
    router: Router,
    bapiDataSource: HalResourceRequest,
) : CachedResourceRepository<HalResource>(cacheManager, router, bapiDataSource) {

    fun fetchSynthesisView(
        personalLoanSynthesisViewsUrl: String,
        forceLoad: Boolean
    ): Single<PersonalLoanSynthesisViewResponseBapi> {
        val resourceType = ResourceType.SYNTHESIS
        val params = emptyList<Pair<String, String>>()
        val uriParams = emptyList<Pair<String, String>>()
        // The router builds the request URI from the SYNTHESIS type and the given URL. The
        // TypeReference gives the data source the expected response type, and no query or URI
        // parameters are sent.
        val request = dataSource.getResource(
            router.buildUri(resourceType, personalLoanSynthesisViewsUrl),
            object : TypeReference<PersonalLoanSynthesisViewResponseBapi>() {},
            params,
            uriParams
        )
        Timber.d(
            "Get resource for uri $resourceType with params $params. Return type is " +
                (object : TypeReference<PersonalLoanSynthesisViewResponseBapi>() {}).type
        )
        // The cache key is built from the URL that locates the resource, and forceLoad is passed
        // to withCache unchanged.
        return withCache(request, PersonalLoanPurchaseKey(personalLoanSynthesisViewsUrl), forceLoad)
    }
}
