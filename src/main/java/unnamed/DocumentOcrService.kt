/*
 * Wraps a document OCR repository in Rx calls to read a request's data, declare files before
 * upload, send one file to a link and validate an upload. Each Single-returning method builds a
 * request body where needed, calls the repository and maps the response envelope to its inner
 * payload through a mapper object. uploadFile passes straight through as a Completable. The
 * service keeps no state, so the caller must carry the link and identifiers from one step to the
 * next.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata.DocumentOcrRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload.PrepareUploadBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload.PrepareUploadCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload.PrepareUploadFileItemBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload.ValidateUploadBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload.ValidateUploadCharacteristicsBapi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

class DocumentOcrService(private val apiFacade: DocumentOcrRepository) {
    @Throws(IllegalStateException::class)
    fun getDocumentOcrRequest(requestId: String): Single<DocumentOcrRequestBapi> =
        apiFacade.readData(requestId)
            .map(ReadDataMapper::map)

    @Throws(IllegalStateException::class)
    fun prepareUpload(filesToUpload: List<FileUploadInfo>): Single<PrepareUploadBapi> {
        // Both typologies are fixed to ShortTypologyBapi("0", null), and only the file list varies
        // with the input; an empty input gives an empty file list.
        val characteristics = PrepareUploadCharacteristicsBapi(
            ShortTypologyBapi("0", null),
            ShortTypologyBapi("0", null),
            filesToUpload.map {
                // Builds one item per file, carrying its name and hash, in input order.
                PrepareUploadFileItemBapi(it.name, it.hash)
            }
        )
        return apiFacade.prepareUpload(characteristics)
            .map(PrepareUploadMapper::map)
    }

    fun uploadFile(link: String, file: File): Completable = apiFacade.uploadFile(link, file)

    @Throws(IllegalStateException::class)
    fun validateUpload(requestIdentifier: DocumentOcrRequestIdentifier): Single<ValidateUploadBapi> {
        // The request id is used twice: with the entity code inside the identifier body, and as
        // the first argument to validateUpload.
        val characteristics = ValidateUploadCharacteristicsBapi(
            documentOcrRequestId = IdentifierBapi(requestIdentifier.entityCode, requestIdentifier.id))
        return apiFacade.validateUpload(requestIdentifier.id, characteristics)
            .map(ValidateUploadMapper::map)
    }
}
