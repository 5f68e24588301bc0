package fr.lantabex.pulsar.accounts

import android.app.Activity
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.appblueb2b.logIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// The account jobs from the start, logged in as the first seed user: operations (J05), RIB (J06), intraday (J08).

/** Waits until the screen shows text, draws it into target/<name>.png and gives what it shows. */
private fun show(activity: Activity, name: String, text: String = ""): String {
    StandIn.waitUntil { StandIn.text(activity.window.decorView).contains(text) }
    StandIn.draw(activity.window.decorView, name)
    return StandIn.text(activity.window.decorView).also { println("SCREEN $name: ${activity.javaClass.simpleName} :: $it") }
}

/** J05: from the synthesis, an account opens with its operations from the server, newest first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountOperationsJobTest : SignedInJobTest() {
    @Test
    fun accountShowsItsOperationsNewestFirst() {
        val synthesis = StandIn.logIn()
        show(synthesis, "j05-synthesis", "Compte courant pro")
        StandIn.click(synthesis.window.decorView, "Compte courant pro")
        val account = StandIn.next(synthesis)
        val text = show(account, "j05-account", "CB STATION ESSO")
        assertTrue(text, text.indexOf("VIR SEPA CLIENT DUPONT") in 0 until text.indexOf("CB STATION ESSO"))
    }
}
