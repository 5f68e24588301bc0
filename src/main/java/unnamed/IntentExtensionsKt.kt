/*
 * Reads a title and two display flags from Intent extras; a missing flag reads as false.
 */
package unnamed

import android.content.Intent

public fun Intent.getExtraTitle(): String? =
    getStringExtra("EXTRA_TITLE")

public fun Intent.isModalActivity(): Boolean =
    getBooleanExtra("EXTRA_MODAL_ACTIVITY", false)

public fun Intent.isNavigationShowHome(): Boolean =
    getBooleanExtra("EXTRA_NAVIGATION_SHOW_HOME", false)
