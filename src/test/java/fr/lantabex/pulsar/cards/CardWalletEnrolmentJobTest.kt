package fr.lantabex.pulsar.cards

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.cards.ui.samsung.CardSamsungEnrollmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import wallet.WalletApp

/**
 * A wallet's card enrolment: signed in, the wallet app starts the bank app with its ".a2a" request for the card
 * ending in 7890; the enrolment screen shows that card from the server, and its next step checks SecurPass.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardWalletEnrolmentJobTest : SignedInJobTest() {
    @Test
    fun theWalletsCardIsFoundThenSecurPassIsChecked() {
        val synthesis = StandIn.logIn()
        val launch = synthesis.packageManager.getLaunchIntentForPackage(synthesis.packageName)!!
        val request = Intent(WalletApp.ACTION).setPackage(synthesis.packageName).putExtra(Intent.EXTRA_TEXT, WalletApp.payload("7890", "TR-WALLET", 4711L))
        val resolved = synthesis.packageManager.resolveActivity(request, 0)!!.activityInfo
        assertEquals(launch.component!!.className, resolved.name)
        @Suppress("UNCHECKED_CAST")
        val start = StandIn.open(Class.forName(resolved.name) as Class<out Activity>, request.setClassName(resolved.packageName, resolved.name))
        val enrolment = StandIn.next(start)
        assertEquals(CardSamsungEnrollmentActivity::class.java, enrolment.javaClass)
        assertTrue(StandIn.waitUntil { StandIn.text(enrolment.window.decorView).contains("MARTIN CLAIRE") })
        StandIn.show(enrolment, "wallet-1-card")
        enrolment.findViewById<android.view.View>(R.id.actionButton).performClick()
        assertTrue(StandIn.waitUntil { StandIn.text(enrolment.window.decorView).contains(enrolment.getString(R.string.card_securpass_disclaimer_title)) })
        StandIn.show(enrolment, "wallet-2-securpass")

        // SecurPass not enrolled: the screen offers its enrolment when the SecurPass service can prepare it, else only
        // going back, which answers the wallet that the enrolment is not approved
        val enrol = enrolment.findViewById<android.view.View>(R.id.securPassAction)
        if (enrol.isShown) {
            enrol.performClick()
            StandIn.next(enrolment)
            return
        }
        enrolment.findViewById<android.view.View>(R.id.finishAction).performClick()
        assertTrue(StandIn.waitUntil { enrolment.isFinishing })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(enrolment).resultCode)
        assertFalse(WalletApp.approved(shadowOf(enrolment).resultIntent?.getStringExtra(WalletApp.RESPONSE)))
    }
}
