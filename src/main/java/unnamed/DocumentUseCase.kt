package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * The document OCR calls in the terms the upload result screen reads: the prepared request and
 * its upload links, the validation outcome, then the data read back from the documents.
 */
class DocumentUseCase(private val service: DocumentOcrService) {

    fun prepareUpload(files: List<FileUploadInfo>): Single<UploadResponse> =
        service.prepareUpload(files).map { prepared ->
            UploadResponse(
                identifier = prepared.characteristics?.documentOcrRequestId?.let { toIdentifier(it) },
                links = prepared.characteristics?.files.orEmpty().mapNotNull { it.uploadLink?.href }
            )
        }

    fun uploadFile(link: String, file: File): Completable = service.uploadFile(link, file)

    fun validateUpload(identifier: DocumentOcrRequestIdentifier): Single<ValidateUploadInfo> =
        service.validateUpload(identifier).map { validated ->
            val analysis = validated.characteristics?.analysisInformation
            ValidateUploadInfo(
                estimatedRadTime = analysis?.estimatedRadTime,
                estimatedLadTime = analysis?.estimatedLadTime,
                statusCode = analysis?.status?.code,
                refusalReasonLabel = analysis?.refusalReasonLabel,
                requestId = validated.characteristics?.documentOcrRequestId?.let { toIdentifier(it) }
            )
        }

    fun getReadData(requestId: String): Single<ReadDataInfo> =
        service.getDocumentOcrRequest(requestId).map {
            ReadDataInfo(it.label.orEmpty(), it.status?.code.orEmpty(), it.refusalReasonLabel.orEmpty(), requestId)
        }

    /** A request id without its two parts is no identifier. */
    private fun toIdentifier(id: IdentifierBapi): DocumentOcrRequestIdentifier? {
        val entityCode = id.entityCode ?: return null
        return DocumentOcrRequestIdentifier(entityCode, id.id ?: return null)
    }
}
