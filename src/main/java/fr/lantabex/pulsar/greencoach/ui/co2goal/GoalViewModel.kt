package fr.lantabex.pulsar.greencoach.ui.co2goal

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.CarbonGoalSource
import unnamed.FinishGoalEvent
import unnamed.AdemeWebEvent

/**
 * Neither handler below changes state; each click only sends one event for the observing screen to
 * act on.
 */
class GoalViewModel(dispatcherProvider: ModelSource = DefaultDispatcherProvider()) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    private val goalSource: CarbonGoalSource? = null

    fun start() {
        action {
            // The goal source is never set, so starting always fails with a NullPointerException.
            goalSource!!
        }
    }

    fun onFinishButtonClicked() {
        action {
            sendEffect(FinishGoalEvent)
        }
    }

    fun onAdemeButtonClicked() {
        action {
            sendEffect(AdemeWebEvent)
        }
    }
}
