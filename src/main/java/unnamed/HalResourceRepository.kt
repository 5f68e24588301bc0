/*
 * Specialises the cached repository for HalResource, passing registry, router and request source
 * unchanged to the base class.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

internal class HalResourceRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource)
