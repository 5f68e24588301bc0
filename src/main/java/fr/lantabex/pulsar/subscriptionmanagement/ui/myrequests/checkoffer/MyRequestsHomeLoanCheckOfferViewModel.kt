/*
 * Loads the home-loan check offers for one request into screen state, and downloads a chosen offer
 * as a file that it reports through an effect. Both entry points first resolve an acknowledgement
 * id through MyRequestsUseCase from myRequestId and homeLoanFolderId. They then await Rx results
 * from SignatureFolderDataSource inside action blocks. State starts as CheckOfferState.Empty, and
 * only start replaces it.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkoffer

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import java.io.File
import kotlinx.coroutines.rx3.await
import unnamed.LegalPresenterContract
import unnamed.FileDownloader
import unnamed.ModelSource
import unnamed.OnDownloadSucceeded2
import unnamed.SignatureFolderDataSource
import unnamed.AnalyticsTagger

internal class MyRequestsHomeLoanCheckOfferViewModel(
    dispatcherProvider: ModelSource,
    private val signatureFolderRepository: SignatureFolderDataSource,
    private val myRequestsUseCase: MyRequestsUseCase,
    private val tagManager: AnalyticsTagger,
    private val homeLoanFolderId: String,
    private val myRequestId: String,
    private val fileDownloader: FileDownloader,
) :
    BaseViewModel(
        dispatcherProvider,
        CheckOfferState.Empty
    ) {

    companion object {
        /**
         * Every offer download is written to this same relative name, so each click targets the
         * file of the previous one.
         */
        private const val OFFER_FILENAME = "documents/offer.pdf"
    }

    private suspend fun fetchDocuments(acknowledgementId: String) =
        signatureFolderRepository.getCheckOffers(acknowledgementId).await()

    fun start() {
        action {
            val acknowledgementId = myRequestsUseCase
                .resolveHomeLoanFolderId(myRequestId, homeLoanFolderId)
            val documents = fetchDocuments(acknowledgementId)
            setState(CheckOfferState.DisplayCheckOffers(documents))
        }
        // This call sits outside the action block, so the page-load tag is not tied to the outcome
        // of the document fetch.
        tagManager.tag("espacesouscrire_application_Pageload_espacesouscrire:rave:consultationdocuments")
    }

    fun onOfferClicked(documentId: String) {
        action {
            val acknowledgementId = myRequestsUseCase
                .resolveHomeLoanFolderId(myRequestId, homeLoanFolderId)
            val offerFile = fetchOfferFile(acknowledgementId, documentId)
            sendEffect(OnDownloadSucceeded2(offerFile))
        }
    }

    private suspend fun fetchOfferFile(
        acknowledgementId: String,
        documentId: String,
    ): File =
        signatureFolderRepository.prepareDownloadUrl(acknowledgementId, documentId)
            .flatMap { fileDownloader.downloadFile(it, OFFER_FILENAME, true) }
            .await()

}
