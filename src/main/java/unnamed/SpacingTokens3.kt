/*
 * Defines dp spacing tokens, of which only the 4 dp value is public.
 */
package unnamed

import androidx.compose.ui.unit.dp

object SpacingTokens3 {
    private val spacing0 = 0.dp
    private val spacing2 = 2.dp
    val spacing4 = 4.dp
    private val spacing16 = 16.dp
}
