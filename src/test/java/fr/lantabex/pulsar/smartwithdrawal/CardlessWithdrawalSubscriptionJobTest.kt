package fr.lantabex.pulsar.smartwithdrawal

import android.app.Activity
import android.view.View
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.R

/**
 * Cardless withdrawal subscription: the offer, its terms, a secret code chosen, sent encrypted and kept by the server;
 * a new secret code asked for too soon after it is refused (the server's DELAI) and the time limit screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardlessWithdrawalSubscriptionJobTest : SignedInJobTest() {
    @Test
    fun aUserWithoutTheServiceSubscribes() {
        // the second seed user is eligible but not subscribed: the home leads to the service's offer
        val synthesis = StandIn.logIn("2345678901", "55667788")
        val home = activated(subscribe(StandIn.next(JobSession.fromPaymentMethods(synthesis, "Retrait sans carte")), "subscription"), "subscription")
        // the home, read again, finds the service subscribed: the user's withdrawal codes in place of the offer
        StandIn.show(home, "subscription-7", "Historique")
        // the secret code forgotten at once: the seed's user may choose a new one only pinDelayHours after the last
        StandIn.click(home.window.decorView, "En cours")
        StandIn.click(home.window.decorView, "Code secret oublié ?")
        val limit = subscribe(StandIn.next(home), "time-limit")
        StandIn.show(limit, "time-limit-6", "Code secret non modifié")
    }

    companion object {
        /** From the offer: its terms accepted, a too simple code refused, a secret code typed twice and sent; returns the screen the server's answer leads to. */
        fun subscribe(offer: Activity, name: String): Activity {
            StandIn.show(offer, "$name-1", "pas encore activé")
            offer.findViewById<View>(R.id.button).performClick()
            val eula = StandIn.next(offer)
            StandIn.show(eula, "$name-2", "Votre code secret")
            StandIn.click(eula.window.decorView, "J'ai lu et j'accepte les conditions générales d'utilisation du retrait sans carte")
            eula.findViewById<View>(R.id.acceptButton).performClick()
            // a run of digits is refused with the app's message; the secret code typed on the app's keypad, then again to confirm it
            val code = StandIn.next(eula)
            "1234".forEach { StandIn.click(code.window.decorView, it.toString()) }
            StandIn.show(code, "$name-3", "trop simple")
            StandIn.waitUntil { code.findViewById<View>(R.id.virtualPasswordKeyBoard).isEnabled }
            "2580".forEach { StandIn.click(code.window.decorView, it.toString()) }
            val again = StandIn.next(code)
            StandIn.show(again, "$name-4", "8")
            "2580".forEach { StandIn.click(again.window.decorView, it.toString()) }
            StandIn.back(again)
            val information = StandIn.next(code)
            StandIn.show(information, "$name-5", "Enregistrer mon code secret")
            StandIn.click(information.window.decorView, "Enregistrer mon code secret")
            // the code goes encrypted under the app's certificate; the server decrypts it, then keeps it or answers why not
            return StandIn.next(information)
        }

        /** The screen of a secret code kept: leads to the home. */
        fun activated(activated: Activity, name: String): Activity {
            StandIn.show(activated, "$name-6", "Créer un code de retrait")
            StandIn.click(activated.window.decorView, "Créer un code de retrait")
            return StandIn.next(activated)
        }
    }
}
