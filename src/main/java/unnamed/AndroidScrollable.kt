/*
 * Exposes MouseWheelScroll as the platform scroll configuration, read from a composable.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun platformScrollConfig(): PointerBoundsResolver = MouseWheelScroll
