/*
 * Interpolates, fills defaults for and applies TextStyle3 text styles. lerp blends two styles
 * attribute by attribute: some attributes use their own lerp overloads, and the rest use
 * lerpDiscrete, which switches from start to stop at fraction 0.5. withDefaults replaces each
 * unset attribute with a concrete value. applyStyle writes a style onto a StyledTextPaint and,
 * through buildSpanStyle, returns only the letter spacing, background and baseline shift the paint
 * cannot carry. applyPaintFlags sets the subpixel, linear and hinting settings from a TextMotion.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.lerp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp as lerpFloat
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.r
import androidx.compose.ui.text.font.s
import androidx.compose.ui.text.font.u

/**
 * Builds a new TextStyle3 field by field. The same fraction is passed to every helper, so the
 * discrete fields all switch together at 0.5.
 */
fun lerp(
    start: TextStyle3,
    stop: TextStyle3,
    fraction: Float
): TextStyle3 {
    val textDecoration = lerp(
        start.textDecoration, stop.textDecoration,
        fraction
    )
    val fontFamily = lerpDiscrete(
        start.fontFamily, stop.fontFamily,
        fraction
    )
    val fontSize = lerpTextUnit(start.fontSize, stop.fontSize, fraction)
    // A null weight on either side counts as FontWeight.Normal, so null to Bold blends upward from
    // Normal.
    val fontWeight = lerp(
        start.fontWeight ?: FontWeight.Normal,
        stop.fontWeight ?: FontWeight.Normal,
        fraction
    )
    val fontStyle = lerpDiscrete(
        start.fontStyle, stop.fontStyle, fraction
    )
    val fontSynthesis = lerpDiscrete(
        start.fontSynthesis,
        stop.fontSynthesis, fraction
    )
    val fontFeatureSettings = lerpDiscrete(
        start.fontFeatureSettings,
        stop.fontFeatureSettings, fraction
    )
    val letterSpacing = lerpTextUnit(start.letterSpacing, stop.letterSpacing, fraction)
    // A missing shift counts as multiplier 0; start null, stop 0.5 and fraction 0.5 give 0.25. The
    // result is always a non-null BaselineShift, even when both inputs are null.
    val baselineShift = lerpFloat(
        start.baselineShift?.multiplier
            ?: BaselineShift(0f).multiplier,
        stop.baselineShift?.multiplier
            ?: BaselineShift(0f).multiplier,
        fraction
    )
    // Null indents count as TextIndent.None, so the indent is interpolated even when only one side
    // has one.
    val textIndent = lerp(
        start.textIndent
            ?: TextIndent.None,
        stop.textIndent ?: TextIndent.None,
        fraction
    )
    val localeList = lerpDiscrete(
        start.localeList, stop.localeList,
        fraction
    )
    val color = lerp(start.color, stop.color, fraction)

    val textGeometricTransform = lerpDiscrete(
        start.textGeometricTransform,
        stop.textGeometricTransform, fraction
    )
    // A null shadow on either side is replaced by a default-constructed Shadow before blending.
    val shadow = lerp(
        start.shadow ?: Shadow(),
        stop.shadow ?: Shadow(),
        fraction
    )
    // The span style stays null only when both sides are null; one null side is replaced by
    // SpanStyle.Default.
    val spanStyle = lerpShadow(
        start.spanStyle,
        stop.spanStyle,
        fraction
    )
    val drawStyle = lerpDiscrete(
        start.drawStyle, stop.drawStyle,
        fraction
    )
    // baselineShift is rebuilt from the interpolated multiplier, so the result never carries the
    // input shift objects themselves.
    return TextStyle3(
        textDecoration = textDecoration,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = BaselineShift(baselineShift),
        textIndent = textIndent,
        localeList = localeList,
        color = color,
        textGeometricTransform = textGeometricTransform,
        shadow = shadow,
        spanStyle = spanStyle,
        drawStyle = drawStyle
    )
}

/**
 * Lerp between span styles, if either [start] or [stop] is possibly null,
 * perform null check.
 */
private fun lerpShadow(start: SpanStyle?, stop: SpanStyle?, fraction: Float): SpanStyle? {
    return if (start == null && stop == null) {
        null
    } else lerp(
        start ?: SpanStyle.Default,
        stop ?: SpanStyle.Default,
        fraction
    )
}

/**
 * Interpolates between [TextUnit] values. If either [a] or [b] is unspecified, the values
 * are treated as discrete with [lerpDiscrete], i.e. [a] if fraction is less than 0.5,
 * otherwise [b].
 */
fun lerpTextUnit(a: TextUnit, b: TextUnit, t: Float): TextUnit {
    // With both units specified the blend is linear: 12.sp to 20.sp at 0.25 gives 14.sp. If either
    // is unspecified, a fraction of 0.4 returns a and 0.5 returns b.
    return if (a.isUnspecified || b.isUnspecified) {
        lerpDiscrete(a, b, t)
    } else {
        lerp(a, b, t)
    }
}

