package fr.lantabex.pulsar.greencoach

import android.view.View
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.greencoach.ui.main.GreenCoachMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.R

/** Green coach: the digital parameters switch on its More entry, which opens the green coach. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GreenCoachJobTest : SignedInJobTest() {
    @Test
    fun moreOpensTheGreenCoach() {
        val synthesis = StandIn.logIn()
        synthesis.findViewById<View>(R.id.acho_menu_item_more).performClick()
        val more = StandIn.next(synthesis)
        val title = more.getString(R.string.extra_menu_green_coach_title)
        assertTrue(StandIn.waitUntil { StandIn.text(more.window.decorView).contains(title) })
        StandIn.draw(more.window.decorView, "green-coach-more")
        StandIn.click(more.window.decorView, title)
        val greenCoach = StandIn.next(more)
        assertEquals(GreenCoachMainActivity::class.java, greenCoach.javaClass)
        // its header; nothing in the app fills its list (the screen keeps its loader)
        assertTrue(StandIn.waitUntil { greenCoach.findViewById<View>(R.id.greenCoachMainImageView).isShown })
        StandIn.draw(greenCoach.window.decorView, "green-coach-main")
    }
}
