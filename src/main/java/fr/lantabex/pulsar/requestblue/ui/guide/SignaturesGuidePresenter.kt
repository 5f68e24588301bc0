/*
 * On each refresh, this presenter tags an analytics page load and tells the view to show loading.
 * It then subscribes to the use case's signatures stream, built from a fresh session request. A
 * success hands the Session to view.handleEvent. A failure is logged and passed to
 * view.displayError.
 */
package fr.lantabex.pulsar.requestblue.ui.guide

import unnamed.BasePresenter
import unnamed.DocumentViewContract
import unnamed.ScreenRefreshable
import unnamed.SchedulerProvider
import unnamed.SignaturesUseCase
import unnamed.AnalyticsTagger
import timber.log.Timber

class SignaturesGuidePresenter(
    scheduler: SchedulerProvider,
    private val signaturesUseCase: SignaturesUseCase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<DocumentViewContract>(scheduler), ScreenRefreshable {

    override fun refresh() {
        // Analytics
        tagManager.tag("souscrire_application_Pageload_souscrire_signature_tutorielsignature")

        // Call to action
        view.onDismissed()
        // Every refresh call starts a new subscription.
        subscribe(signaturesUseCase.observeSignatures(signaturesUseCase.sessionRequest()),
                { view.handleEvent(it) }, {
            Timber.e(it, "Fail to prepareSignature")
            view.displayError(it)
        })
    }
}
