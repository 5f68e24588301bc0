/*
 * Moves the change-PIN steps forward by subscribing to the view model's step stream and passing
 * each new step, together with the one before it, to the view.
 */
package fr.lantabex.pulsar.securpass.ui.changepin

import unnamed.BasePresenter
import unnamed.ChangePinPresenterContract
import unnamed.ChangePinViewModel
import unnamed.ChangePinView
import unnamed.PinStep
import unnamed.SchedulerProvider

class ChangePinPresenter(
    scheduler: SchedulerProvider,
    private val useCase: ChangePinViewModel,
) : BasePresenter<ChangePinView>(scheduler), ChangePinPresenterContract {
    var state: PinStep = PinStep.Intro

    override fun start() {
        super.start()

        // The view gets the new step before state is overwritten, so previousState is the prior
        // step; the argument is state as it stood at start().
        subscribe(useCase.resetChangePinState(state)) { changePinState ->
            view.onPeriodChanged(changePinState, state)
            state = changePinState
        }
    }
}
