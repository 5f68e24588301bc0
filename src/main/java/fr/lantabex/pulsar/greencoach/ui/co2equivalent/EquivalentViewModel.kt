/*
 * View model for the CO2 equivalent screen. EmptyMarker is passed to the base class, and this
 * class keeps no state of its own; its one job is turning finish clicks into a SharedInstance
 * effect.
 */
package fr.lantabex.pulsar.greencoach.ui.co2equivalent

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.DownloadEvent
import unnamed.SharedInstance

/**
 * MVI view model of the CO2 equivalent screen
 *
 */
class EquivalentViewModel(dispatcherProvider: ModelSource = DefaultDispatcherProvider()) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    /**
     * Both the close action and the finish button call this, so either one closes the screen.
     */
    fun onFinishButtonClicked() {
        action {
            sendEffect(SharedInstance)
        }
    }
}
