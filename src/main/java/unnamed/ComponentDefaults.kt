/*
 * Holds fixed defaults for a component's colour roles, elevations, widths, alpha, shape and
 * padding, each taken from shared design tokens or roles.
 */
package unnamed

/**
 * Defaults used for various Component properties.
 *
 */
public object ComponentDefaults {
    public val containerColor: ColorRole = ColorRole.SurfaceVariant
    /**
     * Points at the container role itself, so content and container default to the same colour
     * role.
     */
    public val contentColor: ColorRole = containerColor
    public val baseElevation: Float = SpacingTokens.space0
    public val pressedElevation: Float = SpacingTokens.space0
    public val focusWidth: Float = SpacingTokens.space6
    public val disabledAlpha: Float = SpacingTokens.space1
    public val shape: CornerStyle = CornerStyle.CornerMedium
    public val borderWidth: Float = SpacingTokens.space0
    public val iconPadding: Float = SpacingTokens.space0
    private val iconSize: Float = 24F.dp
    private val primaryColor: ColorRole = ColorRole.Primary
}
