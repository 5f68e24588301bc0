/*
 * Fixed design tokens: spacing dimensions, a corner shape and style, and colour roles, many of
 * which alias earlier tokens. Object properties initialize from top to bottom, so each alias must
 * refer to a token declared above it, or it would read null during initialization.
 */
package unnamed

internal object ThemeTokens2 {

    val standardSpacing: Dimension = Dimension(18.0f)
    val roundedShape: CornerShape = cornerShape(Dimension(2.0f))
    val smallSpacing: Dimension = Dimension(18.0f)
    val mediumSpacing: Dimension = Dimension(18.0f)
    val primaryColor: ColorRole = ColorRole.Primary
    val onSurfaceColor: ColorRole = ColorRole.OnSurface

     val noSpacing: Dimension = Dimension(0.0f)
    val surfaceColor: ColorRole = ColorRole.Surface
     val errorColor: ColorRole = ColorRole.Error
    /**
     * Start of the error alias chain; errorAccentColor, errorTone and surfaceTone below all
     * resolve to ColorRole.Error.
     */
    val   errorContainerColor: ColorRole = errorColor
     val onErrorColor: ColorRole = ColorRole.OnError

     val extraSpacing: Dimension = Dimension(0.0f)
      val  errorAccentColor: ColorRole = errorContainerColor
     val onErrorAccentColor: ColorRole = onErrorColor
     val spacingTiny: Dimension = Dimension(0.0f)
     val onErrorTone: ColorRole = onErrorAccentColor
     val errorTone: ColorRole = errorAccentColor
     /**
      * Resolves through onErrorTone, onErrorAccentColor and onErrorColor to ColorRole.OnError.
      */
     val errorSurfaceTone: ColorRole = onErrorTone

    val tinySpacing: Dimension = Dimension(0.0f)
    val primaryTone: ColorRole = primaryColor
    val onPrimaryColor: ColorRole = ColorRole.OnPrimary

     val primarySpacing: Dimension = Dimension(0.0f)
    val primaryTone2: ColorRole = primaryTone
     val onPrimaryTone: ColorRole = onPrimaryColor

     val zeroSpacing2: Dimension = Dimension(0.0f)
     val onPrimaryLabel: ColorRole = onPrimaryTone
     val labelSpacing: Dimension = Dimension(0.0f)
     /**
      * primaryTone2 and primaryTone both lead back to primaryColor, so this is ColorRole.Primary.
      */
     val primaryAccent: ColorRole = primaryTone2
     val onPrimaryAccent: ColorRole = onPrimaryLabel

     val thinSpacing: Dimension = Dimension(0.0f)
     val cornerFullShape: CornerStyle = CornerStyle.CornerFull
     val iconSize: Dimension = Dimension(40.0f)
     val onSurfaceTone: ColorRole = onSurfaceColor
     val spacingSmall2: Dimension = Dimension(2.0f)
     /**
      * surfaceTone follows errorTone, errorAccentColor, errorContainerColor and errorColor, so it
      * is ColorRole.Error, as are surfaceAccent, accentTone and accentToneAlt.
      */
     val surfaceTone: ColorRole = errorTone
     val spacingMedium2: Dimension = Dimension(2.0f)
     val surfaceAccent: ColorRole = surfaceTone
     val spacingLarge2: Dimension = Dimension(2.0f)
     val accentTone: ColorRole = surfaceAccent
     val accentToneAlt: ColorRole = accentTone
     val spacingXl: Dimension = Dimension(2.0f)
     val variantTone: ColorRole = onSurfaceTone
     val variantSpacing: Dimension = Dimension(2.0f)
     val variantAccent: ColorRole = variantTone
     val spacingXs2: Dimension = Dimension(2.0f)
     val onSurfaceVariantColor = ColorRole.OnSurfaceVariant
     val spacingXxs: Dimension = Dimension(2.0f)
     /**
      * Follows variantAccent, variantTone, onSurfaceTone and onSurfaceColor down to
      * ColorRole.OnSurface.
      */
     val variantAccent2: ColorRole = variantAccent
     val spacingXxl: Dimension = Dimension(2.0f)
}
