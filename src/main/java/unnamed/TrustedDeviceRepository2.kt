package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice.DeviceConnectionWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice.DeviceNoncesWapi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class TrustedDeviceRepository2(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: RestResourceClient<RestStatusAware>
) : CachedResourceRepository<RestStatusAware>(
    cacheManager, router, dataSource
) {

    /**
     * The nonces request has no path or query parameters, and its result goes through withCache
     * under WapiCacheKey.NONCES.
     */
    fun fetchTrustedDeviceNonces(): Single<DeviceNoncesWapi> =
        dataSource.getResource(
            uri = router.resolve(ModuleCode.THNONCES),
            resourceType = NoncesTypeReference(),
            queryParams = emptyList()
        ).cached(WapiCacheKey.NONCES)

    /**
     * Posts the connection to the ModuleCode.TH path.
     */
    fun saveDeviceConnection(data: DeviceConnectionWapi): Completable =
        dataSource.postResourceWithoutResult(router.resolve(ModuleCode.TH), data)
}
