package fr.lantabex.pulsar.login.ui.forgotcredentials

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import fr.lantabex.pulsar.securpass.SecurPassSession

/** The way to the recovery of forgotten credentials, from the start: what the tests of forgotten credentials share. */
abstract class RecoveryJob {
    protected lateinit var server: Server

    @Before fun start() {
        // a crash prints instead of ending the test's VM (Crashlytics exits when no handler is there to call)
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("UNCAUGHT in $thread"); error.printStackTrace(System.out) }
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    protected fun outbox() = server.state.root.path("users").path(0).path("outbox")

    /** The login home's "add an account", then the bank: the identifier screen. */
    protected fun identifierScreen(home: Activity = StandIn.next(StandIn.launch())): Activity {
        StandIn.waitUntil { home.findViewById<View>(R.id.card)?.isShown == true }
        home.findViewById<View>(R.id.card).performClick()
        val login = StandIn.next(home)
        val identifier = { login.findViewById<View>(R.id.lostIdentifierButton)?.isShown == true }
        StandIn.waitUntil { identifier() || StandIn.text(login.window.decorView).contains("Banque Exemple") }
        if (!identifier()) {
            StandIn.click(login.window.decorView, "Banque Exemple")
            login.findViewById<View>(R.id.continueButton).performClick()
            StandIn.waitUntil(identifier)
        }
        return login
    }

    /**
     * The password screen's link and its SecurPass choice: this user has no SecurPass, so the reset ends on the server's
     * "NoPlugin" error, whose message (drawn as [shot]) leads to the details' first screen.
     */
    protected fun forgottenPasswordScreen(login: Activity, shot: String): Activity {
        val root = login.window.decorView
        root.findViewById<EditText>(R.id.identifierInput).setText("1234567890")
        root.findViewById<View>(R.id.validateButton).performClick()
        StandIn.waitUntil { root.findViewById<View>(R.id.lostPassword)?.isShown == true }
        root.findViewById<View>(R.id.lostPassword).performClick()
        val choice = StandIn.next(login)
        val securPass = choice.getString(R.string.forgot_password_type_selection_securpass_button)
        StandIn.waitUntil { ComposeScreen.text(choice.window.decorView).contains(securPass) }
        ComposeScreen.click(choice.window.decorView, securPass)
        StandIn.back(choice)
        StandIn.waitUntil { StandIn.dialogs(login).isNotEmpty() }
        val message = StandIn.dialogs(login).single().dialog!!.window!!.decorView
        StandIn.show(message, shot, login.getString(R.string.login_securpass_required_message))
        StandIn.find(message) { it is android.widget.Button && it.isShown }!!.performClick()
        val forgot = StandIn.next(login)
        StandIn.waitUntil { ComposeScreen.text(forgot.window.decorView).contains(forgot.getString(R.string.forgotPasswordSubtitle)) }
        return forgot
    }

    /** The identifier screen's link. */
    protected fun forgottenIdentifierScreen(login: Activity): Activity {
        login.findViewById<View>(R.id.lostIdentifierButton).performClick()
        return StandIn.next(login)
    }

    /** Clicks a text of the screen and waits for its state to settle. */
    protected fun tap(root: View, text: String) {
        ComposeScreen.click(root, text)
        StandIn.waitUntil { Thread.sleep(100); true }
    }

