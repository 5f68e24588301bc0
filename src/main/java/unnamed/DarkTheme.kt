/*
 * Tells a composable whether the current configuration is in night mode.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

object DarkTheme {
    @JvmStatic
    @Composable
    fun isSystemInDarkTheme(): Boolean =
        LocalConfiguration.current.uiMode and
            /**
             * The night bits of uiMode are masked and compared with night-yes, so an undefined or
             * no-night mode gives false.
             */
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
