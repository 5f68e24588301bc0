/*
 * Binds CachedResourceRepository to HalResource, passing registry, router and request source
 * straight through.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

internal class HalResourceCache3(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource)
