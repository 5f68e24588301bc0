package fr.lantabex.pulsar.greencoach.ui.co2average

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.NoOpTarget

class CarbonAverageViewModel protected constructor() : BaseViewModel(null, null) {
    /**
     * The activity answers NoOpTarget by finishing itself.
     */
    fun onFinishButtonClicked() {
        action { dispatchEvent(NoOpTarget) }
    }
}
