/*
 * Groups the design tokens of a search bar: shape, colour roles, sizes, spacing and title
 * typography.
 */
package unnamed
import androidx.compose.ui.unit.Dp

/**
 * Only the four colour-role tokens are public; shape, size, spacing and typography values stay
 * private to this object.
 */
object SearchBarTokens {
    private val shape: CornerStyle = CornerStyle.CornerFull
    private val paddingSmall: Float = 30.0f
    val containerColor: ColorRole = ColorRole.Surface
    private val leadingSpace: Float = SpacingTokens2.space0
    private val minHeight: Float = 64.0f
    private val cornerNone: CornerStyle = CornerStyle.CornerNone
    private val surfaceTint: ColorRole = ColorRole.SurfaceTint
    val onSurfaceColor: ColorRole = ColorRole.OnSurface
    private val titleStyle: TypographyToken = TypographyToken.TitleLarge
    /**
     * Same role as onSurfaceColor, exposed under a second name.
     */
    val onSurfaceAlt: ColorRole = onSurfaceColor
    private val iconSize: Float = 24.0f
    private val iconPadding: Float = SpacingTokens2.space3
    val onSurfaceVariantColor: ColorRole = ColorRole.OnSurfaceVariant
    private val trailingSize: Float = 24.0f
}
