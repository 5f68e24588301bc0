package unnamed

import android.view.View

interface ComposeViewHost {
    /**
     * Compose view in which current sub-composition is housed.
     */
    val subCompositionView: androidx.compose.ui.platform.a?
        get() = null

    /**
     * Root [View] of the host, or null.
     */
    val viewRoot: View?
        get() = null
}
