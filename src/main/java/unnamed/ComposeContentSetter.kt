/*
 * Anything that accepts a composable lambda and uses it as its content.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ComposeContentSetter {
    fun setContent(content: @Composable () -> Unit)
}
