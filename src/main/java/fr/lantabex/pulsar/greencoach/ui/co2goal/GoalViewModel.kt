package fr.lantabex.pulsar.greencoach.ui.co2goal

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.CarbonGoalSource
import unnamed.FinishGoalEvent
import unnamed.OpenAdemeEvent

/**
 * Neither handler below changes state; each click only sends one event for the observing screen to
 * act on.
 */
class GoalViewModel protected constructor() : BaseViewModel(null, null) {

    private val goalSource: CarbonGoalSource? = null

    fun start() {
        launch {
            // The goal source is never set, so starting always fails with a NullPointerException.
            goalSource!!
        }
    }

    fun onFinishButtonClicked() {
        launch {
            sendEvent(FinishGoalEvent)
        }
    }

    fun onAdemeButtonClicked() {
        launch {
            sendEvent(OpenAdemeEvent)
        }
    }
}
