package unnamed

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads the screen's content by the system bars' top inset when [top] is set, each time the window
 * insets arrive, so a drawn-behind status bar does not cover it.
 */
fun Activity.applyWindowInsets(top: Boolean) {
    ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)) { view, insets ->
        if (top) view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        insets
    }
}
