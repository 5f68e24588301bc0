/*
 * Fetches the labels of a named code list and caches the response for each code name.
 * fetchCodeLabels builds the URI through the router. It asks the data source for the resource,
 * typed by CodesTypeReference with empty parameter lists, and logs the request. It then wraps the
 * Single with cached, keyed by CodeWapiKey, and maps the result through CodeLabelItemsExtractor
 * into a plain list.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * Caching repository dedicated to code labels management.
 */
class CodeLabelRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: RestResourceClient<RestStatusAware>
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    /**
     * Fetches properties of a given code.
     */
    fun fetchCodeLabels(codeName: String): Single<List<CodeLabelTypeWapi>> {
        val uri = router.buildUri(ModuleCode.CODES, codeName)
        val single: Single<HalEmbeddedResourceWapi<HalResourceListWapi<CodeLabelTypeWapi>>> = dataSource
            .getResource(uri, CodesTypeReference(), emptyList(), emptyList())
        // This log runs as soon as fetchCodeLabels is called, whether or not the returned Single
        // is ever subscribed.
        Timber.d(
            "Get resource for uri " + ModuleCode.CODES + " with params " + emptyList<Any>() +
                ". Return type is " + CodesLogTypeReference().type
        )
        // The cache key holds only codeName, so requests for the same code name use the same key.
        val cachedSingle: Single<HalEmbeddedResourceWapi<HalResourceListWapi<CodeLabelTypeWapi>>> = single.cached(
            CodeWapiKey(codeName)
        )
        return cachedSingle
            .map(CodeLabelItemsExtractor)
    }

}
