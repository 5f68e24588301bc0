package fr.lantabex.pulsar.transfer.ui.epiconfiguration

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.ui.widget.SafeSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CloseFlow
import unnamed.DownloadEvent
import unnamed.FormItems
import unnamed.ItemsLoaded
import unnamed.ModelSource
import unnamed.NavigationTarget

/** Instant payment settings: the form lists the switch, then information and terms; turning the switch off is refused, turning it on closes the flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpiConfigurationTest {
    private val viewModel = EpiConfigurationViewModel(object : ModelSource { override val model = Dispatchers.Unconfined })

    @Test
    fun switchOffIsRevertedAndSwitchOnClosesTheFlow() {
        val effects = mutableListOf<DownloadEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effectFlow.collect { effects += it } }
        viewModel.start()
        shadowOf(Looper.getMainLooper()).idle()
        val items = (viewModel.currentState as ItemsLoaded).items
        assertEquals(listOf(NavigationTarget.GOTOINFORMATIONS, NavigationTarget.GOTOCGU), items.drop(1).map { (it as FormItems.LabelItem).actionType })

        val switch = SafeSwitch(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_Material3_Light))
        viewModel.manageEpiSwitch(switch, isChecked = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switch.isChecked)
        assertEquals(emptyList<DownloadEvent>(), effects)

        viewModel.manageEpiSwitch(switch, isChecked = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<DownloadEvent>(CloseFlow), effects)
    }
}
