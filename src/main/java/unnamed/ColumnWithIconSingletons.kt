/*
 * Holds one shared empty composable lambda, the same instance on every access.
 */
package unnamed

import androidx.compose.runtime.Composable

object ColumnWithIconSingletons {
    val NoOpSlot: @Composable () -> Unit = { /* Nothing */ }
}
