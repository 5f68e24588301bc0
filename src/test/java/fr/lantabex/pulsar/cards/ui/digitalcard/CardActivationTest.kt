package fr.lantabex.pulsar.cards.ui.digitalcard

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
import unnamed.AnalyticsTagger
import unnamed.CardActivationState
import unnamed.DownloadEvent
import unnamed.ModelSource
import unnamed.Strings

/** Digital card activation: the screen's state follows the request's progress, its page is tagged, finishing closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardActivationTest {
    private val tags = mutableListOf<String>()
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {
            tags += tagKey
        }
    }
    private val viewModel = CardActivationViewModel(object : ModelSource { override val model = Dispatchers.Unconfined }, tagger)

    @Test
    fun activationInProgressThenSucceededThenClosed() {
        val effects = mutableListOf<DownloadEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effectFlow.collect { effects += it } }

        viewModel.start(isInProgress = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CardActivationState(true, Strings.cardActivationInProgressSubtitle), viewModel.currentState)

        viewModel.start(isInProgress = false)
        viewModel.onFinishButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CardActivationState(false, Strings.cardActivationSuccessSubtitle), viewModel.currentState)
        assertEquals(listOf(CardActivationEvent.CloseRequested), effects)
        assertEquals(2, tags.size)
        assertEquals(true, tags[0].endsWith("encoursactivation") && tags[1].endsWith("succesdemandeactivation"))
    }
}
