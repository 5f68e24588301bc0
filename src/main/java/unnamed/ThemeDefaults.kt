/*
 * Holds design tokens as computed properties: dp spacings, typography styles, a corner shape and
 * colour roles. Several colour roles are chains of private aliases.
 */
package unnamed

object ThemeDefaults {

    /**
     * Each spacing getter converts its number through DpUnits.dpValue on every read.
     */
    val spacing48: Float
        get() = DpUnits.dpValue(48.0f)

    /**
     * Resolves through inversePrimaryTint and inversePrimaryColor to ColorRole.InversePrimary.
     */
    val inversePrimaryContainer: ColorRole
        get() = inversePrimaryTint

    private val spacing24: Float
        get() = DpUnits.dpValue(24.0f)

    val spacing68: Float
        get() = DpUnits.dpValue(68.0f)

    val labelLargeStyle: TypographyToken
        get() = TypographyToken.LabelLarge

    val bodyMediumStyle: TypographyToken
        get() = TypographyToken.BodyMedium

    /**
     * Resolves through onSurfaceVariantColor, surfaceTintColor and outlineVariantColor to
     * inverseOnSurfaceColor, which is ColorRole.InverseOnSurface.
     */
    val bodyMediumColor: ColorRole
        get() = onSurfaceVariantColor

    val inverseOnSurfaceColor: ColorRole
        get() = ColorRole.InverseOnSurface

    val inverseSurfaceColor: ColorRole
        get() = ColorRole.InverseSurface

    private val inversePrimaryColor: ColorRole
        get() = ColorRole.InversePrimary

    private val inversePrimaryTint: ColorRole
        get() = inversePrimaryColor

    private val outlineVariantColor: ColorRole
        get() = inverseOnSurfaceColor

    /**
     * Points back to the public inversePrimaryContainer, so it also ends at
     * ColorRole.InversePrimary.
     */
    private val inverseOnPrimaryColor: ColorRole
        get() = inversePrimaryContainer

    val iconSize: Float
        get() = SpacingTokens2.space6

    val cornerExtraSmallShape: CornerStyle
        get() = CornerStyle.CornerExtraSmall

    private val surfaceTintColor: ColorRole
        get() = outlineVariantColor

    private val onSurfaceVariantColor: ColorRole
        get() = surfaceTintColor
}
