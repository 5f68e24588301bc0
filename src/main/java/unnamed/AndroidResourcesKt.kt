package unnamed

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Returns the [Resources] of the current [LocalContext].
 */
@Composable
@ReadOnlyComposable
fun resources(): Resources {
    // Read only to subscribe to changes of this local.
    LocalConfiguration.current
    // The local read above only subscribes to changes, and its value is unused.
    return LocalContext.current.resources
}