    protected fun recover(forgot: Activity, password: String) {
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

}

/**
 * Forgotten credentials: from the login home, the identifier screen's link opens the recovery of the identifier;
 * the seed user's phone and password send it to that phone (the server's outbox), a wrong password shows the app's
 * message and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotCredentialsJobTest : RecoveryJob() {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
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

/**
 * Forgotten password: from the password screen, its link resets the password from the identifier, the birth date,
 * the phone and the card's last digits (digits of no card show the server's message, then are corrected on the same
 * screen): the new password goes to the phone, and the next log in accepts it. Its SecurPass
 * choice first, for this user with no SecurPass, ends on the app's message, whose button leads to those details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotPasswordJobTest : RecoveryJob() {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    @Test
    fun forgottenPasswordIsResetAndTheNextLogInAcceptsIt() {
        val login = identifierScreen()
        val forgot = forgottenPasswordScreen(login, "forgot-password-no-securpass")
        val screen = forgot.window.decorView
        tap(screen, forgot.getString(R.string.next))
        StandIn.waitUntil { ComposeScreen.text(screen).contains(forgot.getString(R.string.birthDate)) }
        ComposeScreen.type(screen, 0, "612345678")
        tap(screen, forgot.getString(R.string.birthDate))
        StandIn.waitUntil { StandIn.dialogs(forgot).isNotEmpty() }
        val picker = StandIn.dialogs(forgot).single().dialog!!.window!!.decorView
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (StandIn.find(picker) { it is EditText && it.isShown } as EditText).setText("03/14/1980")
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        StandIn.waitUntil { Thread.sleep(100); true }
        StandIn.draw(screen, "forgot-password-details")
        tap(screen, forgot.getString(R.string.next))
        StandIn.waitUntil { ComposeScreen.text(screen).contains(forgot.getString(R.string.continueButton)) }
        // digits of no card: the server's message; closed, the same screen takes the last digit corrected
        for (digit in "34567891") tap(screen, digit.toString())
        tap(screen, forgot.getString(R.string.continueButton))
        StandIn.waitUntil { StandIn.dialogs(forgot).isNotEmpty() }
        val wrong = StandIn.dialogs(forgot).single().dialog!!.window!!.decorView
        StandIn.show(wrong, "forgot-password-wrong-card", "Aucun client ne correspond")
        StandIn.find(wrong) { it is android.widget.Button && it.isShown }!!.performClick()
        val model = (forgot as androidx.activity.ComponentActivity).viewModelStore.let { store -> store.keys().firstNotNullOf { store[it] as? ForgotCredentialsViewModel } }
        StandIn.waitUntil { model.currentState is ForgotCredentialsState.InputPanCard }
        ComposeScreen.clickDescribed(screen, "Suppr.")
        StandIn.waitUntil { "789_" in ComposeScreen.text(screen) }
        tap(screen, "0")
        StandIn.waitUntil { "7890" in ComposeScreen.text(screen) }
        StandIn.draw(screen, "forgot-password-corrected")
        tap(screen, forgot.getString(R.string.continueButton))
        StandIn.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); ComposeScreen.text(screen).contains(forgot.getString(R.string.forgotPasswordSuccess)) }
        StandIn.draw(screen, "forgot-password-sent")
        val password = outbox().path(0).path("password").asText()
        assertEquals(8, password.length)

        // its button closes the reset, and the login screen opens the login home: there the new password opens the session
        tap(screen, forgot.getString(R.string.retryButtonLabel))
        StandIn.back(forgot)
        StandIn.waitUntil { login.isFinishing }
        val home = StandIn.next(login)
        StandIn.waitUntil { home.findViewById<View>(R.id.card)?.isShown == true }
        StandIn.show(home, "forgot-password-home")
        val next = identifierScreen(home)
        next.findViewById<EditText>(R.id.identifierInput).setText("1234567890")
        next.findViewById<View>(R.id.validateButton).performClick()
        StandIn.waitUntil { StandIn.find(next.window.decorView) { it is android.widget.TextView && it.isShown && it.text.toString() == "1" } != null }
        password.forEach { StandIn.click(next.window.decorView, it.toString()) }
        val onboarding = StandIn.next(next)
        val synthesis = StandIn.next(StandIn.back(onboarding))
        StandIn.show(synthesis, "forgot-password-login", "Plus")
        assertEquals("the new password is accepted", 0, server.state.root.path("users").path(0).path("failedPasswords").asInt(-1))
    }
}

/** Forgotten password: the phone number field, which takes input, is drawn in the enabled palette. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotPasswordPhoneFieldJobTest : RecoveryJob() {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    @Test
    fun thePhoneNumberThatTakesInputIsDrawnEnabled() {
        val forgot = forgottenPasswordScreen(identifierScreen(), "forgot-password-phone-no-securpass")
        val screen = forgot.window.decorView
        tap(screen, forgot.getString(R.string.next))
        StandIn.waitUntil { ComposeScreen.text(screen).contains(forgot.getString(R.string.birthDate)) }
        // the field one types the phone number in lies on the screen's own surface, not on the dimmed one of a field that takes no input
        val compose = StandIn.find(screen) { it is ViewRootForTest }!!
        val nodes = generateSequence(listOf((compose as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
        val phone = nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null }.boundsInRoot
        val pixels = StandIn.pixels(compose)
        val at = { x: Float, y: Float -> Integer.toHexString(pixels[y.toInt() * compose.width + x.toInt()]) }
        assertEquals(at(phone.center.x, phone.bottom + 40), at(phone.center.x, phone.top + 2))
    }
}

/** Forgotten password on a screen too small for its hints at a large font: the hints scroll, and the dock's Next stays on screen for a finger. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h360dp", fontScale = 2f)
class ForgotPasswordSmallScreenJobTest : RecoveryJob() {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    @Test
    fun theNextButtonStaysOnAScreenTheHintsFill() {
        val forgot = forgottenPasswordScreen(identifierScreen(), "forgot-password-small-no-securpass")
        val screen = forgot.window.decorView
        StandIn.draw(screen, "forgot-password-small-screen")
        // the button lies within the screen, where a finger reaches it
        val compose = StandIn.find(screen) { it is ViewRootForTest }!!
        val nodes = generateSequence(listOf((compose as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
        val next = nodes.last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == forgot.getString(R.string.next) } }
        assertTrue("${next.boundsInRoot} in ${compose.height}", next.boundsInRoot.height > 0 && next.boundsInRoot.bottom <= compose.height)
        ComposeScreen.tap(screen, forgot.getString(R.string.next))
        assertTrue(StandIn.waitUntil { ComposeScreen.text(screen).contains(forgot.getString(R.string.birthDate)) })
    }
}

/**
 * Forgotten password with SecurPass: with this device enrolled, logged out, the password screen's link and its
 * SecurPass choice open a reset session proven by the PIN on the SecurPass server; the new password goes to the phone,
 * and the next log in accepts it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotPasswordWithSecurPassJobTest : SignedInJobTest() {
    private fun outbox() = server.state.root.path("users").path(0).path("outbox")

    /** From the login home (drawn): its first card, the seed user's identifier; the password screen, its keypad shown. */
    private fun passwordScreen(home: Activity, name: String): Activity {
        StandIn.waitUntil { home.findViewById<View>(R.id.card)?.isShown == true }
        StandIn.show(home, name)
        home.findViewById<View>(R.id.card).performClick()
        val login = StandIn.next(home)
        val root = login.window.decorView
        StandIn.waitUntil { root.findViewById<EditText>(R.id.identifierInput)?.isShown == true }
        root.findViewById<EditText>(R.id.identifierInput).setText("1234567890")
        root.findViewById<View>(R.id.validateButton).performClick()
        StandIn.waitUntil { StandIn.find(root) { it is android.widget.TextView && it.isShown && it.text.toString() == "1" } != null }
        return login
    }

