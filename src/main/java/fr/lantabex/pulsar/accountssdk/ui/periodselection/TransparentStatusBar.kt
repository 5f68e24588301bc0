package fr.lantabex.pulsar.accountssdk.ui.periodselection

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Draws the screen behind a see-through status bar, with light or dark icons on the status and
 * navigation bars.
 */
internal fun Activity.enableTransparentStatusBar(lightStatusBar: Boolean, lightNavigationBar: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = lightStatusBar
        isAppearanceLightNavigationBars = lightNavigationBar
    }
}
