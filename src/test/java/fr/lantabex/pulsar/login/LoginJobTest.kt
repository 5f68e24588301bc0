package fr.lantabex.pulsar.login

import bankserver.Server
import fr.lantabex.pulsar.accounts.ui.synthesis.SynthesisActivity
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Log in: from the login home, a seed user's identifier and password open the accounts synthesis. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    @Test
    fun seedUserLogsIn() {
        val synthesis = StandIn.logIn()
        StandIn.waitUntil { StandIn.text(synthesis.window.decorView).contains("Compte courant pro") }
        StandIn.draw(synthesis.window.decorView, "login-synthesis")
        assertEquals(SynthesisActivity::class.java, synthesis.javaClass)
    }
}
