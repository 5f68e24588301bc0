/*
 * Exposes the composable dark-theme check by delegating to systemDarkTheme.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun isSystemInDarkTheme(): Boolean = systemDarkTheme()
