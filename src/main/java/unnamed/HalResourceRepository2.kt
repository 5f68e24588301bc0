/*
 * Specializes the cached resource repository for HalResource and passes all three dependencies
 * straight through.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

class HalResourceRepository2(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource)
