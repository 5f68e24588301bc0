/*
 * Adapts the SignatureFolderRepository facade to SignatureFolderDataSource by mapping each Bapi
 * response inside its Single to a domain value. Each mapper is a stateless singleton object handed
 * to map, and it runs only when the facade's Single emits. Errors from the facade pass through
 * unchanged. Only the download URL path adds its own null check on the response.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.signaturefolder.CheckAvailabilitySmallMonitorBapi
import fr.lantabex.pulsar.comm.bapi.model.signaturefolder.DocumentsResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.signaturefolder.PrepareDownloadSignatureFolderResponseBapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class SignatureFolderRepository2(private val apiFacade: SignatureFolderRepository) :
    SignatureFolderDataSource {

    override fun prepareDownloadUrl(
        acknowledgementId: String,
        documentId: String
    ): Single<String> =
        apiFacade.prepareDownload(acknowledgementId, documentId)
            .map(DownloadUrlExtractor)

    private object DownloadUrlExtractor : Function<PrepareDownloadSignatureFolderResponseBapi, String> {
        override fun apply(t: PrepareDownloadSignatureFolderResponseBapi): String {
            // Any null in the chain (the folder, its characteristics, the download URI or the
            // href) makes url null.
            val url =
                t.prepareDownloadSignatureFolder?.characteristics?.downloadUri?.href
            // The label "document url" names the missing field for requireNonNullWithField.
            return url.requireNonNullWithField("document url")
        }
    }

    override fun getCheckOffers(
        acknowledgementId: String
    ): Single<List<CheckOffer>> = apiFacade.getDocuments(acknowledgementId)
        .map(CheckOffersMapper)

    private object CheckOffersMapper : Function<DocumentsResponseBapi, List<CheckOffer>> {
        // Builds one CheckOffer per document in the same order, so an empty documents list yields
        // an empty list.
        override fun apply(t: DocumentsResponseBapi) =
            t.documents.map { CheckOffer(it) }
    }

    override fun getAvailability(
        signatureFolderId: String
    ): Single<CheckAvailabilitySmallMonitor> =
        apiFacade.checkAvailability(signatureFolderId)
            .map(AvailabilityMapper)

    private object AvailabilityMapper :
            Function<CheckAvailabilitySmallMonitorBapi, CheckAvailabilitySmallMonitor> {
        override fun apply(t: CheckAvailabilitySmallMonitorBapi)
                : CheckAvailabilitySmallMonitor {
            return CheckAvailabilitySmallMonitor(t)
        }
    }
}
