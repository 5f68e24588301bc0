package unnamed

import fr.lantabex.pulsar.comm.bapi.model.historydownload.LastHistoryDownloadViewsBapi
import fr.lantabex.pulsar.comm.bapi.model.historydownload.PrepareHistoryDownloadBapi
import fr.lantabex.pulsar.comm.bapi.model.historydownload.PrepareHistoryDownloadCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.historydownload.PrepareHistoryDownloadResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * S'occupe de récupérer des données sur l'historique de téléchargement.
 */
class HistoryDownloadRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * S'occupe de récupérer les données de la ressource Last History Views
     *
     * @return [[Single]] which return an [LastHistoryDownloadViewsBapi]
     */
    fun getLastDownloadHistoryViews(): Single<LastHistoryDownloadViewsBapi> {
        val uri = PfmEndpointKey.TRANSACTION_PFM_LAST_DOWNLOAD_HISTORY_VIEWS
        // userId is always the fixed value "currentUser"; no caller input reaches it.
        val userId = "currentUser"
        val params = listOf("userId" to userId)
        val resource = dataSource.getResource(
            router.resolve(uri),
            LastHistoryViewsTypeRef(),
            params,
            emptyList()
        )
        // LastHistoryViewsTypeRefAlt names the same LastHistoryDownloadViewsBapi type as the ref
        // used in the request, so the log shows the real return type.
        Timber.d("Get resource for uri $uri with params $params. Return type is ${LastHistoryViewsTypeRefAlt().type}")
        // This result is cached under DOWNLOAD_HISTORY; the prepare call below goes to the network
        // every time, with no cache.
        return resource.cached(AccountFeature.DOWNLOAD_HISTORY)
    }

    /**
     * Posts the preparation of a history download
     *
     * @param downloadHistoryBapi object to post
     * @return single of PrepareHistoryDownloadResponseBapi
     */
    fun prepareDownloadHistory(downloadHistoryBapi: PrepareHistoryDownloadCharacteristicsBapi): Single<PrepareHistoryDownloadResponseBapi> =
        dataSource.postResource(
            router.resolve(PfmEndpointKey.TRANSACTION_PFM_PREPARE_DOWNLOAD_HISTORY),
            PrepareHistoryTypeRef(),
            PrepareHistoryDownloadBapi(downloadHistoryBapi),
            emptyList(),
            emptyList()
        )
}
