/*
 * Runs the screen listing contracts that wait for a signature, turning view callbacks into
 * use-case calls and view updates. On showLoading it sends an analytics tag, shows loading,
 * fetches the signature contracts and hands them to the view as a ContractListModel, or hands the
 * view the error. After a signature attempt, showErrorMessage records the error code, fetches the
 * list again and shows a SignatureError mapped from the result. showItems stores the selection in
 * the use case and routes by the first contract, either to a web view or to the signatures screen.
 */
package fr.lantabex.pulsar.requestblue.ui.subscriptionlist

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.EtatScenario
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.NatureDossierVente
import timber.log.Timber
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.SalesModeType
import unnamed.Contract
import unnamed.ContractListModel
import unnamed.RequestsBlueSubscriptionListView
import unnamed.SignatureError
import unnamed.SignatureErrorCode
import unnamed.SignaturesUseCase
import unnamed.StatusCode
import unnamed.ContractView3
import unnamed.AnalyticsTagger
import unnamed.RequestsBlueUrlKey

internal class SubscriptionListPresenter(
    schedulers: SchedulerProvider,
    private val signaturesUseCase: SignaturesUseCase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<RequestsBlueSubscriptionListView>(schedulers), ContractView3 {

    // 100 and 101 are the result codes of a confirmed and a cancelled signature
    private fun mapResultCode(resultCode: Int, errorCode: String?) = when {
        // The result code is checked before the error code, so 100 or 101 wins whatever errorCode
        // holds. For example, result 5 with the SESSION_EXPIRED code gives TIMEOUT, and result 5
        // with a null or unknown code gives GENERIC_ERROR.
        100 == resultCode -> SignatureError.CONFIRM
        101 == resultCode -> SignatureError.CANCELED
        SignatureErrorCode.PROVISIONING_ERROR.code == errorCode -> SignatureError.WRONG_NUMBER
        // Two different server codes both end up as ALREADY_SIGNED.
        SignatureErrorCode.DOSSIER_DEJA_SIGNE.code == errorCode || SignatureErrorCode.INCOHERENCE_ICG_SIGNE_EQX_NONSIGNE.code == errorCode -> SignatureError.ALREADY_SIGNED
        SignatureErrorCode.USER_BLOCKED.code == errorCode || SignatureErrorCode.USER_NOT_FOUND.code == errorCode ->
            SignatureError.AUTH_FAILED
        SignatureErrorCode.NON_HABILITE.code == errorCode -> SignatureError.NON_HABILITE
        SignatureErrorCode.OPERATION_TRAYS_VIEW_LOCKED.code == errorCode -> SignatureError.COSIGNATAIRE_EN_COURS
        SignatureErrorCode.SESSION_EXPIRED.code == errorCode -> SignatureError.TIMEOUT
        else -> SignatureError.GENERIC_ERROR
    }

    override fun showLoading() {
        tagManager.tag("souscrire_application_Pageload_souscrire_signature_documentsenattente")
        view.showLoading()
        // On success the whole fetched list is wrapped for the view; on failure the error is
        // logged and passed to the view as it is.
        signaturesUseCase.getSignaturesContracts().handleSubscription(
            onSuccess = { data ->
                view.showContracts(ContractListModel(data))
            },
            onError = { err ->
                Timber.e(err, "Fail to get signature contracts")
                view.displayError(err)
            }
        )
    }

    override fun showErrorMessage(resultCode: Int, errorCode: String?) {
        view.showLoading()
        // ignoreElement drops the value of recordSignature, so only its completion matters. If
        // recording fails, the fetch after andThen never runs and the onError branch shows the
        // error.
        signaturesUseCase.recordSignature(errorCode)
            .ignoreElement()
            .andThen(signaturesUseCase.getSignaturesContracts())
            .handleSubscription(
                onSuccess = { data ->
                    view.showContracts(ContractListModel(data))
                },
                onError = { err ->
                    Timber.e(err, "Fail to get signature contracts")
                    view.displayError(err)
                }
            )
        // This is called right after subscribing and does not wait for the reload, so the mapped
        // error is shown while the list is still loading.
        view.showSignatureError(mapResultCode(resultCode, errorCode))
    }

    override fun showEmptyState() {
        view.dismiss()
    }

    override fun showItems(selectedContract: List<Contract>) {
        signaturesUseCase.selectContracts(selectedContract)
        // first() throws on an empty selection. Only the first contract decides where to go, even
        // when several are selected.
        val firstContract = selectedContract.first()

        if (firstContract.fileType == NatureDossierVente.CONSO) {
            // The channel is the INT code only when the sales channel equals StatusCode.INT; any
            // other value gives the OTHER code.
            val channel = if (firstContract.canalVenteTypeEnum == StatusCode.INT) {
                SalesModeType.INT
            } else {
                SalesModeType.OTHER
            }
                .code
            // PROPOSITION and SIGNATURE each open their own resume URL, and any other state opens
            // the consumer collect URL. All three pass the same channel and bankFileId.
            when (firstContract.scenarioState) {
                EtatScenario.PROPOSITION -> view.openWebView(RequestsBlueUrlKey.SUBSCRIBE_REPRISE_PROPOSITION_URL_KEY, channel, firstContract.bankFileId)
                EtatScenario.SIGNATURE -> view.openWebView(RequestsBlueUrlKey.SUBSCRIBE_REPRISE_SIGNATURE_URL_KEY, channel, firstContract.bankFileId)
                else -> view.openWebView(RequestsBlueUrlKey.SUBSCRIBE_CONSO_COLLECT_URL_KEY, channel, firstContract.bankFileId)
            }
        } else {
            // Contracts that are not CONSO go to the signatures screen with no URL or channel.
            view.openSignatures()
        }
    }

    override fun hideLoading() {
        view.openContactScreen()
    }

    override fun dismissDialog() {
        view.openHelp()
    }
}
