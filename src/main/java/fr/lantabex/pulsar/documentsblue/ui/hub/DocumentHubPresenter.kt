/*
 * Decides which document features the hub lists and where each selection leads. start tags the
 * page load and then builds the menu from the configuration's documents module. onMenuItemSelected
 * maps the chosen feature to one view call. RIB/IBAN and digital documents first query
 * BlueDocumentsUseCase through subscribe, and on error they fall back to a default destination.
 */
package fr.lantabex.pulsar.documentsblue.ui.hub

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.BlueDocumentsUseCase
import unnamed.BlueFeature
import unnamed.DocumentHubPresenterInterface
import unnamed.SchedulerProvider
import unnamed.findDocumentsBlueModule
import unnamed.hasFeature

class DocumentHubPresenter(
    scheduler: SchedulerProvider,
    private val config: AppConfiguration,
    private val docBlueUseCase: BlueDocumentsUseCase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<DocumentHubView>(scheduler), DocumentHubPresenterInterface {

    override fun start() {
        super.start()
        tagManager.tag("documents_application_Pageload_documents")
        loadMenuItems()
    }

    override fun onMenuItemSelected(item: BlueFeature) {
        when (item) {
            BlueFeature.DIGITAL_SAFE -> view.openDigitalSafe()
            BlueFeature.RIB_IBAN -> {
                view.showLoader()
                // Exactly one document sends its id, for example a single item opens that account
                // directly. Zero or two items call goToRibIban with no id, so the account list
                // opens.
                subscribe(
                    docBlueUseCase.getDocuments(),
                    onSuccess = {
                        if (it.size == 1) {
                            view.goToRibIban(it.first().id)
                        } else {
                            view.goToRibIban()
                        }
                    },
                    onError = { view.goToRibIban() }
                )
            }

            BlueFeature.DIGITAL_DOCUMENTS -> checkEdocEligibility()
            BlueFeature.UPLOAD_DOCUMENTS -> view.openUploadDocuments()
            else -> {
                view.openComingSoon()
            }
        }
    }

    private fun loadMenuItems() {
        // Keeps active features that have a title and pass the upload check, ordered by position.
        val menuItems = documentsModule().getActiveFeatures<BlueFeature>()
            .filter { it.titleResource != null && isMenuItemVisible(it) }
            .sortedBy { it.position }

        view.showMenuItems(menuItems)
    }

    private fun checkEdocEligibility() {
        // Without DOCUMENTBLUE_ENROLL no eligibility call is made, and the user goes straight to
        // digital documents.
        if (config.hasFeature(BlueFeature.DOCUMENTBLUE_ENROLL)) {
            subscribe(docBlueUseCase.getUserEligibilityToEdoc(),
                onSuccess = {
                    if (it) {
                        view.openEdocEnrollment()
                    } else {
                        view.openDigitalDocuments()
                    }
                },
                onError = {
                    Timber.e("Fail to get User eligibility to edoc $it")
                    view.openDigitalDocuments()
                })
        } else {
            view.openDigitalDocuments()
        }
    }

    /**
     * This is true for every feature except UPLOAD_DOCUMENTS, which shows only when
     * SUBSCRIPTION_MANAGEMENT_ENABLED is set.
     */
    private fun isMenuItemVisible(documentsBlueFeatures: BlueFeature) =
        documentsBlueFeatures != BlueFeature.UPLOAD_DOCUMENTS ||
                config.hasFeature(BlueFeature.SUBSCRIPTION_MANAGEMENT_ENABLED)

    private fun documentsModule() = config.findDocumentsBlueModule()
}
