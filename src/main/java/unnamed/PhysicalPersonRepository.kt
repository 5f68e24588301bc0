/*
 * Fetches one physical person record for a bank code and person id. The request URI is built with
 * the router, the request is typed for Jackson, and the resulting Single is handed to the
 * inherited withCache under a fixed key.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.physicalperson.PhysicalPersonBapiV3
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class PhysicalPersonRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    fun getPhysicalPerson(
        bankCode: String,
        personId: String
    ): Single<PhysicalPersonBapiV3> {
        val uri = PhysicalPersonsFlow.PHYSICAL_PERSONS_V3
        // Fills the placeholders of the PHYSICAL_PERSONS_V3 template in this order through
        // router.buildUri.
        val params = arrayOf<Any>(bankCode, personId)
        val parameters = emptyList<Pair<String, String>>()
        val headers = emptyList<Pair<String, String>>()
        // The anonymous TypeReference subclass keeps the generic target type available at runtime
        // for Jackson deserialization.
        val getResource = dataSource
            .getResource(
                router.buildUri(uri, *params),
                object : TypeReference<PhysicalPersonBapiV3>() {},
                parameters,
                headers
            )
        // Logs the unfilled template and the empty parameter list, not the built URI.
        Timber.d(
            "Get resource for uri $uri with params $parameters. Return type is " +
                object : TypeReference<PhysicalPersonBapiV3>() {}.type
        )
        return withCache(getResource, ResourceCacheKey.PHYSICAL_PERSON)
    }
}
