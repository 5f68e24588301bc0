/*
 * Posts an outside-group token request to the route resolved for ModuleCode.OUTSIDE_GROUP and
 * reduces the response to its jeton string. The body is read through
 * OutsideGroupTokenTypeReference, and JetonExtractor turns a missing jeton into "", so the Single
 * then succeeds with an empty string instead of failing.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage.SJROutsideGroupTokenWapi
import io.reactivex.rxjava3.core.Single

class OutsideGroupTokenResource(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: RestResourceClient<RestStatusAware>
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    /**
     * Fetch a outside group token
     */
    fun requestOutsideGroupToken(jetonReroutage: SJROutsideGroupTokenWapi): Single<String> =
        dataSource.postResource(
            router.resolve(ModuleCode.OUTSIDE_GROUP),
            OutsideGroupTokenTypeReference(),
            jetonReroutage,
            emptyList(),
            emptyList()
        ).map(JetonExtractor)

}
