package fr.lantabex.pulsar.transfer

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.transfer.ui.ptopconfiguration.PtoPConfigurationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J12, P2P/Paylib: More, settings, Paylib opens the Paylib configuration (not enrolled, from the server); its switch leads
 * through the conditions and the terms to the receiving account, picked among the eligible ones; the enrollment is sent,
 * and the configuration, read again, shows Paylib on and the account kept.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class P2pJobTest : SignedInJobTest() {
    @Test
    fun theSettingsOpenThePaylibConfiguration() {
        val synthesis = StandIn.logIn()
        StandIn.click(synthesis.window.decorView, "Plus")
        val more = StandIn.next(synthesis)
        val settingsTitle = more.getString(R.string.extra_menu_settings_title)
        StandIn.show(more, "p2p-more", settingsTitle)
        StandIn.click(more.window.decorView, settingsTitle)
        val settings = StandIn.next(more)
        val paylibTitle = settings.getString(R.string.settings_menu_paylib_title)
        StandIn.show(settings, "p2p-settings", paylibTitle)
        StandIn.click(settings.window.decorView, paylibTitle)
        val configuration = StandIn.next(settings)
        assertEquals(PtoPConfigurationActivity::class.java, configuration.javaClass)
        StandIn.show(configuration, "p2p-configuration", settings.getString(R.string.titleResourceItem))
        // the switch acts on its touch's end
        val switch = configuration.findViewById<View>(R.id.safe_switch)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        val conditions = StandIn.next(configuration)
        StandIn.show(conditions, "p2p-conditions", conditions.getString(R.string.transfer_binding_button_ok))
        StandIn.click(conditions.window.decorView, conditions.getString(R.string.transfer_binding_button_ok))
        val terms = StandIn.next(conditions)
        // the server's terms are downloaded; Robolectric has no PDF renderer, so the app shows its rendering message
        assertTrue(StandIn.waitUntil { StandIn.dialogs(terms).isNotEmpty() })
        StandIn.show(StandIn.dialogs(terms).first().dialog!!.window!!.decorView, "p2p-terms-message")
        StandIn.dialogs(terms).forEach { it.dismiss() }
        StandIn.click(terms.window.decorView, terms.getString(R.string.transfer_binding_button_ok))
        val accountSettings = StandIn.next(terms)
        StandIn.show(accountSettings, "p2p-account-settings", terms.getString(R.string.transfer_ptop_activate))
        accountSettings.findViewById<View>(R.id.ptop_account_settings_account_button).performClick()
        val eligible = StandIn.next(accountSettings)
        StandIn.show(eligible, "p2p-eligible-accounts", "Compte courant pro")
        TransferScreens.pick(eligible, "Compte courant pro")
        StandIn.back(eligible)
        StandIn.show(accountSettings, "p2p-account-chosen", "Compte courant pro")
        StandIn.click(accountSettings.window.decorView, terms.getString(R.string.transfer_ptop_activate))
        // the enrollment closes the conditions that led to it; the configuration reads it again from the server
        val again = StandIn.back(StandIn.back(StandIn.back(accountSettings)))
        assertEquals(configuration, again)
        StandIn.show(again, "p2p-configuration-enrolled", terms.getString(R.string.transfer_ptop_account_settings_entry))
        assertTrue(again.findViewById<android.widget.CompoundButton>(R.id.safe_switch).isChecked)
        // the receiving account kept by the server is shown again
        StandIn.click(again.window.decorView, terms.getString(R.string.transfer_ptop_account_settings_entry))
        StandIn.show(StandIn.next(again), "p2p-account-kept", "Compte courant pro")
    }
}
