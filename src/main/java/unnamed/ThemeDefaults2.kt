/*
 * Singleton holding padding 4 and height 48 as raw Dp floats, a CornerNone shape and several aj1
 * color values.
 */
package unnamed
import androidx.compose.ui.unit.Dp

object ThemeDefaults2 {
    public final val padding: Float
    private val cornerShape: ih8
    public final val height: Float
    public val primaryColor: aj1 = aj1.Primary
    private val primaryContainerColor: aj1 = aj1.PrimaryContainer
    /**
     * Copies primaryColor, which must stay declared above so it is already initialised.
     */
    private val containerColor: aj1 = primaryColor
    private val tertiaryColor: aj1 = aj1.Tertiary
    private val tertiaryContainerColor: aj1 = aj1.TertiaryContainer

    init {
        cornerShape = ih8.CornerNone
        padding = Dp(4.0f).value
        height = Dp(48.0f).value
    }
}
