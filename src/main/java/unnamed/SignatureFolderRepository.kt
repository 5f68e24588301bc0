/*
 * Calls the signature-folder endpoints through the HAL data source and returns each result as a
 * Single. Each method builds its URI from a DownloadStep and the given ids through the router.
 * Only the documents lookup is wrapped in the repository cache; the availability check and the
 * download preparation are sent on every call.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.signaturefolder.CheckAvailabilitySmallMonitorBapi
import fr.lantabex.pulsar.comm.bapi.model.signaturefolder.DocumentsResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.signaturefolder.PrepareDownloadSignatureFolderBapi
import fr.lantabex.pulsar.comm.bapi.model.signaturefolder.PrepareDownloadSignatureFolderResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class SignatureFolderRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    bapiDataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, bapiDataSource) {

    /**
     * Posts an empty CheckAvailabilitySmallMonitorBapi body to the signature-folder URI built from
     * the folder id, with empty lists for the last two request arguments.
     */
    fun checkAvailability(signatureFolderId: String): Single<CheckAvailabilitySmallMonitorBapi> = dataSource.postResource(
        router.buildUri(DownloadStep.SIGNATURE_FOLDERS, signatureFolderId),
        object : TypeReference<CheckAvailabilitySmallMonitorBapi>() {},
        CheckAvailabilitySmallMonitorBapi(),
        emptyList(),
        emptyList()
    )

    fun getDocuments(acknowledgementId: String): Single<DocumentsResponseBapi> {
        val documents = dataSource.getResource(
            router.buildUri(DownloadStep.CHECK_OFFERS, acknowledgementId),
            object : TypeReference<DocumentsResponseBapi>() {},
            emptyList(),
            emptyList()
        )
        // Logs the DownloadStep constant, an empty parameter list and the expected response type
        // when the request is built, not when it completes.
        Timber.d(
            "Get resource for uri ${DownloadStep.CHECK_OFFERS} with params ${
                emptyList<Any>()
            }. Return type is ${object : TypeReference<DocumentsResponseBapi>() {}.type}"
        )
        // Cached under a key built from acknowledgementId, so each acknowledgement id gets its own
        // cache entry.
        return withCache(documents, DocumentsCacheKey(acknowledgementId))
    }

    /**
     * Posts an empty PrepareDownloadSignatureFolderBapi body to a URI built from both ids,
     * acknowledgement id first and then document id; the result is not cached.
     */
    fun prepareDownload(
        acknowledgementId: String,
        documentId: String
    ): Single<PrepareDownloadSignatureFolderResponseBapi> = dataSource.postResource(
        router.buildUri(DownloadStep.PREPARE_DOWNLOAD, acknowledgementId, documentId),
        object : TypeReference<PrepareDownloadSignatureFolderResponseBapi>() {},
        PrepareDownloadSignatureFolderBapi(),
        emptyList(),
        emptyList()
    )
}