    @Test
    fun securPassResetsThePasswordAndTheNextLogInAcceptsIt() {
        SecurPassSession.enrol(server)
        // back to the More menu, whose button logs out
        val password = passwordScreen(StandIn.logOut(SecurPassSession.backToMore()), "forgot-securpass-1-home")
        StandIn.show(password, "forgot-securpass-2-password", password.getString(R.string.password_lost_button))
        password.findViewById<View>(R.id.lostPassword).performClick()
        val forgot = StandIn.next(password)
        val screen = forgot.window.decorView
        val choice = forgot.getString(R.string.forgot_password_type_selection_securpass_button)
        StandIn.waitUntil { ComposeScreen.text(screen).contains(choice) }
        StandIn.draw(screen, "forgot-securpass-3-choice")
        ComposeScreen.click(screen, choice)
        // the reset session asks for SecurPass: this device's keyring signs the request with the PIN
        val pin = StandIn.next(StandIn.back(forgot))
        StandIn.show(pin, "forgot-securpass-4-identity", forgot.getString(R.string.continueButton))
        pin.findViewById<View>(R.id.identityCheckButton).performClick()
        StandIn.waitUntil { pin.findViewById<View>(R.id.virtualPasswordKeyBoard) != null }
        StandIn.show(pin, "forgot-securpass-5-pin", SecurPassSession.string(R.string.pinValidationTitle))
        SecurPassSession.type(pin, "2580")
        // the PIN signed on the SecurPass server opens the reset session: the new password sent, the session closed
        val reset = StandIn.next(StandIn.back(pin))
        val close = reset.getString(R.string.forgot_password_securpass_close)
        StandIn.waitUntil { ComposeScreen.text(reset.window.decorView).contains(close) }
        StandIn.draw(reset.window.decorView, "forgot-securpass-6-sent")
        assertEquals("FINISHED", server.state.root.path("ccmid").path("signatures").elements().next().path("status").asText())
        val newPassword = outbox().path(0).path("password").asText()
        assertEquals(8, newPassword.length)
        // closed, back to the login home: the new password opens the session
        ComposeScreen.click(reset.window.decorView, close)
        val next = passwordScreen(StandIn.next(StandIn.back(reset)), "forgot-securpass-7-home")
        newPassword.forEach { StandIn.click(next.window.decorView, it.toString()) }
        // the onboarding offers to set biometrics again for the new password: later
        val onboarding = StandIn.next(next)
        StandIn.show(onboarding, "forgot-securpass-8-biometrics", onboarding.getString(R.string.securpass_biometric_later))
        StandIn.click(onboarding.window.decorView, onboarding.getString(R.string.securpass_biometric_later))
        val synthesis = StandIn.next(StandIn.back(onboarding))
        StandIn.show(synthesis, "forgot-securpass-9-login", "Compte courant pro")
        assertEquals("the new password is accepted", 0, server.state.root.path("users").path(0).path("failedPasswords").asInt(-1))
    }
}
