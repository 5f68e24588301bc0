/*
 * Builds the requests menu by reading the active feature flags from the app configuration, keeping
 * those that have a menu entry, fetching a pending count for each, sorting the pairs by position
 * and passing them to view.render. start sends a page-load tag and then loads, while reloadData
 * repeats only the load. Row clicks come back through featureClicked, which sends Signatures to
 * navigateNext and UploadDoc to showError.
 */
package fr.lantabex.pulsar.requestblue.ui.main

import timber.log.Timber
import unnamed.ActivationView2
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.RequestsBlueFeatureFlag
import unnamed.RequestBlueView
import unnamed.RequestsBlueMainModel
import unnamed.SchedulerProvider
import unnamed.SignaturesRepository
import unnamed.AnalyticsTagger
import unnamed.UploadDocumentProvider
import unnamed.findRequestsBlueModule
import io.reactivex.rxjava3.core.Observable

class RequestsBlueMainPresenter(
    scheduler: SchedulerProvider,
    private val config: AppConfiguration,
    private val signatureUsecase: SignaturesRepository,
    private val uploadDocumentsUsecase: UploadDocumentProvider,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ActivationView2>(scheduler), RequestBlueView {

    private fun loadData() {
        view.showLoading()
        val requestModel = config.findRequestsBlueModule()
        val features = requestModel.getActiveFeatures<RequestsBlueFeatureFlag>().mapNotNull { RequestsBlueMainItem.fromFeature(it) }
        // Each feature is paired with its pending count; a failing count falls back to 0
        subscribeWith(
            Observable.fromIterable(features)
                .flatMap { feature ->
                    when (feature) {
                        // Logging the error and then substituting 0 keeps one failing count from
                        // dropping the whole menu, so the row still shows with 0.
                        RequestsBlueMainItem.Signatures -> signatureUsecase.countSignaturesContracts()
                            .doOnError(SignatureCountErrorLogger)
                            .onErrorReturnItem(0)
                            .toObservable()
                        RequestsBlueMainItem.UploadDoc -> uploadDocumentsUsecase.getUploadDocumentsCount()
                            .doOnError(UploadCountErrorLogger)
                            .onErrorReturnItem(0)
                            .toObservable()
                    }.map { feature to it }
                }
                .toSortedList(ItemComparator)
            , {
                view.render(RequestsBlueMainModel(it))
            }, FeatureErrorLogger
        )
    }

    override fun featureClicked(feature: RequestsBlueMainItem) {
        when (feature) {
            RequestsBlueMainItem.Signatures -> {
                view.navigateNext()
            }
            RequestsBlueMainItem.UploadDoc -> {
                view.showError()
            }
        }
    }

    override fun start() {
        super.start()
        tagManager.tag("souscrire_application_Pageload_souscrire_mesdemandes")
        loadData()
    }

    override fun reloadData() {
        loadData()
    }

    private companion object Loggers {
        val SignatureCountErrorLogger: (Throwable) -> Unit = { error ->
            Timber.e(error, "Fail to get signature count")
        }
        val UploadCountErrorLogger: (Throwable) -> Unit = { error ->
            Timber.e(error, "Fail to get uploadDocuments count")
        }
        val FeatureErrorLogger: (Throwable) -> Unit = { error ->
            Timber.e(error, "Fail to obtain requests features")
        }
        /**
         * Compares by position only, so counts never affect order: Signatures (0) sorts before
         * UploadDoc (1) whichever count arrived first.
         */
        val ItemComparator =
            Comparator<Pair<RequestsBlueMainItem, Int>> { first, second ->
                val i = first.first.position
                val i1 = second.first.position
                i.compareTo(i1)
            }
    }
}
