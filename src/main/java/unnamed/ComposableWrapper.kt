/*
 * Holds a composable lambda that takes a P, so it can be passed around as a value.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableWrapper<P>(
    val content: @Composable (P) -> Unit
)
