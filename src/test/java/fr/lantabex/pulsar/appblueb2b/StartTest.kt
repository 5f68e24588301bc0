package fr.lantabex.pulsar.appblueb2b

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import bankserver.Server
import fr.lantabex.pulsar.login.ui.home.main.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the manifest's Application starts, the launcher activity opens through create/start/resume, its
 * start-up checks (waiting room, digital parameters, update) pass against the stand-in server and lead to the login
 * home. A server already listening where the settings point (the README's command, on any seed) is used as it is.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private var server: Server? = null

    @Before fun start() {
        server = StandIn.serverUnlessRunning()
    }

    @After fun stop() = StandIn.stop(server)

    @Test
    fun launcherActivityOpensTheLoginHome() {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is BlueB2BApp)
        val start = StandIn.launch()
        StandIn.draw(start.window.decorView, "start-screen")
        val home = StandIn.next(start)
        StandIn.waitUntil { StandIn.text(home.window.decorView).isNotEmpty() }
        StandIn.draw(home.window.decorView, "start-home")
        assertEquals(HomeActivity::class.java, home.javaClass)
    }
}
