package fr.lantabex.pulsar.login

import android.app.Activity
import android.widget.EditText
import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.After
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

    private fun show(activity: Activity, name: String) {
        StandIn.draw(activity.window.decorView, name)
        println("SCREEN $name: " + activity.javaClass.name + " :: " + StandIn.text(activity.window.decorView))
    }

    @Test
    fun seedUserLogsIn() {
        val home = StandIn.next(StandIn.launch())
        StandIn.waitUntil { StandIn.text(home.window.decorView).isNotEmpty() }
        home.findViewById<android.view.View>(R.id.card).performClick()
        val login = StandIn.next(home)
        val root = login.window.decorView
        StandIn.waitUntil { root.findViewById<EditText>(R.id.identifierInput)?.isShown == true }
        show(login, "login-2")
        root.findViewById<EditText>(R.id.identifierInput).setText("1234567890")
        root.findViewById<android.view.View>(R.id.validateButton).performClick()
        StandIn.waitUntil { root.findViewById<android.view.View>(R.id.validatePassword)?.isShown == true }
        show(login, "login-3")
        "11223344".forEach { StandIn.click(root, it.toString()) }
        val synthesis = StandIn.next(login)
        StandIn.waitUntil { false }
        show(synthesis, "login-4")
    }
}
