package fr.lantabex.pulsar.greencoach.ui.co2convertor

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AdemeWebEvent
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.CarbonModifierEvent
import unnamed.EmptyPlugin
import unnamed.SingletonHolder2
import unnamed.Shared

class ConvertorViewModel(dispatcherProvider: ModelSource = DefaultDispatcherProvider()) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    fun start() = action { loadInitialState() }

    /**
     * Each click sends a single effect that the activity turns into navigation. The simulator
     * effect also closes the activity.
     */
    fun onSimulatorClicked() = action { sendEffect(AdemeWebEvent) }

    fun onGoalClicked() = action { sendEffect(SingletonHolder2) }

    fun onAverageClicked() = action { sendEffect(EmptyPlugin) }

    fun onCarbonModifierClicked() = action { sendEffect(CarbonModifierEvent) }

    fun onLearnClicked() = action { sendEffect(Shared) }

    private suspend fun loadInitialState() {}

    companion object
}
