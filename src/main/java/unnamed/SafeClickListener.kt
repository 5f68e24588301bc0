package unnamed

import android.os.SystemClock
import android.view.View

/** Clicks closer than this to the last handled one are ignored. */
private const val SAFE_CLICK_INTERVAL_MS = 1000L

/**
 * Sets a click listener that ignores repeated clicks (a double tap opens one screen, sends one
 * transfer).
 */
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            action(it)
        }
    }
}

/**
 * Sets a click listener that runs [action]; the clicked view is not passed on.
 */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
