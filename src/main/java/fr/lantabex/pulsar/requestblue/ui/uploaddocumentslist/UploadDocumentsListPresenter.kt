/*
 * Loads the documents waiting for upload and decides what happens when one is clicked. start sends
 * an analytics tag and loads; reloadData refreshes the use case and then loads again. A load shows
 * the loader first, then shows the retry state for an empty result, the normalized items for a
 * non-empty one, or the error message on failure. Clicks are dispatched on the holder's type:
 * upload documents by their sales file nature, and Kofax documents by a feature flag.
 */
package fr.lantabex.pulsar.requestblue.ui.uploaddocumentslist

import unnamed.fromAttribute
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.NatureDossierVente
import timber.log.Timber
import unnamed.ATTRIBUTE_DEFAULT
import unnamed.AbstractBaseHolder
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.RequestsBlueFeatureFlag
import unnamed.KofaxDocument
import unnamed.NoteType
import unnamed.AnalyticsTagger
import unnamed.UploadDocument
import unnamed.UploadDocumentsListPresenterContract
import unnamed.UploadDocumentsListView
import unnamed.UploadDocumentProvider
import unnamed.hasFeature

internal class UploadDocumentsListPresenter(
    schedulers: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val uploadDocumentsUseCase: UploadDocumentProvider,
    private val tagManager: AnalyticsTagger
) : BasePresenter<UploadDocumentsListView>(schedulers), UploadDocumentsListPresenterContract {

    // Kofax documents of note type NT or ART get the default attribute source
    private fun normalizeDocuments(results: List<AbstractBaseHolder>): List<AbstractBaseHolder> =
        results.map {
            // apply changes the same object in place, so the returned list holds the original
            // instances and the input list's items are changed too.
            if (it is KofaxDocument && (it.statutCode == NoteType.NT.code || it.statutCode == NoteType.ART.code)) {
                it.apply {
                    attributeSource = ATTRIBUTE_DEFAULT.fromAttribute()
                }
            } else {
                it
            }
        }

    private fun openDocument(document: UploadDocument) {
        // The loader is hidden before any branch, including the one that only shows the
        // "unavailable" toast.
        view.hideEmptyState()
        // A code that matches neither CONSO nor IMMO falls through to hideLoading, which shows a
        // toast.
        when (NatureDossierVente.getNatureDossierVenteFromCode(document.code)) {
            NatureDossierVente.CONSO -> view.navigateToHome(document)
            NatureDossierVente.IMMO -> view.navigateToDetails(document)
            else -> view.hideLoading()
        }
    }

    override fun onDocumentClick(document: AbstractBaseHolder) {
        // Holders of any other type are ignored.
        when (document) {
            is UploadDocument -> openDocument(document)
            is KofaxDocument -> {
                if (configuration.hasFeature(RequestsBlueFeatureFlag.COLLECT_EX_KOFAX_DOCUMENTS)) {
                    // For example, bank code 123 and identifier 456 give the folder id "123-456".
                    view.showError("${configuration.bank.bankCode}-${document.identifier}")
                } else {
                    view.hideProgress()
                }
            }
        }
    }

    private fun loadDocuments() {
        view.showEmptyState()
        uploadDocumentsUseCase.getUploadDocuments()
            .handleSubscription(onSuccess = { results ->
                if (results.isEmpty()) {
                    view.showRetry()
                } else {
                    view.showItems(normalizeDocuments(results))
                }
            },
                onError = { throwable ->
                    Timber.e(throwable, "Fail to get upload contracts")
                    view.showProgress()
                })
    }

    /**
     * The use case is refreshed first, and then the same load path as start runs.
     */
    override fun reloadData() {
        uploadDocumentsUseCase.refresh()
        loadDocuments()
    }

    override fun start() {
        // The base start runs before tagging and loading.
        super.start()
        tagManager.tag("souscrire_application_Pageload_souscrire_mesdemandesencours")

        loadDocuments()
    }
}
