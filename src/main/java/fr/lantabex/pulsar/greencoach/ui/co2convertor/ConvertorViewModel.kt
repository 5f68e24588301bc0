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
import unnamed.CarbonResult
import unnamed.UserDataStore

class ConvertorViewModel(
    dispatcherProvider: ModelSource = DefaultDispatcherProvider(),
    private val userData: UserDataStore,
) : BaseViewModel(dispatcherProvider, EmptyMarker) {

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

    /**
     * The user's own emission is the figure that leads the ADEME simulation's result, as the
     * simulator's web client saved it (its pieces comma-joined); with none, the screen starts on the
     * 2050 goal chip and its figure.
     */
    private suspend fun loadInitialState() {
        val myCarbon = userData.getFeature("USER_ADEME_RESULT")?.substringBefore(',').orEmpty()
        setState(CarbonResult(myCarbon = myCarbon, textValue = myCarbon.ifEmpty { "2000" }))
    }

    companion object
}
