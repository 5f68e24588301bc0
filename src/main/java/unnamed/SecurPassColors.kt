package unnamed

import androidx.compose.runtime.compositionLocalOf

val localColors: OverridableSetting<SecurPassColorScheme> = compositionLocalOf { defaultColors }

private val primaryColor = colorOf(4282550004L)

/**
 * Disabled buttons reuse the primary color at 40% alpha.
 */
val defaultColors = SecurPassColorScheme(
    primaryColor = primaryColor,
    disabledButtonColor = primaryColor.copy(alpha = .4f)
)
