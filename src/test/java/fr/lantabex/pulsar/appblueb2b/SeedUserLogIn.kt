package fr.lantabex.pulsar.appblueb2b

import android.app.Activity
import android.view.View
import android.widget.EditText

/**
 * The job tests' start: the launcher, the login home, the first seed user's identifier and password on the login
 * screen; gives the screen the log in leads to (the accounts synthesis).
 */
fun StandIn.logIn(): Activity {
    val home = next(launch())
    waitUntil { text(home.window.decorView).isNotEmpty() }
    home.findViewById<View>(R.id.card).performClick()
    val login = next(home)
    val root = login.window.decorView
    waitUntil { root.findViewById<EditText>(R.id.identifierInput)?.isShown == true }
    root.findViewById<EditText>(R.id.identifierInput).setText("1234567890")
    root.findViewById<View>(R.id.validateButton).performClick()
    waitUntil { find(root) { it is android.widget.TextView && it.isShown && it.text.toString() == "1" } != null }
    "11223344".forEach { click(root, it.toString()) }
    val landing = next(login)
    waitUntil { text(landing.window.decorView).isNotEmpty() }
    return landing
}

/** Opens the screen of a navigation key from a signed-in screen, through the app's navigator, as its menus do. */
fun StandIn.open(from: Activity, key: unnamed.NavigationKey): Activity {
    (from as fr.lantabex.pulsar.sdk.ui.BaseActivity).navigator.navigateTo(from, key)
    return next(from)
}

/** A job test's frame: the device values before the start, the stand-in server on the sample seed around each test. */
abstract class SignedInJobTest {
    companion object {
        @JvmStatic @org.junit.BeforeClass fun device() = StandIn.device()
    }

    protected lateinit var server: bankserver.Server

    @org.junit.Before fun startServer() {
        server = StandIn.server()
    }

    @org.junit.After fun stopServer() = StandIn.stop(server)
}
