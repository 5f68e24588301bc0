package fr.lantabex.pulsar.coach.ui.main

import android.app.Activity
import android.view.View
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertEquals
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
        assertEquals("Coach | Up", StandIn.titleBar(coach)) // its title bar, with its close
        // top categories, balance, subscriptions: the month's figures as the server sums the seed's operations;
        // a category's and a subscription's operations, and one of them opened in the carousel
        entries.getChildAt(0).performClick()
        val categories = StandIn.next(coach).also { StandIn.show(it, "coach-top-categories", "200,00") }
        // the incomes' tab and back: the expenses' page keeps the screen's height below the tabs, its rows all in sight
        val pager = categories.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        StandIn.click(categories.window.decorView, "Revenus")
        assertTrue(StandIn.waitUntil { pager.currentItem == 1 })
        StandIn.show(categories, "coach-top-categories-incomes")
        StandIn.click(categories.window.decorView, "Dépenses")
        assertTrue(StandIn.waitUntil { pager.currentItem == 0 })
        StandIn.show(categories, "coach-top-categories-back", "200,00")
        assertTrue("${pager.height}", pager.height > categories.window.decorView.height / 2)
        StandIn.click(categories.window.decorView, "Loyer")
        val rent = StandIn.next(categories).also { StandIn.show(it, "coach-category", "PRLV LOYER BUREAU").let { t -> assertTrue(t, "1 opération" in t && "1 opérations" !in t) } }
        StandIn.click(rent.window.decorView, "PRLV LOYER BUREAU")
        StandIn.show(StandIn.next(rent), "coach-category-operation", "200,00")
        entries.getChildAt(1).performClick()
        StandIn.show(StandIn.next(coach), "coach-balance", "768,71")
        entries.getChildAt(2).performClick()
        val subscriptions = StandIn.next(coach)
        // the header's total is the subscriptions', not every merchant's
        StandIn.show(subscriptions, "coach-subscriptions", "Opérateur Mobile").let { assertTrue(it, "39,99" in it && "457,29" !in it) }
        StandIn.click(subscriptions.window.decorView, "Opérateur Mobile")
        val mobile = StandIn.next(subscriptions).also { StandIn.show(it, "coach-subscription", "PRLV OPERATEUR MOBILE") }
        StandIn.click(mobile.window.decorView, "PRLV OPERATEUR MOBILE")
        StandIn.show(StandIn.next(mobile), "coach-subscription-operation", "39,99")
    }
}
