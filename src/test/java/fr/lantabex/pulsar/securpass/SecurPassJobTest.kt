package fr.lantabex.pulsar.securpass

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.securpass.ui.home.SecurPassHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import java.io.File
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.SecurPassFlag
import unnamed.securpassConfig

/** What the SecurPass job tests share: the way to SecurPass from the log in, a drawn screen, a tap. */
object SecurPassSession {
    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** A finger's tap on the shown text (its nearest clickable parent), leaving the looper to the waits that follow. */
    fun tap(activity: Activity, text: String) {
        var target = StandIn.find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text } ?: error("no \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** Digits typed on the screen's keypad. */
    fun type(activity: Activity, digits: String) =
        digits.forEach { StandIn.click(activity.findViewById(R.id.virtualPasswordKeyBoard), it.toString()) }

    /**
     * [digits] typed on a PIN screen that the next one replaces, which is drawn as [name] once it shows [text]: the
     * frames' drawing time stands still here, so the typed screen's exit animation is ended as StandIn.draw ends a view's.
     */
    fun typeOn(activity: Activity, digits: String, name: String, text: String) {
        val typed = activity.findViewById<View>(R.id.pinView).parent as View
        type(activity, digits)
        StandIn.waitDrawn(activity.window.decorView) {
            typed.animation?.let { it.startTime = typed.drawingTime - it.computeDurationHint() }
            !typed.isAttachedToWindow
        }
        StandIn.show(activity, name, text)
    }

    /** Back to the More menu that [open] went through: the screens above it finished (the synthesis kept); it is returned. */
    fun backToMore(): Activity {
        val below = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.STOPPED)
        val more = below.first { it.javaClass.simpleName == "ExtraMenuActivity" }
        val front = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        (below + front - more).forEach { if (it.javaClass.simpleName != "SynthesisActivity") it.finish() }
        StandIn.closed(front.first(), more)
        return more
    }

    /** The app's settings that [open] went through (SecurPass' screens go back to them). */
    lateinit var settings: Activity

