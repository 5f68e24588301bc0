package fr.lantabex.pulsar.transfer

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.transfer.ui.ptopconfiguration.PtoPConfigurationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * P2P/Paylib: More, settings, Paylib opens the Paylib configuration (not enrolled, from the server); its switch leads
 * through the conditions and the terms to the receiving account, picked among the eligible ones; the enrollment is sent,
 * and the configuration, read again, shows Paylib on and the account kept. Enrolled, the Paylib link opens the Paylib transfer:
 * a phone contact picked from the device's contacts, an amount, the summary confirmed; the history shows it. Turned off (after its question), Paylib is
 * deactivated on the server: the configuration opened again shows it off.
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
        // not the first eligible account: the one enrolled is the one kept and debited
        TransferScreens.pick(eligible, "Livret pro")
        StandIn.back(eligible)
        StandIn.show(accountSettings, "p2p-account-chosen", "Livret pro")
        StandIn.click(accountSettings.window.decorView, terms.getString(R.string.transfer_ptop_activate))
        // the enrollment closes the conditions that led to it; the configuration reads it again from the server
        val again = StandIn.back(StandIn.back(StandIn.back(accountSettings)))
        assertEquals(configuration, again)
        StandIn.show(again, "p2p-configuration-enrolled", terms.getString(R.string.transfer_ptop_account_settings_entry))
        assertTrue(again.findViewById<android.widget.CompoundButton>(R.id.safe_switch).isChecked)
        // the receiving account kept by the server is shown again
        StandIn.click(again.window.decorView, terms.getString(R.string.transfer_ptop_account_settings_entry))
        val kept = StandIn.next(again)
        assertTrue("Compte courant pro" !in StandIn.show(kept, "p2p-account-kept", "Livret pro"))
        StandIn.closed(kept.also { it.onBackPressed() }, again)
        // enrolled, the Paylib link opens the Paylib transfer: to a phone contact (the device's contacts), an amount, the summary confirmed
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(again.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = JobSession.deepLink("ad.dpn.link.transfer.paylib")
        val creation = StandIn.next(main)
        // the link's task stack left the synthesis under it, unopened: not a screen the next steps open
        while (shadowOf(creation.application).nextStartedActivity != null) Unit
        assertTrue("Compte courant pro" !in StandIn.show(creation, "p2p-transfer", "Livret pro"))
        creation.findViewById<View>(R.id.account_credit_list_transfer_button).performClick()
        val contacts = StandIn.next(creation)
        StandIn.show(contacts, "p2p-contacts", "Julie Petit")
        // a number to type rather than a contact: the new Paylib payee's screen opens under its title bar, left with Back
        StandIn.tap(contacts, R.id.new_recipient)
        val typed = StandIn.next(contacts)
        StandIn.show(typed, "p2p-new-payee")
        assertEquals("Blue B2B", StandIn.titleBar(typed))
        typed.onBackPressed()
        StandIn.back(typed)
        TransferScreens.pick(contacts, "Julie Petit")
        StandIn.back(contacts)
        StandIn.show(creation, "p2p-transfer-contact", "Julie Petit")
        creation.findViewById<View>(R.id.transfer_amount_layout).findViewById<EditText>(R.id.transferAmount).apply { requestFocus() }.setText("40")
        StandIn.waitUntil { creation.findViewById<View>(R.id.button_validate_transfer_paylib).isEnabled }
        StandIn.show(creation, "p2p-transfer-amount", "40")
        creation.findViewById<View>(R.id.button_validate_transfer_paylib).performClick()
        val summary = StandIn.next(creation)
        StandIn.show(summary, "p2p-transfer-summary", "40,00")
        summary.findViewById<View>(R.id.make_transfer_button).performClick()
        StandIn.show(summary, "p2p-transfer-done", "Terminer")
        assertEquals("Livret pro", server.state.user("1234567890").path("transfers").last().path("debtor").path("accountLabel").asText())
        StandIn.click(summary.window.decorView, "Terminer")
        StandIn.closed(StandIn.back(summary), main)
        StandIn.click(main.window.decorView, "Historique des virements")
        val history = StandIn.next(main)
        // listed under the label that its form showed
        StandIn.show(history, "p2p-transfer-history", "Virement Paylib a Julie Petit")
        // deactivation: the switch turned off asks first, then the server forgets the enrollment
        val enrolledSwitch = again.findViewById<View>(R.id.safe_switch)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { enrolledSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val question = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.show(question, "p2p-deactivate-question", again.getString(R.string.transfer_ptop_deactivate_title))
        StandIn.click(question, again.getString(R.string.transfer_ptop_deactivate))
        // the switch goes off at once; the edition's loading message stays until the app has the server's answer
        val editing = again.getString(R.string.transfer_ptop_edition_loading)
        assertTrue(StandIn.waitUntil {
            editing !in StandIn.text(again.window.decorView) && !again.findViewById<android.widget.CompoundButton>(R.id.safe_switch).isChecked
        })
        // the server forgot the enrollment: the configuration opened again from the settings shows the switch off
        StandIn.closed(again.also { it.onBackPressed() }, settings)
        StandIn.click(settings.window.decorView, paylibTitle)
        val reopened = StandIn.next(settings)
        StandIn.show(reopened, "p2p-deactivated", settings.getString(R.string.titleResourceItem))
        assertTrue(!reopened.findViewById<android.widget.CompoundButton>(R.id.safe_switch).isChecked)
        assertTrue("Compte de réception" !in StandIn.text(reopened.window.decorView))
    }
}

/** The device's contacts (a stand-in for the phone's contacts provider): one contact with a mobile number. */
class PhoneContacts : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply {
            val row = mapOf(
                ContactsContract.Data.MIMETYPE to ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.RawContacts.CONTACT_ID to "1", ContactsContract.Contacts.DISPLAY_NAME to "Julie Petit",
                ContactsContract.Data.DATA1 to "06 12 34 56 78"
            )
            addRow(projection!!.map { row[it] })
        }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
