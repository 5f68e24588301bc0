package fr.lantabex.pulsar.directdebit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.robolectric.Shadows.shadowOf

/** What the direct-debit, operation-tray and cardless-withdrawal job tests share: a deep link, the payment methods' entries. */
object JobSession {
    /** The deep link opened as the system hands it to the app's launcher activity: the screen it leads to. */
    fun deepLink(link: String): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val start = Class.forName(launch.component!!.className) as Class<out Activity>
        // an earlier link's task stack left its bottom screen (the synthesis) in Robolectric's list of started activities:
        // unopened, as a device keeps it in the back stack, it is not this link's screen
        while (shadowOf(app).nextStartedActivity != null) Unit
        return StandIn.next(StandIn.open(start, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launch.component)))
    }

    /** The bottom bar's More, its payment methods entry, then the entry named entry there: the screen it opens. */
    fun fromPaymentMethods(synthesis: Activity, entry: String): Activity {
        StandIn.click(synthesis.window.decorView, "Plus")
        val more = StandIn.next(synthesis)
        StandIn.waitUntil { StandIn.text(more.window.decorView).contains("Moyens de paiement") }
        StandIn.click(more.window.decorView, "Moyens de paiement")
        val methods = StandIn.next(more)
        StandIn.show(methods, "payment-methods", entry)
        StandIn.click(methods.window.decorView, entry)
        return StandIn.next(methods)
    }
}
