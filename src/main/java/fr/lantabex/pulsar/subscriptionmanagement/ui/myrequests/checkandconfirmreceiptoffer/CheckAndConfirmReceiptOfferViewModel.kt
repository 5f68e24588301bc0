/*
 * Drives a screen where the user reviews loan offers, opens offer documents and confirms receipt.
 * start loads the offers for the resolved folder into a DisplayCheckOffers state. onOfferClicked
 * turns a document id into a download URL, downloads the file and sends it as an
 * OnDownloadSucceeded effect. confirmReceiptOffer records the interaction, then navigates to the
 * thank page, adding a message when the refreshed purchase proposal has additional-information
 * actions. Analytics tags mark page load, successful confirmation and failure.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkandconfirmreceiptoffer

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import kotlinx.coroutines.rx3.await
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.InitialState
import unnamed.CheckAndConfirmReceiptOfferUiModel
import unnamed.CheckOffer
import unnamed.DisplayCheckOffers
import unnamed.FileDownloader
import unnamed.GoToThankPage
import unnamed.InteractionRepository
import unnamed.ModelSource
import unnamed.OnDownloadSucceeded
import unnamed.ResourceStrings
import unnamed.SignatureFolderDataSource
import unnamed.ThrowableFailure

/**
 * myRequestId and homeLoanFolderId are fixed for each instance, and every call passes both to
 * resolveHomeLoanFolderId, so the folder id is worked out again each time rather than stored.
 */
class CheckAndConfirmReceiptOfferViewModel(
    dispatcherProvider: ModelSource,
    private val signatureFolderRepository: SignatureFolderDataSource,
    private val homeLoanRepository: InteractionRepository,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger,
    private val myRequestId: String,
    private val homeLoanFolderId: String,
    private val productLabel: String,
    private val myRequestsUseCase: MyRequestsUseCase,
    private val fileDownloader: FileDownloader
) : BaseViewModel(
    dispatcherProvider,
    InitialState
) {

    /**
     * The page-load tag is sent right away, before the offers finish loading.
     */
    fun start(): Unit {
        tagManager.tag("espacesouscrire_application_Pageload_espacesouscrire:rave:immoaccuserreception", *arrayOf())
        action {
            val folderId = myRequestsUseCase.resolveHomeLoanFolderId(myRequestId, homeLoanFolderId)
            val offers = fetchAcknowledgements(folderId).map { offer ->
                CheckAndConfirmReceiptOfferUiModel(offer.documentId, offer.label)
            }

            setState(DisplayCheckOffers(offers))
        }
    }

    /**
     * The interaction is awaited first, so a failure there skips navigation and the success tag
     * and goes to onError instead. The success tag is sent only after the navigation effect.
     */
    fun confirmReceiptOffer(homeLoanFolderSimpleId: String) = actionWithErrorHandler(action = {
        homeLoanRepository.fetchInteraction(configuration.userParameters.bankCode, homeLoanFolderSimpleId).await()

        if (myRequestsUseCase.isCoSignatoryAcknowledgmentRequired) {
            shouldCheckIfThereIsACoolingOffPeriod()
        } else {
            sendEffect(GoToThankPage())
        }
        tagManager.tag(
            "espacesouscrire_application_Pageload_espacesouscrire:rave:immoaccuserreceptionvalide",
            *arrayOf(kotlin.Pair("libelleProduit", productLabel))
        )
    }, onError = { e ->
        tagManager.tag(
            "espacesouscrire_application_Pageload_espacesouscrire:rave:immoaccuserreceptionerreur",
            *arrayOf()
        )
        setState(ThrowableFailure(e))
    })

    fun onOfferClicked(documentId: String) = action {
        val folderId = myRequestsUseCase.resolveHomeLoanFolderId(myRequestId, homeLoanFolderId)

        // The file is always saved as documents/offer.pdf, whichever document was clicked.
        signatureFolderRepository
            .prepareDownloadUrl(folderId, documentId)
            .flatMap { fileAck -> fileDownloader.downloadFile(fileAck, "documents/offer.pdf", true) }
            .await()
            .let { file -> sendEffect(OnDownloadSucceeded(file)) }
    }

    private suspend fun shouldCheckIfThereIsACoolingOffPeriod() {
        val toState = if (hasAdditionalInformationUseAction()) {
            GoToThankPage(ResourceStrings.additionalInformationMessage)
        } else GoToThankPage()
        sendEffect(toState)
    }

    /**
     * The proposal is fetched and stored before it is read, so findProposal sees the latest
     * actions.
     */
    private suspend fun hasAdditionalInformationUseAction(): Boolean {
        // Refresh the stored proposal before reading it
        val proposal = myRequestsUseCase.getPurchaseProposalActions(myRequestId).await()
        myRequestsUseCase.replaceProposal(myRequestId, proposal)
        // A missing proposal or a null action list counts as false, the same as an empty list.
        return myRequestsUseCase.findProposal(myRequestId).let { purchaseProposal ->
            (purchaseProposal?.additionalInformationUserAction?.isNotEmpty()) ?: false
        }
    }

    private suspend fun fetchAcknowledgements(homeLoanFolderId: String): List<CheckOffer> {
        return signatureFolderRepository.getCheckOffers(homeLoanFolderId).await()
    }

}
