package fr.lantabex.pulsar.sdk.ui.mvi

import android.app.Application
import android.os.Looper
import fr.lantabex.pulsar.comm.bapi.error.AuthorizationStepUpException
import fr.lantabex.pulsar.comm.bapi.model.error.BAPIError
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.GenericAuthenticationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AuthToken
import unnamed.DownloadEvent
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.ThrowableFailure

/** What every MVI screen does with a failed action: step-up asks for a token, a session failure is left to the session, the rest is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenErrorRulesTest {
    private class Screen : BaseViewModel(object : ModelSource { override val model = Dispatchers.Unconfined }, InitialState) {
        fun fail(error: Exception) = action { throw error }
    }

    @Test
    fun failedActionsAreRoutedByKind() {
        val screen = Screen()
        val effects = mutableListOf<DownloadEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { screen.effectFlow.collect { effects += it } }
        val looper = shadowOf(Looper.getMainLooper())

        screen.fail(GenericAuthenticationException("session"))
        looper.idle()
        assertSame(InitialState, screen.currentState)
        assertTrue(effects.isEmpty())

        screen.fail(AuthorizationStepUpException(BAPIError(code = "stepup"), "token-1"))
        looper.idle()
        assertEquals("token-1", (effects.single() as AuthToken).token)
        assertSame(InitialState, screen.currentState)

        val failure = IllegalStateException("down")
        screen.fail(failure)
        looper.idle()
        assertSame(failure, (screen.currentState as ThrowableFailure).throwable)
    }
}
