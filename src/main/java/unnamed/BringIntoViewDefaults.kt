/*
 * Supplies a default bring-into-view parent tied to the current Android View, and converts Compose
 * Rects to android.graphics.Rect by truncating each of four coordinates with toInt().
 */
package unnamed

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
public fun rememberDefaultBringIntoViewParent(): xg0 {
    val view = LocalView.current
    // Keyed on view, so a new responder is made only when LocalView changes.
    return remember(view) { ViewBringIntoViewResponder(view) }
}

internal fun androidx.compose.ui.geometry.Rect.toRect(): Rect = toAndroidRect()

private fun androidx.compose.ui.geometry.Rect.toAndroidRect() = android.graphics.Rect(
    i().toInt(),
    l().toInt(),
    j().toInt(),
    e().toInt()
)
