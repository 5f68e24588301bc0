/*
 * Binds the cached resource repository to HalResource and forwards all three dependencies
 * unchanged.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

class HalResourceCache2(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource)
