package fr.lantabex.pulsar.login.ui.forgotcredentials

import android.app.Activity
import android.os.Looper
import android.view.View
import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.StandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J02, forgotten credentials: from the login home, the identifier screen's link opens the recovery of the identifier;
 * the seed user's phone and password send it to that phone (the server's outbox), a wrong password shows the app's
 * message and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotCredentialsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    private fun outbox() = server.state.root.path("users").path(0).path("outbox")

    /** The login home's "add an account", then the bank: the identifier screen. */
    private fun identifierScreen(): Activity {
        val home = StandIn.next(StandIn.launch())
        StandIn.waitUntil { StandIn.text(home.window.decorView).isNotEmpty() }
        home.findViewById<View>(R.id.card).performClick()
        val login = StandIn.next(home)
        val identifier = { login.findViewById<View>(R.id.lostIdentifierButton)?.isShown == true }
        StandIn.waitUntil { identifier() || StandIn.text(login.window.decorView).contains("Banque Exemple") }
        if (!identifier()) {
            bank(login.window.decorView).performClick()
            login.findViewById<View>(R.id.continueButton).performClick()
            StandIn.waitUntil(identifier)
        }
        return login
    }

    /** The identifier screen's link. */
    private fun forgottenIdentifierScreen(login: Activity): Activity {
        login.findViewById<View>(R.id.lostIdentifierButton).performClick()
        return StandIn.next(login)
    }

    private fun bank(view: View): View = if (view is android.widget.TextView && view.text.toString() == "Banque Exemple") generateSequence(view as View) { it.parent as? View }.first { it.isClickable }
        else (0 until ((view as? android.view.ViewGroup)?.childCount ?: 0)).asSequence().mapNotNull { runCatching { bank((view as android.view.ViewGroup).getChildAt(it)) }.getOrNull() }.first()

    /** Clicks a text of the screen and waits for its state to settle. */
    private fun tap(root: View, text: String) {
        ComposeScreen.click(root, text)
        StandIn.waitUntil { Thread.sleep(100); true }
    }

    private fun recover(forgot: Activity, password: String) {
        val root = forgot.window.decorView
        StandIn.waitUntil { ComposeScreen.text(root).contains(forgot.getString(R.string.continueButtonLabel)) }
        tap(root, forgot.getString(R.string.continueButtonLabel))
        StandIn.waitUntil { ComposeScreen.text(root).contains(forgot.getString(R.string.phoneNumber)) }
        ComposeScreen.type(root, 0, "612345678")
        tap(root, forgot.getString(R.string.next))
        StandIn.waitUntil { ComposeScreen.text(root).contains(forgot.getString(R.string.passwordScreenTitle)) }
        for (digit in password) tap(root, digit.toString())
        tap(root, forgot.getString(R.string.validateButtonLabel))
    }

    @Test
    fun forgottenIdentifierIsSentToThePhone() {
        val login = identifierScreen()
        val forgot = forgottenIdentifierScreen(login)
        recover(forgot, "99999999")
        StandIn.waitUntil { StandIn.dialogs(forgot).isNotEmpty() }
        val message = StandIn.dialogs(forgot).single().dialog!!.window!!.decorView
        StandIn.draw(message, "forgot-identifier-wrong")
        println("WRONG: " + StandIn.text(message))
        assertEquals(0, outbox().size())
        forgot.finish()
        // the link ignores a second tap within the same second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val again = forgottenIdentifierScreen(login)
        recover(again, "11223344")
        // the loader shows for a second at least, by the device's clock
        StandIn.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); ComposeScreen.text(again.window.decorView).contains(again.getString(R.string.forgotLoginSuccess)) }
        StandIn.draw(again.window.decorView, "forgot-identifier-sent")
        assertEquals("1234567890", outbox().path(0).path("identifier").asText())
        assertTrue(ComposeScreen.text(again.window.decorView).contains(again.getString(R.string.forgotLoginSuccess)))
    }
}
