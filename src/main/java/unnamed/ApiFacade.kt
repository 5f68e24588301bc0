/*
 * Binds CachedResourceRepository to MenigaResource, passing the registry, router and data source
 * straight through.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

class ApiFacade(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: DataSource,
) : CachedResourceRepository<MenigaResource>(cacheManager, router, dataSource)
