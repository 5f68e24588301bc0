/*
 * Loads one account's RIB/IBAN data for the view and builds the PDF when the user asks for it.
 * start() fetches the account by the constructor's accountId, then its synthesis view by account
 * key, and passes both to view.showRibIban. onActionPerformed fetches the account again and asks
 * for the IBAN document, which the file downloader turns into a file. Both chains run through
 * handleSubscription, and analytics tags report the page load result and the download click.
 */
package fr.lantabex.pulsar.accounts.ui.ribiban

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.FileDownloader
import unnamed.RibIbanPresenterContract
import unnamed.RibIbanUseCase
import unnamed.RibIbanViewContract
import unnamed.SchedulerProvider
import unnamed.isDownloadRibIban

internal class RibIbanPresenter(
    scheduler: SchedulerProvider,
    private val ribIbanUseCase: RibIbanUseCase,
    private val fileDownloader: FileDownloader,
    private val accountId: String,
    private val tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration
) : BasePresenter<RibIbanViewContract>(scheduler),
    RibIbanPresenterContract {

    override fun start() {
        ribIbanUseCase.getAccount(accountId)
            .flatMap { account -> ribIbanUseCase.getAccountSynthesisView(account.getAccountKey()).map { account to it } }
            .handleSubscription(
                onSuccess = { (account, ribIban) ->
                    tagManager.tag("comptes_application_Pageload_affichagerib", "typeDeCompte" to "succes")
                    view.showRibIban(ribIban, account.contractLabel.orEmpty(), "${account.reference} - ${account.ownerName}", account.bankName, configuration.isDownloadRibIban)
                }, onError = {
                    when ((it as? BAPIException)?.errors?.get(0)?.code) {
                        // Only the code of the first BAPI error is checked; a non-BAPI error or
                        // any other code goes to the else branch.
                        BAPI_RIB_NOT_AVAILABLE_CODE -> {
                            tagManager.tag("comptes_application_compte_Pageload_personnalisation_affichage_rib_iban_indisponible")
                            view.showUnavailable()
                        }
                        else -> {
                            tagManager.tag("comptes_application_Pageload_affichagerib", "typeDeCompte" to "echec")
                            // In the view, showLoader puts the loader into its error state, so a
                            // generic failure leaves the data error message on screen.
                            view.showLoader()
                        }
                    }
                }
            )
    }

    override fun onActionPerformed(isShare: Boolean) {
        tagManager.tag("comptes_application_Clickevent_affichagerib_telecharger")
        // The account's id and entity code select the IBAN document, which is downloaded to the
        // fixed path below with forceLoad; isShare only decides how showPdf uses the resulting
        // file.
        ribIbanUseCase.getAccount(accountId)
            .flatMap { account -> ribIbanUseCase.getIban(account.id, account.entityCode) }
            .flatMap { iban -> fileDownloader.downloadFile(iban, RIB_IBAN_FILENAME, forceLoad = true) }
            .handleSubscription(
                onSuccess = { view.showPdf(it, isShare) },
                onError = { view.showError() }
            )
    }

    private companion object {

        private const val RIB_IBAN_FILENAME = "documents/rib.pdf"

        private const val BAPI_RIB_NOT_AVAILABLE_CODE = "contractSynthesis.rib.accessDenied"
    }
}
