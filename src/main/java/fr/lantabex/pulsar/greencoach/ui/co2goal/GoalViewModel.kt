/*
 * Turns screen calls into MVI output: start sets a fresh SimulatorResult as state, and the two
 * button handlers each send a one-off effect instead of changing state.
 */
package fr.lantabex.pulsar.greencoach.ui.co2goal

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.SimulatorResult
import unnamed.FinishGoalEvent
import unnamed.AdemeWebEvent

/**
 * dispatcherProvider defaults to DefaultDispatcherProvider, so callers may omit it.
 */
class GoalViewModel(dispatcherProvider: ModelSource = DefaultDispatcherProvider()) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    /** Shows the 2050 goal. */
    fun start() {
        action {
            setState(SimulatorResult())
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