    /** From the log in of a seed user: the More menu, its settings, their SecurPass entry; the screen it opens. */
    fun open(identifier: String, password: String, name: String): Activity {
        val synthesis = StandIn.logIn(identifier, password)
        // SecurPass' loaders animate without end (each frame asks for the next one), which Robolectric's choreographer
        // runs at once, moving its clock on, so the looper's idle() (in each step of an activity's start) never ends:
        // paused, it gives a frame only when the clock passes the next vsync, as a device does
        ShadowChoreographer.setPaused(true)
        synthesis.findViewById<View>(R.id.acho_menu_item_more).performClick()
        val more = StandIn.next(synthesis)
        // drawn at phone size, the menu lays out all its entries, the settings among them
        StandIn.waitUntil { (more.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        StandIn.show(more, "$name-more")
        StandIn.click(more.window.decorView, string(R.string.extra_menu_settings_title))
        settings = StandIn.next(more).also { StandIn.show(it, "$name-settings", "SecurPass") }
        StandIn.click(settings.window.decorView, "SecurPass")
        return StandIn.next(settings)
    }

    /**
     * The enrolment of this device from the log in of the first seed user, as a customer goes through it (the steps
     * that the job tests after it start from): the SecurPass home, the device's name, the card check, the SMS code, a
     * PIN the rules refuse, then 2580 created, biometrics later; the enrolment's last screen.
     */
    fun enrol(server: Server): Activity {
        val enrol = string(R.string.securpass_onboarding_enrol)
        val home = open("1234567890", "11223344", "securpass-0").also { StandIn.show(it, "securpass-1-home", enrol) }
        assertEquals(SecurPassHomeActivity::class.java, home.javaClass)
        assertTrue(StandIn.text(home.window.decorView).contains(enrol))
        tap(home, enrol)
        return steps(StandIn.next(home), server, "securpass")
    }

    /** The enrolment's steps on its screen, named [name]-N in the drawings; its last screen, this device's SecurPass active. */
    fun steps(enrolment: Activity, server: Server, name: String): Activity {
        // this device's name first (the one it gets by default is offered)
        StandIn.waitUntil { enrolment.findViewById<View>(R.id.friendlyNameEditText) != null }
        StandIn.show(enrolment, "$name-2-name")
        enrolment.findViewById<TextView>(R.id.friendlyNameEditText).text = "Mobile pro"
        enrolment.findViewById<View>(R.id.friendlyNameConfirmButton).performClick()
        StandIn.waitUntil { StandIn.text(enrolment.window.decorView).contains("Mobile pro").not() }
        return fromCard(enrolment, server, name).also {
            assertEquals("Mobile pro", server.state.root.path("users").path(0).path("securPass").path("devices").last().path("friendlyName").asText())
        }
    }

    /** The enrolment's steps from the card check (where a forgotten PIN's enrolment starts); its last screen. */
    fun fromCard(enrolment: Activity, server: Server, name: String): Activity {
        StandIn.show(enrolment, "$name-3-card", "Expire fin 2028")
        // the card's picture, from the server's visual of its product
        assertTrue(StandIn.waitUntil { enrolment.findViewById<ImageView>(R.id.cardImage).drawable != null })
        // the card's middle digits (the seed's card 4970 1012 3456 7890) on the keypad: the card proves the user
        type(enrolment, "10123456")
        // the activation code that the bank gave proven to the SecurPass server, the SMS code is sent to the mobile (its end shown)
        StandIn.show(enrolment, "$name-4-sms", "•• 78")
        // the server holds the pending SecurPass, and the SMS it sent
        val record = server.state.root.path("users").path(0).path("securPass")
        assertTrue(record.path("pending").isObject)
        assertEquals(6, record.path("sms").last().asText().length)
        // the SMS code typed: the device registered and logged in to the SecurPass server, the PIN to create
        enrolment.findViewById<TextView>(R.id.otpCodeInput).text = record.path("sms").last().asText()
        StandIn.waitUntil { StandIn.text(enrolment.window.decorView).contains("•• 78").not() }
        StandIn.show(enrolment, "$name-5-pin", string(R.string.pinCreationTitle))
        // a PIN that the rules refuse (ascending digits) shows the app's message, then is cleared
        val pin = enrolment.findViewById<ViewGroup>(R.id.pinView)
        fun typed() = (0 until pin.childCount).count { (pin.getChildAt(it) as? CheckBox)?.isChecked == true }
        type(enrolment, "1234")
        StandIn.show(enrolment, "$name-6-pin-refused", string(R.string.invalidPin))
        StandIn.waitUntil { typed() == 0 }
        typeOn(enrolment, "2580", "$name-7-pin-again", string(R.string.pinConfirmationTitle))
        type(enrolment, "2580")
        StandIn.waitUntil { StandIn.text(enrolment.window.decorView).contains(string(R.string.pinConfirmationTitle)).not() }
        // the PIN's verifier kept on the user's keyring, then biometrics offered
        StandIn.waitUntil { enrolment.findViewById<View>(R.id.biometricAccepted) != null }
        StandIn.show(enrolment, "$name-8-biometrics", string(R.string.securpass_biometric_later))
        assertTrue(record.path("pin").path("verifier").asText().isNotEmpty())
        // biometrics later: the keyring activated, the enrolment finalized
        enrolment.findViewById<View>(R.id.biometricAfterLater).performClick()
        StandIn.waitUntil { enrolment.findViewById<TextView>(R.id.confirmationTitle)?.text?.isNotEmpty() == true }
        StandIn.show(enrolment, "$name-9-done")
        assertEquals("0", record.path("devices").last().path("status").asText())
        return enrolment
    }
}

/** SecurPass: from the settings of the More menu, the SecurPass home offers the enrolment of this device: its name, the card check, the activation code proven to the SecurPass server, the SMS code typed (this device registered and logged in to that server), a PIN the rules refuse, the PIN created, biometrics offered; after Terminer and the notification screen, SecurPass's settings show this device enrolled; its name changed (kept by the SDK and the SecurPass server), its PIN changed, the FAQ, a forgotten PIN (the enrolment again); the app reinstalled, the SecurPass home offers the reinstall, whose enrolment makes this device's SecurPass active again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecurPassJobTest : SignedInJobTest() {
    @Test
    fun enrolmentRegistersThisDeviceAndItsPin() {
        val done = SecurPassSession.enrol(server)
        val record = server.state.root.path("users").path(0).path("securPass")
        assertTrue(StandIn.text(done.window.decorView).contains("SecurPass est activé sur ce mobile"))
        // Terminer: the notification activation screen, answered later, closes; the app's settings are back
        done.findViewById<View>(R.id.confirmButton).performClick()
        val notification = StandIn.next(done)
        StandIn.show(notification, "securpass-10-notification")
        notification.findViewById<View>(R.id.secondButton).performClick()
        val settings = StandIn.closed(notification, SecurPassSession.settings)
        // SecurPass again: the server's SecurPass is this device's (its technical id one of the device's static ids),
        // so the SecurPass home opens SecurPass' own settings, which show this device enrolled
        StandIn.click(settings.window.decorView, "SecurPass")
        val securPass = StandIn.next(StandIn.next(settings))
        StandIn.show(securPass, "securpass-11-settings", SecurPassSession.string(R.string.securPassStatusActive))
        assertTrue(StandIn.text(securPass.window.decorView).contains("Mobile pro"))
        // this device's name changed: kept, the settings show the new one
        StandIn.click(securPass.window.decorView, "Mobile pro")
        val rename = StandIn.next(securPass)
        StandIn.waitUntil { rename.findViewById<TextView>(R.id.friendlyNameEditText)?.text?.toString() == "Mobile pro" }
        StandIn.show(rename, "securpass-12-rename")
        rename.findViewById<TextView>(R.id.friendlyNameEditText).text = "Mobile du bureau"
        rename.findViewById<View>(R.id.friendlyNameConfirmButton).performClick()
        StandIn.closed(rename, securPass)
        StandIn.show(securPass, "securpass-13-renamed", "Mobile du bureau")
        // and the SecurPass server holds it in this terminal's metadata
        assertEquals("Mobile du bureau", server.state.root.path("ccmid").path("appInstances").first().path("metadata").path("terminalFriendlyName").asText())
        // the PIN changed: the current one proven to the SecurPass server, then the new one twice, whose verifier it keeps
        val verifier = record.path("pin").path("verifier").asText()
        StandIn.click(securPass.window.decorView, SecurPassSession.string(R.string.default_title))
        val change = StandIn.next(securPass)
        StandIn.show(change, "securpass-14-pin-current", SecurPassSession.string(R.string.pinVerificationTitle))
        SecurPassSession.typeOn(change, "2580", "securpass-15-pin-new", SecurPassSession.string(R.string.pinCreationTitle))
        SecurPassSession.typeOn(change, "1397", "securpass-16-pin-confirm", SecurPassSession.string(R.string.pinConfirmationTitle))
        SecurPassSession.type(change, "1397")
        StandIn.show(change, "securpass-17-pin-changed", SecurPassSession.string(R.string.changePinTitle))
        assertTrue(record.path("pin").path("verifier").asText().let { it.isNotEmpty() && it != verifier })
        // Terminer, back to the settings; their FAQ entry shows the questions
        change.findViewById<View>(R.id.confirmButton).performClick()
        StandIn.closed(change, securPass)
        StandIn.click(securPass.window.decorView, SecurPassSession.string(R.string.defaultTitle))
        val faq = StandIn.next(securPass).also { StandIn.show(it, "securpass-18-faq", "Qu'est-ce que SecurPass ?") }
        SecurPassSession.tap(faq, "Qu'est-ce que SecurPass ?")
        StandIn.show(faq, "securpass-19-faq-answer", "sans code reçu par SMS")
        // its title bar's back arrow returns to the settings; a forgotten PIN: SecurPass reactivated on this device, the enrolment starts again
        assertEquals("Blue B2B | Up", StandIn.titleBar(faq))
        StandIn.tap(faq, StandIn.find(faq.findViewById(R.id.toolbar)) { it is ImageButton }!!)
        StandIn.closed(faq, securPass)
        StandIn.click(securPass.window.decorView, SecurPassSession.string(R.string.FORGOT_PIN_TITLE))
        val forgot = StandIn.next(securPass)
        StandIn.show(forgot, "securpass-20-forgot", SecurPassSession.string(R.string.reactivation_action))
        forgot.findViewById<View>(R.id.forgotButton).performClick()
        // on this install, whose SecurPass instance the SDK re-authenticates, to its end: SecurPass active again
        val again = SecurPassSession.fromCard(StandIn.next(forgot), server, "securpass-21-forgot")
        assertTrue(StandIn.text(again.window.decorView).contains("SecurPass est activé sur ce mobile"))
        // active on one mobile at a time: the new keyring took the place of the one before
        assertEquals(1, server.state.root.path("users").path(0).path("securPass").path("devices").size())
        reinstalled()
    }

    /**
     * The app reinstalled instead: logged out, what a reinstall wipes gone (the keyrings that the app keeps here, the
     * SecurPass SDK's storage; not the server's SecurPass, still this device's); the next log in offers the reinstall.
     */
    private fun reinstalled() {
        val more = SecurPassSession.backToMore()
        StandIn.logOut(more).finish()
        val app = more.application
        app.getPreferences("SECUR_PASS_SHARED_PREFERENCES").edit().clear().commit()
        File(app.dataDir, "shared_prefs").list()!!.filter { it.startsWith("CCMID_") }
            .forEach { app.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit() }
        // the bank's switch for the transfer and reinstall offers on (off in the sample seed), as SecurPassPromotionJobTest does
        (server.state.root.path("parameters") as ObjectNode).putObject("SecurPass").put("TransfertReinstallEnabled", "ON")
        try {
            val home = SecurPassSession.open("1234567890", "11223344", "securpass-22")
            val confirm = SecurPassSession.string(R.string.reinstallDialogConfirm)
            StandIn.show(home, "securpass-23-reinstall", confirm)
            SecurPassSession.tap(home, confirm)
            // the enrolment again, for this device: its last screen says SecurPass is active on it
            val done = SecurPassSession.steps(StandIn.next(home), server, "securpass-reinstall")
            assertTrue(StandIn.text(done.window.decorView).contains("SecurPass est activé sur ce mobile"))
        } finally {
            securpassConfig.setFeatureEnabled(SecurPassFlag.SECURPASS_TRANSFER_REINSTALL, false)
        }
    }
}
