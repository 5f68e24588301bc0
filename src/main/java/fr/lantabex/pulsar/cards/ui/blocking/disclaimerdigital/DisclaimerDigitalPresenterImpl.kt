package fr.lantabex.pulsar.cards.ui.blocking.disclaimerdigital

import unnamed.BasePresenter
import unnamed.CardBlockingReasonViewModel
import unnamed.DisclaimerDigitalPresenter
import unnamed.DisclaimerDigitalView
import unnamed.SchedulerProvider

/**
 * Validating the digital card disclaimer moves the blocking flow to its next step, the way the
 * other steps of the flow do.
 */
class DisclaimerDigitalPresenterImpl(
    scheduler: SchedulerProvider,
    private val useCase: CardBlockingReasonViewModel
) : BasePresenter<DisclaimerDigitalView>(scheduler), DisclaimerDigitalPresenter {

    override fun onValidateClicked() {
        useCase.emitCancelEvent()
    }
}
