package unnamed

import android.content.Intent

/**
 * Whether the screen was opened from outside the cards menu and shows the home (up) button: the
 * EXTRA_NAVIGATION_SHOW_HOME extra that the cards navigator and the stand-alone screen write.
 */
fun Intent.navigationSource(): Boolean = getBooleanExtra("EXTRA_NAVIGATION_SHOW_HOME", false)
