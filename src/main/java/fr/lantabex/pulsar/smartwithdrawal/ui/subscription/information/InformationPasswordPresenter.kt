/*
 * Asks the use case for a security code and passes each outcome to the view. An OK status reports
 * creation and TIME_LIMIT reports the limit. An ERROR status or a thrown failure is logged and
 * shown as a creation error. Retrying repeats the same request, and start only records a page-load
 * tag.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.subscription.information

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.InformationPasswordPresenterContract
import unnamed.InformationPasswordView
import unnamed.ResponseStatus2
import unnamed.SchedulerProvider
import unnamed.SmartWithdrawalViewModel

class InformationPasswordPresenter(
    schedulerProvider: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<InformationPasswordView>(schedulerProvider), InformationPasswordPresenterContract {

    override fun requestPinCreation() {
        view.showLoading()
        // Loading is shown before the request so that each outcome callback on the view can
        // dismiss it.
        useCase.requestSecurityCode().execute(onSuccess = {
            when (it.code) {
                ResponseStatus2.OK -> view.onPinCreated()
                ResponseStatus2.TIME_LIMIT -> view.onTimeLimitReached()
                ResponseStatus2.ERROR -> {
                    Timber.e("Fail to create PinCode with error ${it.code}-${it.label}")
                    view.showCreationError()
                }
            }
        }, onError = { throwable ->
            Timber.e(throwable, "Fail to create PinCode")
            view.showCreationError()
        })
    }

    /**
     * Retry keeps no state of its own: it reissues the whole request, and loading shows again.
     */
    override fun onRetry() { requestPinCreation() }

    override fun start() {
        tagManager.tag(tagKey = "smartretrait_application_Pageload_coderetraitvalide")
    }
}
