/*
 * Turns a tap on the finish button into a NoOpNavigation effect, sent from inside a BaseViewModel
 * action block; it keeps no state of its own.
 */
package fr.lantabex.pulsar.greencoach.ui.co2modifier

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.NoOpNavigation

class CarbonModifierViewModel(dispatcherProvider: ModelSource = DefaultDispatcherProvider()) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    fun onFinishButtonClicked() {
        action {
            sendEffect(NoOpNavigation)
        }
    }
}
