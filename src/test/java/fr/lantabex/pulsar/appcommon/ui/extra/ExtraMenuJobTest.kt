package fr.lantabex.pulsar.appcommon.ui.extra

import android.view.View
import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J35, the More menu: logged in, the bottom bar's More opens the menu with the entries that the digital parameters enable. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtraMenuJobTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    @Test
    fun moreOpensTheEnabledEntries() {
        val synthesis = StandIn.logIn()
        synthesis.findViewById<View>(R.id.acho_menu_item_more).performClick()
        val more = StandIn.next(synthesis)
        StandIn.waitUntil { StandIn.text(more.window.decorView).contains(more.getString(R.string.extra_menu_settings_title)) }
        StandIn.draw(more.window.decorView, "more-menu")
        println("MORE: " + more.javaClass.simpleName + " :: " + StandIn.text(more.window.decorView))
        assertEquals(ExtraMenuActivity::class.java, more.javaClass)
    }
}
