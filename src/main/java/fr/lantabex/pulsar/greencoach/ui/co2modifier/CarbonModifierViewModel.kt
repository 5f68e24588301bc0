package fr.lantabex.pulsar.greencoach.ui.co2modifier

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.NoOpNavigation

class CarbonModifierViewModel protected constructor() : BaseViewModel(null, null) {

    fun onFinishButtonClicked() {
        // Finishing only emits a no-op navigation effect and leaves the state untouched.
        action {
            sendEffect(NoOpNavigation)
        }
    }
}
