package fr.lantabex.pulsar.securpass.ui.fraud

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.PaymentView3
import unnamed.SecurPassFraudPresenterContract
import unnamed.SchedulerProvider

/**
 * Presenter of the screen hosting the SecurPass fraud screens: the 3DS fraud screen for a 3DS
 * operation, the out-of-band fraud screen otherwise.
 */
class SecurPassFraudHostPresenter(
    scheduler: SchedulerProvider,
    private val is3ds: Boolean,
    private val tagManager: AnalyticsTagger
) : BasePresenter<PaymentView3>(scheduler), SecurPassFraudPresenterContract {

    override fun onDismiss() {
        if (is3ds) view.hideProgress() else view.showProgress()
    }
}