/**
 * Every field except spanStyle gets a concrete fallback; spanStyle is copied as is and may stay
 * null. An unspecified color becomes UnsetColor (transparent), while the text decoration fallback
 * uses DefaultColor.
 */
fun withDefaults(style: TextStyle3): TextStyle3 {
    return TextStyle3(
        textDecoration = style.textDecoration
            .takeOrElse { TextForegroundStyle.from(getDefaultColor()) },
        fontSize = if (style.fontSize.isUnspecified) DefaultTextSize else style.fontSize,
        fontWeight = style.fontWeight ?: FontWeight.Normal,
        fontStyle = FontStyle(
            style.fontStyle?.value
                ?: FontStyle.Normal.value
        ),
        fontSynthesis = FontSynthesis(
            style.fontSynthesis?.value
                ?: FontSynthesis.All.value
        ),
        fontFamily = style.fontFamily ?: FontFamily.Default,
        fontFeatureSettings = style.fontFeatureSettings ?: "",
        letterSpacing = if (style.letterSpacing.isUnspecified) ZeroTextSize
        else style.letterSpacing,
        baselineShift = BaselineShift(
            style.baselineShift?.multiplier
                ?: BaselineShift.None.multiplier
        ),
        textIndent = style.textIndent ?: TextIndent.None,
        localeList = style.localeList ?: LocaleList2.Empty,
        color = if (style.color != Color2.Unspecified) style.color else UnsetColor,
        textGeometricTransform = style.textGeometricTransform ?: TextGeometricTransform.None,
        shadow = style.shadow ?: Shadow.None,
        spanStyle = style.spanStyle,
        drawStyle = style.drawStyle ?: Fill
    )
}

/**
 * Fallbacks that withDefaults uses for an unspecified font size and letter spacing.
 */
private val DefaultTextSize = 14.sp
private val ZeroTextSize = 0.sp

/**
 * Color used in place of an unspecified color.
 */
private val UnsetColor = Color2.Transparent
/**
 * Returned by getDefaultColor and used by withDefaults for the text decoration fallback, not for
 * color.
 */
private val DefaultColor = Color2.Black
fun getDefaultColor() = DefaultColor

/**
 * Linearly interpolate between two values. Will use the start value for values < 0.5
 * and the end value otherwise.
 */
fun <T> lerpDiscrete(start: T, stop: T, fraction: Float) =
    if (fraction < 0.5f) start else stop

/**
 * Applies a given [TextStyle3] to the Android [StyledTextPaint].
 */
internal fun StyledTextPaint.applyStyle(
    style: TextStyle3,
    resolveTypeface: (i?, u?, r?, s?) -> Typeface,
    density: Density,
    requiresLetterSpacing: Boolean
): TextStyle3? {

    // A size in sp is converted with density and replaces textSize. A size in em scales the
    // paint's current size: 16px and 1.5.em give 24px. Any other unit leaves textSize unchanged.
    if (TextUnitType.equalsImpl(TextUnit.getTypeFactor(style.fontSize), TextUnitType.Sp)) {
        textSize = density.toPx(style.fontSize)
    } else if (TextUnitType.equalsImpl(TextUnit.getTypeFactor(style.fontSize), TextUnitType.Em)) {
        textSize *= TextUnit.getRawValue(style.fontSize)
    }

    // The typeface is resolved only when family, style or weight is set; a synthesis value alone
    // does not trigger it.
    if (hasFontOverrides(style)) {
        val fontFamily = style.fontFamily
        val fontWeight = style.fontWeight ?: u.b.d()
        val fontStyle = r.c(style.fontStyle?.i() ?: r.b.b())
        val fontSynthesis = s.e(style.fontSynthesis?.m() ?: s.b.a())
        typeface = resolveTypeface(fontFamily, fontWeight, fontStyle, fontSynthesis)
    }

    val localeList = style.localeList
    // Locales are applied only when present and different from the current locale list.
    if (localeList != null && localeList != TextLocaleList.current) {
        PaintLocaleHelper.applyLocales(this, localeList)
    }
    // Null or empty feature settings leave the paint's existing settings in place.
    if (style.fontFeatureSettings != null && style.fontFeatureSettings != "") {
        fontFeatureSettings = style.fontFeatureSettings
    }
    val geo = style.textGeometricTransform
    // The transform is combined with the paint's values rather than replacing them: a scale of 1.5
    // on an existing 1.0 gives 1.5, and skews are added.
    if (geo != null && geo != TextGeometricTransform.None) {
        textScaleX = textScaleX * geo.scaleX
        textSkewX = textSkewX + geo.skewX
    }
    // Color, brush, shadow, decoration and shader are overwritten unconditionally. The brush is
    // applied after the color, with a zero size.
    color = style.color
    applyBrush(style.brush, Size.Zero, style.alpha)
    shadow = style.shadow
    textDecoration = style.textDecoration
    shader = style.shader

    // Paint letter spacing is measured in ems, so sp spacing in pixels is divided by the effective
    // width, textSize times textScaleX. For example, 2.sp at density 2 is 4px, and with textSize
    // 32 and scale 1 it gives 0.125. This needs textSize already updated above.
    if (TextUnitType.equalsImpl(
            TextUnit.getTypeFactor(style.letterSpacing),
            TextUnitType.Sp
        ) && TextUnit.getRawValue(style.letterSpacing) != 0f
    ) {
        val spanningWidth = textSize * textScaleX
        val intrinsicWidth = density.toPx(style.letterSpacing)
        // A zero effective width skips the assignment, which avoids dividing by zero and leaves
        // the paint's spacing unchanged.
        if (spanningWidth != 0.0f) {
            letterSpacing = intrinsicWidth / spanningWidth
        }
        return buildSpanStyle(
            letterSpacing = style.letterSpacing,
            requiresLetterSpacing = requiresLetterSpacing,
            background = style.background,
            baselineShift = style.baselineShift
        )
    }

    // Em spacing is copied raw because the paint already uses ems; an unspecified spacing leaves
    // the paint unchanged.
    if (TextUnitType.equalsImpl(
            TextUnit.getTypeFactor(style.letterSpacing),
            TextUnitType.Em
        )
    ) {
        letterSpacing = TextUnit.getRawValue(style.letterSpacing)
    }

    // Both paths return the same buildSpanStyle call; the early return only skips the em check.
    return buildSpanStyle(
        letterSpacing = style.letterSpacing,
        requiresLetterSpacing = requiresLetterSpacing,
        background = style.background,
        baselineShift = style.baselineShift
    )
}

