package unnamed

import androidx.compose.ui.unit.dp

/**
 * Sizes of the compose icons.
 */
object IconSizes {
    /** The big icon of a result screen (a card activation done, for example). */
    val statusIcon = 120.dp
}
