package fr.lantabex.pulsar.coach.ui.main

import android.app.Activity
import android.view.View
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.R
import androidx.recyclerview.widget.RecyclerView

/** Coach: from the synthesis, the header's coach entry opens the coach, whose top categories and balance the server computes from the seed's operations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoachJobTest : SignedInJobTest() {
    @Test
    fun coachShowsTheServersFigures() {
        val synthesis = StandIn.logIn()
        synthesis.findViewById<View>(R.id.iconCoach).performClick() // the synthesis header's coach entry
        val coach = StandIn.next(synthesis)
        val entries = coach.findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.waitUntil { entries.childCount > 0 }
        StandIn.draw(coach.window.decorView, "coach-main")
        // top categories, balance, subscriptions: the month's figures as the server sums the seed's operations;
        // a category's and a subscription's operations, and one of them opened in the carousel
        entries.getChildAt(0).performClick()
        val categories = shows(StandIn.next(coach), "200,00", "coach-top-categories")
        StandIn.click(categories.window.decorView, "Loyer")
        val rent = shows(StandIn.next(categories), "PRLV LOYER BUREAU", "coach-category")
        StandIn.click(rent.window.decorView, "PRLV LOYER BUREAU")
        shows(StandIn.next(rent), "200,00", "coach-category-operation")
        entries.getChildAt(1).performClick()
        shows(StandIn.next(coach), "044,71", "coach-balance")
        entries.getChildAt(2).performClick()
        val subscriptions = shows(StandIn.next(coach), "Opérateur Mobile", "coach-subscriptions")
        StandIn.click(subscriptions.window.decorView, "Opérateur Mobile")
        val mobile = shows(StandIn.next(subscriptions), "PRLV OPERATEUR MOBILE", "coach-subscription")
        StandIn.click(mobile.window.decorView, "PRLV OPERATEUR MOBILE")
        shows(StandIn.next(mobile), "39,99", "coach-subscription-operation")
    }
}

/** Waits for the screen to show the text, then draws it. */
internal fun shows(screen: Activity, text: String, name: String): Activity {
    val shown = StandIn.waitUntil { StandIn.text(screen.window.decorView).contains(text) }
    // the first frame starts the rows' fade-in, which a drawing outside the window's frames never ends: ended, drawn again
    StandIn.draw(screen.window.decorView, name)
    StandIn.find(screen.window.decorView) { it.clearAnimation(); false }
    StandIn.draw(screen.window.decorView, name)
    assertTrue("$name shows $text", shown)
    return screen
}
