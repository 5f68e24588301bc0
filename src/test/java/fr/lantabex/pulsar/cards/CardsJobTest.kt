package fr.lantabex.pulsar.cards

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.cards.ui.manage.CardManageActivity
import fr.lantabex.pulsar.cards.ui.manage.error.featurenotallowed.CardFeatureNotAllowedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Cards: from the synthesis, the bottom bar's Cards shows the user's cards from the server, their number and holder
 * on the card's face (the carousel's next
 * card shows the second card with its alert, its previous card the first again); its Visa offers (their rows) and its services'
 * detail open; the payments' limit explained opens the card FAQ from the server; a temporary limits
 * increase is kept by the server and shown; the lock switch locks the card (the carousel shows it locked) and unlocks it;
 * the opposition, through its reason and confirmation steps, opposes the card on the server and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardsJobTest : SignedInJobTest() {
    private fun card() = server.state.user("1234567890").path("cards").get(0)

    /** What the screen shows, the amounts' narrow and non-breaking spaces read as spaces. */
    private fun shown(activity: Activity) = StandIn.text(activity.window.decorView).replace('\u202F', ' ').replace('\u00A0', ' ')


    @Test
    fun cardsAreListedTheirLimitsIncreasedLockedAndOpposed() {
        val synthesis = StandIn.logIn()
        synthesis.findViewById<View>(R.id.acho_menu_item_cards).performClick()
        val cards = StandIn.next(synthesis)
        assertEquals(CardManageActivity::class.java, cards.javaClass)
        assertTrue(StandIn.waitUntil { StandIn.text(cards.window.decorView).contains("XXXX 7890") })
        StandIn.show(cards, "cards-list")
        // one bar: the first shown is the page's own
        assertEquals("Visa Business", (StandIn.find(cards.window.decorView) { it is Toolbar && it.isShown } as Toolbar).title)
        // the card's face shows its number and holder on the card's art, not clipped out of the carousel
        for (text in listOf(R.id.cardItemPan, R.id.cardItemHolder)) {
            val face = cards.findViewById<View>(text)
            val shown = android.graphics.Rect()
            assertTrue(face.isShown && face.getGlobalVisibleRect(shown) && shown.height() == face.height)
        }
        // the carousel's next card: the second card, in alert; then back to the first
        val alert = cards.getString(R.string.cards_menu_alert_info)
        cards.findViewById<View>(R.id.nextCardButton).performClick()
        // the second card's menu fades in as the first one's fades out
        assertTrue(StandIn.waitDrawn(cards.window.decorView) { StandIn.text(cards.window.decorView).let { it.contains(alert) && it.split("Plafonds").size == 2 } })
        StandIn.show(cards, "cards-list-next", alert)
        cards.findViewById<View>(R.id.previousCardButton).performClick()
        assertTrue(StandIn.waitUntil { !StandIn.text(cards.window.decorView).contains(alert) })
        // the card's services: its Visa offers (the server's benefits document for its product), the services' detail
        for ((entry, name, shows) in listOf(Triple("Offres Visa", "cards-visa-offers", "10 % de remise sur la location de véhicules"), Triple("Détail des services", "cards-services", "Mes cartes"),
                Triple("Assurances et assistance", "cards-insurances", "Annulation de voyage"), Triple("Avantages de la carte", "cards-benefits", "Retraits aux distributeurs"))) {
            StandIn.click(cards.window.decorView, entry)
            val screen = StandIn.next(cards)
            StandIn.show(screen, name, shows)
            (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            StandIn.closed(screen, cards)
        }

        // the bank withholds turning off this card's remote payments: the switch leads to the screen that says so (its
        // message goes to a loading overlay that the screen has hidden: only its bar shows)
        StandIn.click(cards.window.decorView, "Paiements à distance")
        val notAllowed = StandIn.next(cards)
        assertEquals(CardFeatureNotAllowedActivity::class.java, notAllowed.javaClass)
        StandIn.show(notAllowed, "cards-not-allowed")
        (notAllowed as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(notAllowed, cards)

        StandIn.click(cards.window.decorView, "Plafonds")
        val limits = StandIn.next(cards)
        assertTrue(StandIn.waitUntil { shown(limits).contains("2 500 €") })
        StandIn.show(limits, "cards-limits")
        // the limits' detail lists the card's limits from the server
        StandIn.click(limits.window.decorView, "Voir le détail de mes plafonds")
        val details = StandIn.next(limits)
        val rows = StandIn.show(details, "cards-limits-details", "Retraits").replace('\u202F', ' ').replace('\u00A0', ' ')
        assertTrue(rows, "2 500,00 €" in rows && "640,50 €" in rows && "120,00 €" in rows)
        (details as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(details, limits)
        // the payments' limit explained, its more-information opens the card FAQ that the server gives
        limits.findViewById<View>(unnamed.R.id.f).performClick()
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        StandIn.click(ShadowDialog.getLatestDialog().window!!.decorView, limits.getString(R.string.card_thresholds_payment_more_info))
        val faq = StandIn.next(limits)
        StandIn.show(faq, "cards-faq", "Comment sont calculés mes plafonds ?")
        assertEquals("Questions sur les services de la carte | Up", StandIn.titleBar(faq))
        faq.finish()
        StandIn.closed(faq, limits)
        StandIn.click(limits.window.decorView, "Augmenter mes plafonds")
        val increase = StandIn.next(limits)
        StandIn.waitUntil { shown(increase).contains("5 000,00 €") }
        var profile = StandIn.find(increase.window.decorView) { it is TextView && it.text.toString().replace('\u202F', ' ').replace('\u00A0', ' ') == "5 000,00 €" }!!
        while (!profile.isClickable) profile = profile.parent as View
        profile.performClick()
        // one button, and the chosen profile's end date (the server's 30 days from today)
        assertEquals(1, listOf(R.id.increaseButton, R.id.action).count { increase.findViewById<View>(it).isShown })
        val until = java.time.LocalDate.now().plusDays(30).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        StandIn.show(increase, "cards-limits-increase", "Nouveaux plafonds valables jusqu'au $until")
        StandIn.tap(increase, R.id.action)
        StandIn.waitUntil { synchronized(server.state) { card().path("limitProfile").path("distributorTemporaryCode").asText() == "T5000" } }
        val after = StandIn.back(increase)
        StandIn.waitUntil { shown(after).contains("5 000 €") }
        StandIn.show(after, "cards-limits-increased")
        assertEquals(5000, card().path("limits").get(0).path("limit").asInt())
        // back on the card screen, as a customer goes, before its switch
        (after as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(after, cards)

        cards.findViewById<View>(R.id.card_menu_item_switch).performClick()
        StandIn.waitUntil { synchronized(server.state) { card().path("status").path("code").asText() == "300" } }
        StandIn.show(cards, "cards-locked", "Verrouillée")

        // unlocked again, the card is opposed through the blocking steps: disclaimer, reason, confirmation, result
        cards.findViewById<View>(R.id.card_menu_item_switch).performClick()
        StandIn.waitUntil { synchronized(server.state) { card().path("status").path("code").asText() == "100" } }
        StandIn.click(cards.window.decorView, "Faire opposition")
        val blocking = StandIn.next(cards)
        step(blocking, R.id.blockingDisclaimerOnlineBlocking, "cards-opposition-1-disclaimer")
        assertEquals(1, listOf(R.id.blockingDisclaimerPhone, R.id.blockingDisclaimerPhonePrimary).count { blocking.findViewById<View>(it).isShown })
        StandIn.waitUntil { blocking.findViewById<View>(R.id.thief_optionButton)?.isShown == true }
        // Continuer is off until a reason is chosen, which a finger does
        assertFalse(blocking.findViewById<View>(R.id.actionButton).isEnabled)
        StandIn.tap(blocking, R.id.thief_optionButton)
        step(blocking, R.id.actionButton, "cards-opposition-2-reason")
        step(blocking, R.id.confirmButton, "cards-opposition-3-confirm")
        StandIn.waitUntil { synchronized(server.state) { card().path("status").path("code").asText() == "200" } }
        val done = blocking.getString(R.string.st_card_action_block_check_hsitory)
        StandIn.waitDrawn(blocking.window.decorView) { StandIn.text(blocking.window.decorView).contains(done) }
        StandIn.show(blocking, "cards-opposition-4-result")
        // the result reads whole, its button under its text
        val result = StandIn.find(blocking.window.decorView) { it is TextView && it.isShown && it.text.startsWith("Votre carte est en opposition") }!!
        val (text, button) = listOf(result, blocking.findViewById<View>(R.id.primaryAction)).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("$text + ${result.height} > $button", text + result.height <= button)
        StandIn.click(blocking.window.decorView, done)
        step(blocking, R.id.secondaryAction, "cards-opposition-5-order")
        val list = StandIn.back(blocking)
        assertTrue(StandIn.waitUntil { StandIn.text(list.window.decorView).contains("En opposition") })
        StandIn.show(list, "cards-opposition-6-list")
    }

    /** Robolectric draws no frame in software: one drawn lets the loaders' animations end on the main thread. */

    /** Draws the blocking step shown, then taps its button. */
    private fun step(blocking: Activity, button: Int, name: String) {
        StandIn.waitUntil { blocking.findViewById<View>(button)?.isShown == true }
        StandIn.show(blocking, name)
        blocking.findViewById<View>(button).performClick()
    }
}

/** A temporary limits profile that starts tomorrow shows on the limits screen with its end date. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardsTemporaryLimitJobTest : SignedInJobTest() {
    @Test
    fun aTemporaryLimitNotYetStartedShowsItsEndDate() {
        // the server holds a temporary profile that starts tomorrow: the limits say until when it runs
        val start = java.time.LocalDate.now().plusDays(1)
        val end = start.plusDays(30)
        synchronized(server.state) {
            (server.state.user("1234567890").path("cards").get(0).path("limitProfile") as com.fasterxml.jackson.databind.node.ObjectNode).put("distributorTemporaryCode", "T5000")
                .put("startDate", start.toString()).put("endDate", end.toString())
        }
        val synthesis = StandIn.logIn()
        synthesis.findViewById<View>(R.id.acho_menu_item_cards).performClick()
        val cards = StandIn.next(synthesis)
        assertTrue(StandIn.waitUntil { StandIn.text(cards.window.decorView).contains("XXXX 7890") })
        StandIn.click(cards.window.decorView, "Plafonds")
        val limits = StandIn.next(cards)
        val until = "Plafonds temporaires jusqu'au ${end.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))}"
        assertTrue(StandIn.show(limits, "cards-limits-temporary", until).contains(until))
    }
}

/** The bank's settings turn the opposition off: the card's menu offers no opposition, its limits still. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardsOppositionOffJobTest : SignedInJobTest() {
    @Test
    fun noOppositionIsOfferedWhenTheBankTurnsItOff() {
        server.state.root.with("parameters").with("Card").put("DisplayCardOpposition", "OFF")
        val synthesis = StandIn.logIn()
        synthesis.findViewById<View>(R.id.acho_menu_item_cards).performClick()
        val cards = StandIn.next(synthesis)
        assertTrue(StandIn.waitUntil { StandIn.text(cards.window.decorView).contains("XXXX 7890") })
        assertFalse(StandIn.show(cards, "cards-opposition-off", "Plafonds").contains("Faire opposition"))
    }
}
