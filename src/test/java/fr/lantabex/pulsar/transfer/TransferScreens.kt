package fr.lantabex.pulsar.transfer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.transferblueb2b.ui.main.TransferBlueMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the transfer job tests share: the transfer home from the synthesis' bottom bar, a click on a shown text part. */
object TransferScreens {
    /** Logs in (unless the synthesis is given) and opens the bottom bar's Transfer: the transfer home, its menu settled. */
    fun home(synthesis: Activity = StandIn.logIn()): Activity {
        StandIn.waitUntil { StandIn.text(synthesis.window.decorView).contains("Virements") }
        StandIn.click(synthesis.window.decorView, "Virements")
        val home = StandIn.next(synthesis)
        assertEquals(TransferBlueMainActivity::class.java, home.javaClass)
        StandIn.waitUntil { StandIn.text(home.window.decorView).contains("Historique") }
        // the menu holds its clicks while it settles
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        return home
    }

    /** Clicks the shown text that contains part (amounts are shown with non-breaking spaces). */
    fun pick(activity: Activity, part: String) {
        val root = activity.window.decorView
        val match = { view: View -> view is TextView && view.isShown && view.text.contains(part) }
        assertTrue("no '$part' in ${StandIn.text(root)}", StandIn.waitUntil { StandIn.find(root, match) != null })
        var view: View = StandIn.find(root, match)!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** The transfer form's account button opened, and the account whose shown text contains part picked. */
    fun account(creation: Activity, button: Int, part: String) {
        creation.findViewById<View>(button).performClick()
        val accounts = StandIn.next(creation)
        pick(accounts, part)
        StandIn.back(accounts)
    }

    /** Whether the activity shows text containing part. */
    fun shows(activity: Activity, part: String) = StandIn.text(activity.window.decorView).contains(part)
}
