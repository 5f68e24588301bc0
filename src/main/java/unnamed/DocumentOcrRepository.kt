package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata.DocumentOcrRequestResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload.PrepareUploadBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload.PrepareUploadCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload.PrepareUploadResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload.ValidateUploadBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload.ValidateUploadCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload.ValidateUploadResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * The implementation of the document ocr repository.
 *
 * @param cacheManager The cache repository
 * @param router The router
 * @param dataSource The data source.
 */
class DocumentOcrRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest,
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Calls the prepare upload step.
     *
     * @param characteristics The characteristics.
     * @return Data.
     */
    fun prepareUpload(characteristics: PrepareUploadCharacteristicsBapi): Single<PrepareUploadResponseBapi> {
        val body = PrepareUploadBapi(characteristics)
        // The anonymous TypeReference subclass keeps the generic response type at runtime for
        // Jackson. The trailing empty lists add nothing to the request.
        return dataSource.postResource(
            router.buildUri(
                UploadStep.PREPARE_UPLOAD,
            ),
            object : TypeReference<PrepareUploadResponseBapi>() {},
            body,
            emptyList(),
            emptyList()
        )
    }

    /**
     * Calls the read data step.
     *
     * @param requestId The request id.
     * @return Data.
     */
    fun readData(requestId: String): Single<DocumentOcrRequestResponseBapi> {
        // The step is kept in a local so the log line below names the same step that was
        // requested.
        val uri = UploadStep.READ_DATA
        val params = emptyList<Pair<String, String>>()
        val result = dataSource.getResource(
            router.buildUri(
                uri,
                requestId
            ),
            object : TypeReference<DocumentOcrRequestResponseBapi>() {},
            params,
            emptyList()
        )
        // This runs only after getResource returns, so a call that throws logs nothing. The
        // TypeReference here exists only to print its type.
        Timber.d("Get resource for uri $uri with params $params. Return type is ${object : TypeReference<DocumentOcrRequestResponseBapi>() {}.type}")
        return result
    }

    /**
     * Sends one file to the upload link that the prepare step gave for it.
     */
    fun uploadFile(link: String, file: File): Completable =
        dataSource.putResource(link, file, emptyList(), emptyList())

    /**
     * Calls the validate upload step.
     *
     * @param requestId The request id.
     * @return Data.
     */
    fun validateUpload(
        requestId: String,
        characteristics: ValidateUploadCharacteristicsBapi,
    ): Single<ValidateUploadResponseBapi> {
        // Unlike prepareUpload, the URI also carries requestId, so this step targets an existing
        // request.
        val body = ValidateUploadBapi(characteristics)
        return dataSource.postResource(
            router.buildUri(
                UploadStep.VALIDATE_UPLOAD,
                requestId
            ),
            object : TypeReference<ValidateUploadResponseBapi>() {},
            body,
            emptyList(),
            emptyList()
        )
    }

}
