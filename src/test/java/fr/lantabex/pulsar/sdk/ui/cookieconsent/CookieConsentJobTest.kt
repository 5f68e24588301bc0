package fr.lantabex.pulsar.sdk.ui.cookieconsent

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Cookie consent: where the digital parameters ask for it, the login home asks for the consent; the choice made
 * in its customisation is kept, and the settings show it again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CookieConsentJobTest : SignedInJobTest() {
    @Test
    fun theConsentAskedAtTheStartIsKept() {
        // a seed whose digital parameters ask for the consent
        server.state.root.with("parameters").with("General").put("CookieConsent", "ON")
        val home = StandIn.next(StandIn.launch())
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(StandIn.text(popup.window!!.decorView).contains(home.getString(R.string.cookie_consent_popup_default_text)))
        StandIn.draw(popup.window!!.decorView, "cookie-popup")

        // customised: the customer relation cookies accepted, the others left refused
        StandIn.click(popup.window!!.decorView, home.getString(R.string.cookie_consent_settings))
        val custom = StandIn.next(home)
        val crm = home.getString(R.string.cookieConsentCrmTitle)
        assertTrue(StandIn.waitUntil { rows(custom, R.id.cookieConsentSectionRecyclerView) == 5 })
        // drawn at phone size, the screen lays out all its rows
        StandIn.draw(custom.window.decorView, "cookie-custom")
        StandIn.click(custom.window.decorView, crm)
        StandIn.click(custom.window.decorView, home.getString(R.string.cookie_consent_save))
        assertTrue(StandIn.waitUntil { custom.isFinishing })

        // the choice is kept: the next start asks no more, and the settings show it again
        val synthesis = StandIn.logIn()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        synthesis.findViewById<View>(R.id.acho_menu_item_more).performClick()
        val more = StandIn.next(synthesis)
        assertTrue(StandIn.waitUntil { rows(more, R.id.recyclerView) > 0 })
        StandIn.draw(more.window.decorView, "cookie-more")
        StandIn.click(more.window.decorView, more.getString(R.string.extra_menu_settings_title))
        val settings = StandIn.next(more)
        val cookies = settings.getString(R.string.settings_menu_cookie_consent_title)
        assertTrue(StandIn.waitUntil { StandIn.text(settings.window.decorView).contains(settings.getString(R.string.settings_menu_identifier_title)) })
        StandIn.draw(settings.window.decorView, "cookie-settings-list")
        StandIn.click(settings.window.decorView, cookies)
        val again = StandIn.next(settings)
        assertTrue(StandIn.waitUntil { rows(again, R.id.cookieConsentSectionRecyclerView) == 5 })
        StandIn.draw(again.window.decorView, "cookie-settings")
        assertTrue((StandIn.find(again.window.decorView) { it is SwitchMaterial && it.text == crm } as SwitchMaterial).isChecked)
        val advertising = again.getString(R.string.cookieConsentAdvertisingTitle)
        assertFalse((StandIn.find(again.window.decorView) { it is SwitchMaterial && it.text == advertising } as SwitchMaterial).isChecked)
    }

    private fun rows(activity: Activity, list: Int) = activity.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0
}
