package unnamed

import android.app.Activity
import android.view.WindowManager

/**
 * Lets the content draw behind the status bar and/or the navigation bar, or stops it.
 */
@Suppress("DEPRECATION")
fun Activity.setTranslucentBars(translucentStatusBar: Boolean, translucentNavigationBar: Boolean) {
    setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, translucentStatusBar)
    setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, translucentNavigationBar)
}

private fun Activity.setWindowFlag(flag: Int, on: Boolean) {
    if (on) window.addFlags(flag) else window.clearFlags(flag)
}
