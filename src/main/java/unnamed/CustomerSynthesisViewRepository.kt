/*
 * Fetches the current user's customer synthesis view through a HAL resource request. It wraps the
 * resulting Single with the inherited cache under a fixed route key. The router builds the URL
 * from the synthesis endpoint and a "currentUser" path argument, with no query parameters or
 * headers.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisViewBapiResponse
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class CustomerSynthesisViewRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest,
) : CachedResourceRepository<HalResource>(
    cacheManager,
    router,
    dataSource,
) {

    /**
     * Fetches the signed-in customer's synthesis view and hands it to cached under the
     * CUSTOMER_SYNTHESIS_VIEW route key.
     */
    fun fetchCustomerSynthesisView(): Single<CustomerSynthesisViewBapiResponse> {
        val uri = CustomerSynthesisEndpoint.SYNTHESIS_VIEW
        // The literal "currentUser" is spread into router.buildUrl as the only path argument, so
        // no customer id is supplied here.
        val pathParams = arrayOf<Any>(
            "currentUser"
        )
        val queryParams = emptyList<Pair<String, String>>()
        val headers = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(
            router.buildUrl(uri, *pathParams),
            SynthesisViewResponseTypeRef(),
            queryParams,
            headers,
        )
        Timber.d("Get resource for uri $uri with params $queryParams. Return type is ${SynthesisViewLogTypeRef().type}")
        return withCache(
            resource,
            CustomerSynthesisRoute.CUSTOMER_SYNTHESIS_VIEW,
        )
    }

    /**
     * The anonymous TypeReference subclass keeps the generic response type at runtime for Jackson
     * deserialization. The second subclass only feeds the type name into the log line.
     */
    private class SynthesisViewResponseTypeRef :
        TypeReference<CustomerSynthesisViewBapiResponse>()

    private class SynthesisViewLogTypeRef :
        TypeReference<CustomerSynthesisViewBapiResponse>()

    companion object
}
