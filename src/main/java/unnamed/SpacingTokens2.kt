/*
 * Internal spacing tokens in dp, exposed through read-only getters over private backing values.
 */
package unnamed

import androidx.compose.ui.unit.Dp

internal object SpacingTokens2 {
    private val space0: Dp = 0.0.dp
    private val space1: Dp = 1.0.dp
    private val space3: Dp = 3.0.dp
    private val space6: Dp = 6.0.dp
    /**
     * The 8 and 12 dp values have no public getter, so nothing outside this object can read them.
     */
    private val space8: Dp = 8.0.dp
    private val space12: Dp = 12.0.dp

    val Space0: Dp
        get() = space0
    val Space1: Dp
        get() = space1
    val Space3: Dp
        get() = space3
    val Space6: Dp
        get() = space6

}
