package fr.lantabex.pulsar.coach.ui.main

import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.LoaderHelper
import unnamed.R
import androidx.recyclerview.widget.RecyclerView

/** Coach: from the synthesis, the header's coach entry opens the coach, whose top categories and balance the server computes from the seed's operations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoachJobTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    @Test
    fun coachShowsTheServersFigures() {
        val synthesis = StandIn.logIn()
        LoaderHelper.hide(synthesis) // the synthesis header's coach entry
        val coach = StandIn.next(synthesis)
        val entries = coach.findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.waitUntil { entries.childCount > 0 }
        StandIn.draw(coach.window.decorView, "coach-main")
        // top categories, balance, subscriptions: the month's figures as the server sums the seed's operations
        for ((i, figure) in listOf("950,00", "650,00", "Télécom Pro").withIndex()) {
            entries.getChildAt(i).performClick()
            val screen = StandIn.next(coach)
            assertTrue(StandIn.waitUntil { StandIn.text(screen.window.decorView).contains(figure) })
            StandIn.draw(screen.window.decorView, "coach-$i")
        }
    }
}
