/*
 * Collects typography values for display, headline, title, body and label text, each in large,
 * medium and small sizes. Every value is a separate field, so a consumer assembles one style by
 * picking the fields that share its prefix. Weights and families come from AppFonts, so changing
 * them there changes every style that references them.
 */
package unnamed

import androidx.compose.ui.unit.sp

internal object TypographyTokens {
	/**
	 * Points at the same secondary family that several styles below use, not at a separate font.
	 */
	val defaultFontFamily = AppFonts.secondaryFontFamily

	/**
	 * Line heights are fractional sp and font sizes whole sp; here 24.0 sp over 16 sp gives a 1.5
	 * ratio.
	 */
	val displayLargeLineHeight = 24.0.sp
	val displayLargeFontSize = 16.sp
	val displayLargeLetterSpacing = 0.5.sp
	val displayLargeFontWeight = AppFonts.boldFontWeight
	val displayLargeFontFamily = AppFonts.secondaryFontFamily

	/**
	 * Matches bodyLarge's 14 sp size on a 20 sp line, differing only in spacing and weight.
	 */
	val displayMediumLineHeight = 20.0.sp
	val displayMediumFontSize = 14.sp
	val displayMediumLetterSpacing = 0.2.sp
	val displayMediumFontWeight = AppFonts.boldFontWeight
	val displayMediumFontFamily = AppFonts.secondaryFontFamily

	val displaySmallLineHeight = 16.0.sp
	val displaySmallFontSize = 12.sp
	val displaySmallLetterSpacing = 0.4.sp
	val displaySmallFontWeight = AppFonts.boldFontWeight
	/**
	 * Switches to the primary family while the two larger display styles use the secondary one.
	 */
	val displaySmallFontFamily = AppFonts.primaryFontFamily

	/**
	 * 64 sp over 57 sp gives about a 1.12 ratio, tighter than the smaller styles.
	 */
	val headlineLargeLineHeight = 64.0.sp
	val headlineLargeFontSize = 57.sp
	/**
	 * The only negative letter spacing here, which pulls glyphs closer at this largest size.
	 */
	val headlineLargeLetterSpacing = (-0.2).sp

	val headlineLargeFontWeight = AppFonts.boldFontWeight
	val headlineLargeFontFamily = AppFonts.primaryFontFamily

	val headlineMediumLineHeight = 52.0.sp
	val headlineMediumFontSize = 45.sp
	val headlineMediumLetterSpacing = 0.0.sp
	val headlineMediumFontWeight = AppFonts.boldFontWeight
	val headlineMediumFontFamily = AppFonts.primaryFontFamily

	val headlineSmallLineHeight = 44.0.sp
	val headlineSmallFontSize = 36.sp
	val headlineSmallLetterSpacing = 0.0.sp
	val headlineSmallFontWeight = AppFonts.boldFontWeight
	val headlineSmallFontFamily = AppFonts.primaryFontFamily

	val titleLargeLineHeight = 40.0.sp
	val titleLargeFontSize = 32.sp
	val titleLargeLetterSpacing = 0.0.sp
	val titleLargeFontWeight = AppFonts.boldFontWeight
	val titleLargeFontFamily = AppFonts.primaryFontFamily

	val titleMediumLineHeight = 36.0.sp
	val titleMediumFontSize = 28.sp
	val titleMediumLetterSpacing = 0.0.sp
	val titleMediumFontWeight = AppFonts.boldFontWeight
	val titleMediumFontFamily = AppFonts.primaryFontFamily

	val titleSmallLineHeight = 32.0.sp
	val titleSmallFontSize = 24.sp
	val titleSmallLetterSpacing = 0.0.sp
	val titleSmallFontWeight = AppFonts.boldFontWeight
	/**
	 * Returns to the secondary family after the primary-family headline and larger title styles.
	 */
	val titleSmallFontFamily = AppFonts.secondaryFontFamily

	/**
	 * 20 sp over 14 sp gives about 1.43, and the body group uses regular weight throughout.
	 */
	val bodyLargeLineHeight = 20.0.sp
	val bodyLargeFontSize = 14.sp
	val bodyLargeLetterSpacing = 0.1.sp
	val bodyLargeFontWeight = AppFonts.regularFontWeight
	val bodyLargeFontFamily = AppFonts.secondaryFontFamily

	val bodyMediumLineHeight = 16.0.sp
	val bodyMediumFontSize = 12.sp
	val bodyMediumLetterSpacing = 0.5.sp
	val bodyMediumFontWeight = AppFonts.regularFontWeight
	val bodyMediumFontFamily = AppFonts.secondaryFontFamily

	/**
	 * Keeps bodyMedium's 16 sp line height while shrinking the font to 11 sp, raising the ratio
	 * from 1.33 to about 1.45.
	 */
	val bodySmallLineHeight = 16.0.sp
	val bodySmallFontSize = 11.sp
	val bodySmallLetterSpacing = 0.5.sp
	val bodySmallFontWeight = AppFonts.regularFontWeight
	val bodySmallFontFamily = AppFonts.primaryFontFamily

	/**
	 * Uses bold at 22 sp, while the two smaller label styles use regular weight.
	 */
	val labelLargeLineHeight = 28.0.sp
	val labelLargeFontSize = 22.sp
	val labelLargeLetterSpacing = 0.0.sp
	val labelLargeFontWeight = AppFonts.boldFontWeight
	val labelLargeFontFamily = AppFonts.secondaryFontFamily

	val labelMediumLineHeight = 24.0.sp
	val labelMediumFontSize = 16.sp
	val labelMediumLetterSpacing = 0.2.sp
	val labelMediumFontWeight = AppFonts.regularFontWeight
	val labelMediumFontFamily = AppFonts.secondaryFontFamily

	val labelSmallLineHeight = 20.0.sp
	val labelSmallFontSize = 14.sp
	val labelSmallLetterSpacing = 0.1.sp
	val labelSmallFontWeight = AppFonts.regularFontWeight
}
