/*
 * Holds a shared composable lambda that emits no UI at all.
 */
package unnamed

import androidx.compose.runtime.Composable

object DialogComposables {
    val emptyContent: @Composable ()->Unit = @Composable  {  }
}
