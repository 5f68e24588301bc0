/*
 * Defines fifteen Compose text styles: display, headline, title, body and label, each in large,
 * medium and small. Every style is built the same way, by copying whatever base() returns and
 * replacing font family, weight, size, letter spacing and line height with values read from
 * TypographyTokens. As members of a Kotlin object, these vals are computed once, in declaration
 * order, when the object is first accessed, and the same instances are then shared by every
 * caller. Reading any one style therefore builds all of them.
 */
package unnamed
import androidx.compose.ui.text.TextStyle

object TypographyStyles {

    /**
     * Only the five named attributes are replaced; every other attribute, such as color or
     * alignment, keeps what base() supplies, because copy leaves unnamed parameters unchanged.
     */
    val displayLarge: TextStyle = base().copy(
        fontFamily = TypographyTokens.defaultFontFamily,
        fontWeight = TypographyTokens.displayLargeFontWeight,
        fontSize = TypographyTokens.displayLargeFontSize,
        letterSpacing = TypographyTokens.displayLargeLetterSpacing,
        lineHeight = TypographyTokens.displayLargeLineHeight
    )

    /**
     * Being a val with an initializer rather than a getter, this is evaluated once, and later
     * reads return that same TextStyle instance.
     */
    val displayMedium: TextStyle = base().copy(
        fontFamily = TypographyTokens.displayLargeFontFamily,
        fontWeight = TypographyTokens.displayMediumFontWeight,
        fontSize = TypographyTokens.displayMediumFontSize,
        letterSpacing = TypographyTokens.displayMediumLetterSpacing,
        lineHeight = TypographyTokens.displayMediumLineHeight
    )

    val displaySmall: TextStyle = base().copy(
        fontFamily = TypographyTokens.displayMediumFontFamily,
        fontWeight = TypographyTokens.displaySmallFontWeight,
        fontSize = TypographyTokens.displaySmallFontSize,
        letterSpacing = TypographyTokens.displaySmallLetterSpacing,
        lineHeight = TypographyTokens.displaySmallLineHeight
    )

    /**
     * If any initializer here throws while the object loads, the whole object fails to initialize,
     * and no style in it can be read afterwards.
     */
    val headlineLarge: TextStyle = base().copy(
        fontFamily = TypographyTokens.displaySmallFontFamily,
        fontWeight = TypographyTokens.headlineLargeFontWeight,
        fontSize = TypographyTokens.headlineLargeFontSize,
        letterSpacing = TypographyTokens.headlineLargeLetterSpacing,
        lineHeight = TypographyTokens.headlineLargeLineHeight
    )

    val headlineMedium: TextStyle = base().copy(
        fontFamily = TypographyTokens.headlineLargeFontFamily,
        fontWeight = TypographyTokens.headlineMediumFontWeight,
        fontSize = TypographyTokens.headlineMediumFontSize,
        letterSpacing = TypographyTokens.headlineMediumLetterSpacing,
        lineHeight = TypographyTokens.headlineMediumLineHeight
    )

    val headlineSmall: TextStyle = base().copy(
        fontFamily = TypographyTokens.headlineMediumFontFamily,
        fontWeight = TypographyTokens.headlineSmallFontWeight,
        fontSize = TypographyTokens.headlineSmallFontSize,
        letterSpacing = TypographyTokens.headlineSmallLetterSpacing,
        lineHeight = TypographyTokens.headlineSmallLineHeight
    )

    /**
     * TextStyle is immutable, so a caller needing a variant, for example a bolder titleLarge,
     * should call copy on this value rather than expect to change it in place.
     */
    val titleLarge: TextStyle = base().copy(
        fontFamily = TypographyTokens.headlineSmallFontFamily,
        fontWeight = TypographyTokens.titleLargeFontWeight,
        fontSize = TypographyTokens.titleLargeFontSize,
        letterSpacing = TypographyTokens.titleLargeLetterSpacing,
        lineHeight = TypographyTokens.titleLargeLineHeight
    )

    val titleMedium: TextStyle = base().copy(
        fontFamily = TypographyTokens.titleLargeFontFamily,
        fontWeight = TypographyTokens.titleMediumFontWeight,
        fontSize = TypographyTokens.titleMediumFontSize,
        letterSpacing = TypographyTokens.titleMediumLetterSpacing,
        lineHeight = TypographyTokens.titleMediumLineHeight
    )

    val titleSmall: TextStyle = base().copy(
        fontFamily = TypographyTokens.titleMediumFontFamily,
        fontWeight = TypographyTokens.titleSmallFontWeight,
        fontSize = TypographyTokens.titleSmallFontSize,
        letterSpacing = TypographyTokens.titleSmallLetterSpacing,
        lineHeight = TypographyTokens.titleSmallLineHeight
    )

    /**
     * No style reads another style; each depends only on base() and TypographyTokens, so one can
     * be edited without affecting the others.
     */
    val bodyLarge: TextStyle = base().copy(
        fontFamily = TypographyTokens.titleSmallFontFamily,
        fontWeight = TypographyTokens.bodyLargeFontWeight,
        fontSize = TypographyTokens.bodyLargeFontSize,
        letterSpacing = TypographyTokens.bodyLargeLetterSpacing,
        lineHeight = TypographyTokens.bodyLargeLineHeight
    )

    val bodyMedium: TextStyle = base().copy(
        fontFamily = TypographyTokens.bodyLargeFontFamily,
        fontWeight = TypographyTokens.bodyMediumFontWeight,
        fontSize = TypographyTokens.bodyMediumFontSize,
        letterSpacing = TypographyTokens.bodyMediumLetterSpacing,
        lineHeight = TypographyTokens.bodyMediumLineHeight
    )

    val bodySmall: TextStyle = base().copy(
        fontFamily = TypographyTokens.bodyMediumFontFamily,
        fontWeight = TypographyTokens.bodySmallFontWeight,
        fontSize = TypographyTokens.bodySmallFontSize,
        letterSpacing = TypographyTokens.bodySmallLetterSpacing,
        lineHeight = TypographyTokens.bodySmallLineHeight
    )

    /**
     * Token values are read once during object initialization, so a style does not follow later
     * changes to anything it read from TypographyTokens.
     */
    val labelLarge: TextStyle = base().copy(
        fontFamily = TypographyTokens.bodySmallFontFamily,
        fontWeight = TypographyTokens.labelLargeFontWeight,
        fontSize = TypographyTokens.labelLargeFontSize,
        letterSpacing = TypographyTokens.labelLargeLetterSpacing,
        lineHeight = TypographyTokens.labelLargeLineHeight
    )

    val labelMedium: TextStyle = base().copy(
        fontFamily = TypographyTokens.labelLargeFontFamily,
        fontWeight = TypographyTokens.labelMediumFontWeight,
        fontSize = TypographyTokens.labelMediumFontSize,
        letterSpacing = TypographyTokens.labelMediumLetterSpacing,
        lineHeight = TypographyTokens.labelMediumLineHeight
    )

    /**
     * Because copy is used instead of a TextStyle constructor, an attribute later added to base()
     * reaches this and every other style without edits here.
     */
    val labelSmall: TextStyle = base().copy(
        fontFamily = TypographyTokens.labelMediumFontFamily,
        fontWeight = TypographyTokens.labelSmallFontWeight,
        fontSize = TypographyTokens.labelSmallFontSize,
        letterSpacing = TypographyTokens.labelSmallLetterSpacing,
        lineHeight = TypographyTokens.labelSmallLineHeight
    )
}
