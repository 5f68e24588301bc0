/*
 * Collects fixed Compose sizes in dp together with color, shape and typography roles as constant
 * tokens in one singleton. Most tokens are aliases, each set from an earlier property, so long
 * chains collapse onto a few roles such as ColorRole.OnSurface, ColorRole.Error,
 * ColorRole.OnSurfaceVariant, ColorRole.OnErrorContainer and ColorRole.Primary. Object properties
 * initialise in declaration order, so each alias stays below the property it reads.
 */
package unnamed

import androidx.compose.ui.unit.dp

/**
 * Design tokens
 */
object DesignTokens {

  val onSurfaceVariant = ColorRole.OnSurfaceVariant
  val outlineWidth = 1.0.dp
  val primary = ColorRole.Primary
  val surfaceVariant = ColorRole.SurfaceVariant
  val minHeight = 56.0.dp
  val cornerShape = CornerStyle.CornerExtraSmallTop
  val onSurface = ColorRole.OnSurface
  val iconStroke = 1.0.dp
  /**
   * The chain from onSurfaceMuted through onSurfaceDeep, including onSurfaceAccent and
   * onSurfaceSoft2, resolves to ColorRole.OnSurface.
   */
  val onSurfaceMuted = onSurface
  val onSurfaceFaint = onSurfaceMuted
  val onSurfaceSubtle = onSurfaceFaint
  val onSurfaceHint = onSurfaceSubtle
  val onSurfaceLight = onSurfaceHint
  val onSurfaceSoft = onSurfaceLight
  /**
   * Every error alias from here through errorDeep resolves to ColorRole.Error.
   */
  val errorStrong = ColorRole.Error
  val errorContrast = errorStrong
  val errorAltStrong = errorContrast
  val onSurfaceTone = onSurfaceSoft
  val errorAltTone = errorAltStrong
  /**
   * The onSurfaceVariant alias chain through onSurfaceVariantAccentAlt resolves to
   * ColorRole.OnSurfaceVariant, not OnSurface.
   */
  val onSurfaceVariantTone = onSurfaceVariant
  val errorAccent = errorAltTone
  val errorAccentSoft = errorAccent
  val onErrorContainer = ColorRole.OnErrorContainer
  val onSurfaceAccent = onSurfaceTone
  /**
   * onErrorContainerAlt and onErrorContainerTone both resolve to ColorRole.OnErrorContainer.
   */
  val onErrorContainerAlt = onErrorContainer
  val onSurfaceVariantAccent = onSurfaceVariantTone
  val errorAccentDim = errorAccentSoft
  val onErrorContainerTone = onErrorContainerAlt
  val onSurfaceAccentAlt = onSurfaceAccent
  val errorTone = errorAccentDim
  val onSurfaceVariantAccentSoft = onSurfaceVariantAccent
  val errorAlt = errorTone
  val errorDeep = errorAlt
  /**
   * primaryTone and primaryAlt resolve to ColorRole.Primary.
   */
  val primaryTone = primary
  /**
   * Twice the 1 dp outlineWidth and dividerWidth.
   */
  val strokeWidth = 2.0.dp
  val onSurfaceAccentBase = onSurfaceAccentAlt
  val primaryAlt = primaryTone
  val onSurfaceVariantAccentDim = onSurfaceVariantAccentSoft
  val onSurfaceVariantAccentStrong = onSurfaceVariantAccentDim
  val onSurfaceVariantAccentBold = onSurfaceVariantAccentStrong
  val onSurfaceAccentDim = onSurfaceAccentBase
  val dividerWidth = 1.0.dp
  val onSurfaceSoft2 = onSurfaceAccentDim
  val onSurfaceVariantAccentMuted = onSurfaceVariantAccentBold
  val onSurfaceVariantAccentFaint = onSurfaceVariantAccentMuted
  val onSurfaceVariantAccentSubtle = onSurfaceVariantAccentFaint
  val onSurfaceVariantAccentHint = onSurfaceVariantAccentSubtle
  val onSurfaceDeep = onSurfaceSoft2
  val bodyLarge = TypographyToken.BodyLarge
  val onSurfaceVariantAccentLight = onSurfaceVariantAccentHint
  val onSurfaceVariantAccentSoftTone = onSurfaceVariantAccentLight
  val onSurfaceVariantAccentTone = onSurfaceVariantAccentSoftTone
  val onSurfaceVariantAccentDeep = onSurfaceVariantAccentTone
  /**
   * Same typography role as bodyLarge.
   */
  val bodyLargeAlt = bodyLarge
  val onSurfaceVariantAccentDeepest = onSurfaceVariantAccentDeep
  val iconSize = 20.0.dp
  val onSurfaceVariantAccentBase = onSurfaceVariantAccentDeepest
  val bodySmall = TypographyToken.BodySmall
  val onSurfaceVariantAccentAlt = onSurfaceVariantAccentBase
  val largeIconSize = 24.0.dp
}