// Returns a style holding the attributes that still need to be applied,
// or null when there is none.
private fun buildSpanStyle(
    letterSpacing: TextUnit,
    requiresLetterSpacing: Boolean,
    background: Color,
    baselineShift: BaselineShift?
): TextStyle3? {
    // Letter spacing is kept for spans only when the caller requires it and the value is a nonzero
    // sp value.
    val hasLetterSpacing = requiresLetterSpacing &&
            TextUnitType.equalsImpl(
                TextUnit.getTypeFactor(letterSpacing),
                TextUnitType.Sp
            ) &&
            TextUnit.getRawValue(letterSpacing) != 0f

    // A background counts only when it is neither transparent nor unspecified.
    val hasBackground = background != Color.Transparent &&
            background != Color.Unspecified

    // A baseline shift counts only when its multiplier differs from that of BaselineShift.None.
    val hasBaselineShift = baselineShift != null &&
            !BaselineShift.floatEquals(baselineShift.multiplier, BaselineShift.None.multiplier)

    // Creates the style only when there is a property that requires it.
    return if (hasLetterSpacing || hasBackground || hasBaselineShift) {
        // Attributes that are not needed get neutral values here: Unspecified, Transparent or
        // null.
        TextStyle3(
            letterSpacing = if (hasLetterSpacing) letterSpacing else TextUnit.Unspecified,
            background = if (hasBackground) background else Color.Transparent,
            baselineShift = if (hasBaselineShift) baselineShift else null
        )
    } else {
        null
    }
}

internal fun hasFontOverrides(style: TextStyle3): Boolean {
    // Font synthesis is not checked, so a style that sets only synthesis reports no overrides.
    return style.fontFamily != null || style.fontStyle != null || style.fontWeight != null
}

/**
 * Applies [TextMotion] information to the underlying [StyledTextPaint].
 */
internal fun StyledTextPaint.applyPaintFlags(textMotion: TextMotion?) {
    // A null motion is treated as TextMotion.Static.
    val textMotion = textMotion ?: TextMotion.Static

    // Animated motion sets the subpixel flag; all other motion clears it.
    flags = if (textMotion.isAnimated) {
        flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    // Linear turns linear text on with hinting off; Fraction turns it off with hinting on;
    // Stepwise turns it off with hinting off. Any other linearity leaves both flags and hinting as
    // they were.
    if (Linearity.isSameLinearity(textMotion.linearity, Linearity.Linear)) {
        flags = flags or Paint.LINEAR_TEXT_FLAG
        hinting = Paint.HINTING_OFF
    } else if (Linearity.isSameLinearity(textMotion.linearity, Linearity.Fraction)) {
        flags = flags and Paint.LINEAR_TEXT_FLAG.inv()
        hinting = Paint.HINTING_ON
    } else if (Linearity.isSameLinearity(textMotion.linearity, Linearity.Stepwise)) {
        flags = flags and Paint.LINEAR_TEXT_FLAG.inv()
        hinting = Paint.HINTING_OFF
    }
}

// Replaces a zero blur radius with the smallest positive float.
internal fun nonZeroBlur(blurRadius: Float): Float {
    // Float.MIN_VALUE is the smallest positive float, so a zero radius becomes positive; every
    // other value, including negative ones, passes through unchanged.
    return if (blurRadius == 0.0f) Float.MIN_VALUE else blurRadius
}
