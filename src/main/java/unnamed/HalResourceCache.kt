/*
 * Specialises CachedResourceRepository to HalResource, passing registry, router and request source
 * unchanged.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

class HalResourceCache(cacheManager: ResourceRegistry,
                       router: Router,
                       dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {
    companion object
}
