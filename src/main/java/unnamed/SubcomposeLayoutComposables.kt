/*
 * Holds a composable content lambda that emits nothing when composed.
 */
package unnamed

import androidx.compose.runtime.Composable

object SubcomposeLayoutComposables {
    val content: @Composable () -> Unit = {
    }
}
