package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/*
 * Resources that the SDK's definition factories (fr.lantabex.pulsar.sdk.configuration) build and
 * that nothing calls yet: each reads through the data source its factory passes, with no request
 * of its own.
 */

/** The *ApiFactory definitions pass the authenticated BAPI data source; accounts and profile the offline one. */
class AccountsApi(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource)

class BeneficiariesApi(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource)

class CardsApi(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource)

class ContractsApi(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource)

class DocumentsApi(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource)

class NotificationsApi(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource)

class ProfileApi(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource)

class TransfersApi(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource)

/** ConfigurationModule's domain resource: like the APIs above, with the disk cache as fallback. */
class DomainRepository(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest, diskCache: DiskCache) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource, diskCache)
