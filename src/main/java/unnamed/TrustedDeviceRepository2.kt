package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice.DeviceConnectionWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice.DeviceNoncesWapi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class TrustedDeviceRepository2(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: TokenSource
) : CachedResourceRepository<HalResource>(
    cacheManager, router, dataSource
) {

    /**
     * The nonces request has no path or query parameters, and its result goes through withCache
     * under CacheKey.NONCES.
     */
    fun fetchTrustedDeviceNonces(): Single<DeviceNoncesWapi> =
        super.dataSource.fetch(
            href = super.router.getUrl(ModuleCode.THNONCES),
            type = NoncesTypeReference(),
            name = "",
            pathParams = emptyList(),
            queryParams = emptyList()
        ).withCache(CacheKey.NONCES)

    /**
     * Sends the connection through the base repository under ModuleCode.TH.
     */
    fun saveDeviceConnection(data: DeviceConnectionWapi): Completable =
        super.send(data, ModuleCode.TH)
}
