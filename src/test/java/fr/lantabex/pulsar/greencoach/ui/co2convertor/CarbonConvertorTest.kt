package fr.lantabex.pulsar.greencoach.ui.co2convertor

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AdemeWebEvent
import unnamed.CarbonModifierEvent
import unnamed.DownloadEvent
import unnamed.EmptyPlugin
import unnamed.ModelSource
import unnamed.Shared
import unnamed.SingletonHolder2

/** J20, the green coach's CO2 converter: each of its five entries sends the screen to its own page (simulator, goal, average, modifier, learn more). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarbonConvertorTest {
    @Test
    fun eachEntryOpensItsPage() {
        val viewModel = ConvertorViewModel(object : ModelSource { override val model = Dispatchers.Unconfined })
        val effects = mutableListOf<DownloadEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effectFlow.collect { effects += it } }

        viewModel.start()
        viewModel.onSimulatorClicked()
        viewModel.onGoalClicked()
        viewModel.onAverageClicked()
        viewModel.onCarbonModifierClicked()
        viewModel.onLearnClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(AdemeWebEvent, SingletonHolder2, EmptyPlugin, CarbonModifierEvent, Shared), effects)
    }
}
