package unnamed

/**
 * Each style has line height, font size, letter spacing, weight and family tokens. Families switch
 * between primary and secondary from style to style.
 */
internal object TypographyTokens {
	/**
	 * This is the same value as AppFonts.secondaryFontFamily, so changing the secondary family
	 * changes the default too.
	 */
	val defaultFontFamily = AppFonts.secondaryFontFamily

	/**
	 * Line heights use spDouble and font sizes use spInt; here 24.0 sp over 16 sp gives a 1.5
	 * ratio.
	 */
	val displayLargeLineHeight = TextSizes.spDouble(24.0)
	/**
	 * Display sizes (16, 14, 12) are smaller than headline and title sizes, so size order does not
	 * follow group names.
	 */
	val displayLargeFontSize = TextSizes.spInt(16)
	val displayLargeLetterSpacing = TextSizes.spDouble(0.5)
	val displayLargeFontWeight = AppFonts.boldFontWeight
	val displayLargeFontFamily = AppFonts.secondaryFontFamily

	val displayMediumLineHeight = TextSizes.spDouble(20.0)
	val displayMediumFontSize = TextSizes.spInt(14)
	val displayMediumLetterSpacing = TextSizes.spDouble(0.2)
	val displayMediumFontWeight = AppFonts.boldFontWeight
	val displayMediumFontFamily = AppFonts.secondaryFontFamily

	val displaySmallLineHeight = TextSizes.spDouble(16.0)
	val displaySmallFontSize = TextSizes.spInt(12)
	val displaySmallLetterSpacing = TextSizes.spDouble(0.4)
	val displaySmallFontWeight = AppFonts.boldFontWeight
	/**
	 * Within the display group, only displaySmall uses the primary family.
	 */
	val displaySmallFontFamily = AppFonts.primaryFontFamily

	val headlineLargeLineHeight = TextSizes.spDouble(64.0)
	val headlineLargeFontSize = TextSizes.spInt(57)
	val headlineLargeLetterSpacing = run {
		// Same unit as 0.2, with the value negated
		val i = TextSizes.spDouble(0.2)
		TextSizes.checkArithmetic(i)
		// Only the raw value is negated, and i's own type bits are reused, so the result is -0.2
		// sp.
		TextSizes.pack(
			TextUnitValues.getTypeBits(i),
			-TextUnitValues.getRawValue(i)
		)
	}

	val headlineLargeFontWeight = AppFonts.boldFontWeight
	val headlineLargeFontFamily = AppFonts.primaryFontFamily

	val headlineMediumLineHeight = TextSizes.spDouble(52.0)
	val headlineMediumFontSize = TextSizes.spInt(45)
	/**
	 * Letter spacing is zero for headlineMedium through titleSmall and for labelLarge.
	 */
	val headlineMediumLetterSpacing = TextSizes.spDouble(0.0)
	val headlineMediumFontWeight = AppFonts.boldFontWeight
	val headlineMediumFontFamily = AppFonts.primaryFontFamily

	val headlineSmallLineHeight = TextSizes.spDouble(44.0)
	val headlineSmallFontSize = TextSizes.spInt(36)
	val headlineSmallLetterSpacing = TextSizes.spDouble(0.0)
	val headlineSmallFontWeight = AppFonts.boldFontWeight
	val headlineSmallFontFamily = AppFonts.primaryFontFamily

	val titleLargeLineHeight = TextSizes.spDouble(40.0)
	val titleLargeFontSize = TextSizes.spInt(32)
	val titleLargeLetterSpacing = TextSizes.spDouble(0.0)
	val titleLargeFontWeight = AppFonts.boldFontWeight
	val titleLargeFontFamily = AppFonts.primaryFontFamily

	val titleMediumLineHeight = TextSizes.spDouble(36.0)
	val titleMediumFontSize = TextSizes.spInt(28)
	val titleMediumLetterSpacing = TextSizes.spDouble(0.0)
	val titleMediumFontWeight = AppFonts.boldFontWeight
	val titleMediumFontFamily = AppFonts.primaryFontFamily

	val titleSmallLineHeight = TextSizes.spDouble(32.0)
	val titleSmallFontSize = TextSizes.spInt(24)
	val titleSmallLetterSpacing = TextSizes.spDouble(0.0)
	val titleSmallFontWeight = AppFonts.boldFontWeight
	val titleSmallFontFamily = AppFonts.secondaryFontFamily

	val bodyLargeLineHeight = TextSizes.spDouble(20.0)
	val bodyLargeFontSize = TextSizes.spInt(14)
	val bodyLargeLetterSpacing = TextSizes.spDouble(0.1)
	val bodyLargeFontWeight = AppFonts.regularFontWeight
	val bodyLargeFontFamily = AppFonts.secondaryFontFamily

	val bodyMediumLineHeight = TextSizes.spDouble(16.0)
	val bodyMediumFontSize = TextSizes.spInt(12)
	val bodyMediumLetterSpacing = TextSizes.spDouble(0.5)
	val bodyMediumFontWeight = AppFonts.regularFontWeight
	val bodyMediumFontFamily = AppFonts.secondaryFontFamily

	val bodySmallLineHeight = TextSizes.spDouble(16.0)
	val bodySmallFontSize = TextSizes.spInt(11)
	val bodySmallLetterSpacing = TextSizes.spDouble(0.5)
	val bodySmallFontWeight = AppFonts.regularFontWeight
	val bodySmallFontFamily = AppFonts.primaryFontFamily

	val labelLargeLineHeight = TextSizes.spDouble(28.0)
	val labelLargeFontSize = TextSizes.spInt(22)
	val labelLargeLetterSpacing = TextSizes.spDouble(0.0)
	val labelLargeFontWeight = AppFonts.boldFontWeight
	val labelLargeFontFamily = AppFonts.secondaryFontFamily

	val labelMediumLineHeight = TextSizes.spDouble(24.0)
	val labelMediumFontSize = TextSizes.spInt(16)
	val labelMediumLetterSpacing = TextSizes.spDouble(0.2)
	val labelMediumFontWeight = AppFonts.regularFontWeight
	val labelMediumFontFamily = AppFonts.secondaryFontFamily

	val labelSmallLineHeight = TextSizes.spDouble(20.0)
	val labelSmallFontSize = TextSizes.spInt(14)
	val labelSmallLetterSpacing = TextSizes.spDouble(0.1)
	/**
	 * labelSmall declares no font family token; it is the only style without one.
	 */
	val labelSmallFontWeight = AppFonts.regularFontWeight
}
