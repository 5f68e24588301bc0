/*
 * Declares a slot that binds data and renders it around composable content.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ContentSlot {
    fun bind(data: Any)

    @Composable
    fun render(data: Any, content: @Composable () -> Unit)
}
