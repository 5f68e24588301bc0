/*
 * Default colour scheme plus a composition local that supplies it when no other scheme is
 * provided; disabled buttons use the primary colour at 40% alpha.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

val localColors: ProvidableCompositionLocal<SecurPassColorScheme> = compositionLocalOf { defaultColors }

private val primaryColor = Color(4282550004L)

val defaultColors = SecurPassColorScheme(
    primaryColor = primaryColor,
    disabledButtonColor = primaryColor.copy(alpha = .4f)
)
