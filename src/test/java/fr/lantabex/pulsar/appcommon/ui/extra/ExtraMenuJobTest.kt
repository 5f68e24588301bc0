package fr.lantabex.pulsar.appcommon.ui.extra

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.sdk.ui.comingsoon.ComingSoonActivity
import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView
import fr.lantabex.pulsar.sdk.utils.discreetmode.DiscreetModeController
import fr.lantabex.pulsar.settings.ui.main.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import unnamed.AppConfiguration
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager

/**
 * The More menu: logged in, the bottom bar's More opens the menu with the entries that the digital parameters enable,
 * and its profile header the screen still to come;
 * its settings entry opens the settings with their rows, the accounts menu's advanced banking, discreet mode (on, a
 * shake of the device on the synthesis hides the balances) and transaction sort;
 * the settings' password change, which the next log in takes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtraMenuJobTest : SignedInJobTest() {
    companion object {
        /** The device's accelerometer, which Robolectric lacks, there before the application starts. */
        @JvmStatic @BeforeClass fun accelerometer() = ShadowSensorManager().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    @Test
    fun moreOpensTheEnabledEntriesAndTheSettings() {
        val synthesis = StandIn.logIn()
        synthesis.findViewById<View>(R.id.acho_menu_item_more).performClick()
        val more = StandIn.next(synthesis)
        assertEquals(ExtraMenuActivity::class.java, more.javaClass)
        assertTrue(StandIn.waitUntil { (more.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 })
        // drawn at phone size, the menu lays out all its entries
        StandIn.draw(more.window.decorView, "more-menu")
        // the profile header opens the profile's key, which this app maps to the screen still to come
        more.findViewById<View>(R.id.profileHeader).performClick()
        val profile = StandIn.next(more)
        assertEquals(ComingSoonActivity::class.java, profile.javaClass)
        StandIn.show(profile, "more-profile", profile.getString(R.string.coming_soon_title))
        profile.finish()
        StandIn.closed(profile, more)

        StandIn.click(more.window.decorView, more.getString(R.string.extra_menu_settings_title))
        val settings = StandIn.next(more)
        val identifier = settings.getString(R.string.settings_menu_identifier_title)
        assertTrue(StandIn.waitUntil { StandIn.text(settings.window.decorView).contains(identifier) })
        StandIn.draw(settings.window.decorView, "settings")
        assertEquals(SettingsActivity::class.java, settings.javaClass)
        assertEquals("Réglages | Up", StandIn.titleBar(settings))

        StandIn.click(settings.window.decorView, settings.getString(R.string.settings_menu_display_accounts_title))
        val accounts = StandIn.next(settings)
        val sortTitle = accounts.getString(R.string.transactionSortTitle)
        assertTrue(StandIn.waitUntil { StandIn.text(accounts.window.decorView).contains(sortTitle) })
        StandIn.draw(accounts.window.decorView, "settings-accounts")
        // its discreet mode, off in the seed: switched on by a finger, the server keeps it, and the menu opened again shows it on,
        // drawn apart from off: its track in the brand colour, where off draws none
        val discreet = { screen: android.app.Activity -> StandIn.find(screen.window.decorView) { it is CompoundButton && it.isShown } as CompoundButton }
        val brandShare = { switch: View -> StandIn.pixels(switch).let { pixels -> pixels.count { it == switch.context.getColor(R.color.brand) } / pixels.size.toDouble() } }
        assertFalse(discreet(accounts).isChecked)
        assertEquals(0.0, brandShare(discreet(accounts)), 0.0)
        StandIn.tap(accounts, discreet(accounts))
        assertTrue(StandIn.waitUntil { preference("07")?.path("preferenceValue")?.asBoolean() == true })
        accounts.finish()
        StandIn.closed(accounts, settings)
        StandIn.click(settings.window.decorView, settings.getString(R.string.settings_menu_display_accounts_title))
        val shown = StandIn.next(settings)
        assertTrue(StandIn.waitUntil { StandIn.text(shown.window.decorView).contains(sortTitle) })
        StandIn.show(shown, "settings-accounts-discreet")
        assertTrue(discreet(shown).isChecked)
        assertTrue(StandIn.waitUntil { brandShare(discreet(shown)) > 0.1 })
        // its advanced banking: off while the seed's accounts are not synchronized; switched on, the
        // server dates the synchronization request and the screen says that it is under way
        StandIn.click(shown.window.decorView, shown.getString(R.string.advancedBankingTitle))
        val advanced = StandIn.next(shown)
        val activation = advanced.findViewById<CompoundButton>(R.id.activationSwitch)
        assertTrue(StandIn.waitUntil { activation.isShown })
        assertFalse(activation.isChecked)
        activation.performClick()
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(activation.isChecked)
        val pfm = server.state.root.path("users").path(0).path("pfmSynchronization")
        assertTrue(pfm.hasNonNull("requestDate"))
        StandIn.draw(advanced.window.decorView, "settings-advanced-banking")
        StandIn.draw(ShadowDialog.getLatestDialog().window!!.decorView, "settings-advanced-banking-dialog")
        StandIn.click(ShadowDialog.getLatestDialog().window!!.decorView, advanced.getString(R.string.default_action_understood))
        assertTrue(StandIn.waitUntil { advanced.isFinishing })

        // the accounts menu's transaction sort: the seed sorts by operation date; the accounting date is kept by the
        // server and shown again
        StandIn.click(shown.window.decorView, sortTitle)
        val sort = StandIn.next(shown)
        assertTrue(StandIn.waitUntil { sort.findViewById<RadioButton>(R.id.operation).isChecked })
        sort.findViewById<RadioButton>(R.id.accounting).performClick()
        sort.findViewById<View>(R.id.applyButton).performClick()
        assertTrue(StandIn.waitUntil { sort.isFinishing })
        assertTrue(preference("06")!!.path("preferenceValue").asBoolean())
        StandIn.click(shown.window.decorView, sortTitle)
        val again = StandIn.next(shown)
        assertTrue(StandIn.waitUntil { again.findViewById<RadioButton>(R.id.accounting).isChecked })
        StandIn.draw(again.window.decorView, "settings-sort")

        // the settings' password change: the current password, then the new one twice; the server keeps it, and
        // the next log in takes it
        again.finish()
        StandIn.closed(again, shown)
        shown.finish()
        StandIn.closed(shown, settings)
        // the change's loader animates without end: frames come as the clock passes each vsync
        ShadowChoreographer.setPaused(true)
        StandIn.click(settings.window.decorView, settings.getString(R.string.settings_menu_password_renewal_title))
        val change = StandIn.next(settings)
        StandIn.show(change, "settings-password-1-current", "1")
        "11223344".forEach { StandIn.click(change.window.decorView, it.toString()) }
        StandIn.show(change, "settings-password-2-new", change.getString(R.string.newPasswordTitle))
        "24682468".forEach { StandIn.click(change.window.decorView, it.toString()) }
        StandIn.show(change, "settings-password-3-confirm", change.getString(R.string.confirmNewPasswordTitle))
        "24682468".forEach { StandIn.click(change.window.decorView, it.toString()) }
        // the message fades in, then Continuer goes back to the settings
        val changed = change.getString(R.string.PASSWORD_CHANGED_SUCCESS)
        val message = change.findViewById<TextView>(R.id.loadingMessage)
        assertTrue(StandIn.waitDrawn(change.window.decorView) { message.text == changed && message.alpha == 1f && change.findViewById<View>(R.id.continueAction).isShown })
        StandIn.show(change, "settings-password-4-changed", changed)
        assertEquals("24682468", server.state.root.path("users").path(0).path("password").asText())
        StandIn.click(change.window.decorView, change.getString(R.string.change_password_continue))
        StandIn.closed(change, settings)
        ShadowChoreographer.setPaused(false)
        settings.finish()
        StandIn.closed(settings, more)
        val home = StandIn.logOut(more)
        StandIn.show(home, "settings-password-5-home")
        val login = StandIn.typePassword("1234567890", "24682468", home)
        val onboarding = StandIn.next(login)
        val next = StandIn.next(StandIn.back(onboarding))
        StandIn.show(next, "settings-password-6-login", "Compte courant pro")
        assertEquals("the new password is accepted", 0, server.state.root.path("users").path(0).path("failedPasswords").asInt(-1))

        // discreet mode on, the app in the foreground: a shake of the device hides the synthesis' balances
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        val sensors = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(SensorManager::class.java)
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 40f)).build())
        StandIn.show(next, "settings-discreet-shaken", "Compte courant pro")
        assertTrue(GlobalContext.get().get<DiscreetModeController>().observeDiscreetMode().blockingFirst())
        // the account rows' balances are the app's discreet texts, which blur while it is on
        val balances = mutableListOf<View>().also { rows -> StandIn.find(next.window.decorView) { if (it.id == R.id.account_balance && it.isShown) rows += it; false } }
        assertTrue(balances.isNotEmpty() && balances.all { it is DiscreetTextView })
    }

    private fun preference(code: String) = synchronized(server.state) {
        server.state.root.path("users").path(0).path("preferences").firstOrNull { it.path("preferenceType").path("code").asText() == code }
    }
}

/**
 * The session's time-out: the synthesis left untouched in the foreground past the time-out ends the session (logged
 * out) with its message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionTimeOutJobTest : SignedInJobTest() {
    @Test
    fun theSessionTimesOutInTheForeground() {
        val synthesis = StandIn.logIn()
        val configuration = GlobalContext.get().get<AppConfiguration>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(configuration.settings.inactivityTimeOut + 1))
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && !configuration.session.authenticated })
        StandIn.show(ShadowDialog.getLatestDialog().window!!.decorView, "session-timeout-foreground", synthesis.getString(R.string.session_timeout_dialog_title))
    }
}
