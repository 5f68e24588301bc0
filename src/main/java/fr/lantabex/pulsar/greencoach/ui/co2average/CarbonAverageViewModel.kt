/*
 * View model with one action, which turns a finish click into a NoOpTarget effect that the
 * activity answers by finishing.
 */
package fr.lantabex.pulsar.greencoach.ui.co2average

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.NoOpTarget

class CarbonAverageViewModel(dispatcherProvider: ModelSource = DefaultDispatcherProvider()) : BaseViewModel(dispatcherProvider, EmptyMarker) {
    fun onFinishButtonClicked() {
        action { sendEffect(NoOpTarget) }
    }
}
