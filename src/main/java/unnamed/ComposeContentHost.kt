/*
 * Lets a caller put composable content into a dismissible host and read its visible and expanded
 * state.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ComposeContentHost {
    fun setContent(content: @Composable () -> Unit)
    fun dismiss()
    fun isVisible(): Boolean
    fun isExpanded(): Boolean
}
