package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.r
import androidx.compose.ui.text.font.s
import androidx.compose.ui.text.font.u
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnitType

/**
 * Applies a given [TextStyle3] to the Android [StyledTextPaint].
 */
internal fun StyledTextPaint.applyStyle(
    style: TextStyle3,
    resolveTypeface: (i?, u?, r?, s?) -> Typeface,
    density: Density,
    requiresLetterSpacing: Boolean
): TextStyle3? {

    // Sp sizes become pixels; Em sizes scale the paint's current size, e.g. 1.5em on 20px gives
    // 30px.
    if (TextUnitType.equalsImpl(TextUnit.getTypeFactor(style.fontSize), TextUnitType.Sp)) {
        textSize = density.toPx(style.fontSize)
    } else if (TextUnitType.equalsImpl(TextUnit.getTypeFactor(style.fontSize), TextUnitType.Em)) {
        textSize *= TextUnit.getRawValue(style.fontSize)
    }

    if (hasFontOverrides(style)) {
        val fontFamily = style.fontFamily
        // Missing attributes fall back to defaults, so the resolver gets non-null weight, style
        // and synthesis.
        val fontWeight = style.fontWeight ?: u.b.d()
        val fontStyle = r.c(style.fontStyle?.i() ?: r.b.b())
        val fontSynthesis = s.e(style.fontSynthesis?.m() ?: s.b.a())
        typeface = resolveTypeface(fontFamily, fontWeight, fontStyle, fontSynthesis)
    }

    val localeList = style.localeList
    if (localeList != null && localeList != TextLocaleList.current) {
        PaintLocaleHelper.applyLocales(this, localeList)
    }
    if (style.fontFeatureSettings != null && style.fontFeatureSettings != "") {
        fontFeatureSettings = style.fontFeatureSettings
    }
    val geo = style.textGeometricTransform
    if (geo != null && geo != TextGeometricTransform.None) {
        // The transform composes with the paint's values: scale multiplies, skew adds.
        textScaleX = textScaleX * geo.scaleX
        textSkewX = textSkewX + geo.skewX
    }
    color = style.color
    applyBrush(style.brush, Size.Zero, style.alpha)
    shadow = style.shadow
    textDecoration = style.textDecoration
    shader = style.shader

    if (TextUnitType.equalsImpl(
            TextUnit.getTypeFactor(style.letterSpacing),
            TextUnitType.Sp
        ) && TextUnit.getRawValue(style.letterSpacing) != 0f
    ) {
        // Paint letter spacing is in ems, so Sp spacing is divided by the scaled size: 2px at 20px
        // and scale 1 gives 0.1. Zero width keeps spacing unchanged.
        val spanningWidth = textSize * textScaleX
        val intrinsicWidth = density.toPx(style.letterSpacing)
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

    if (TextUnitType.equalsImpl(
            TextUnit.getTypeFactor(style.letterSpacing),
            TextUnitType.Em
        )
    ) {
        // Em spacing is already in the paint's unit and is set directly.
        letterSpacing = TextUnit.getRawValue(style.letterSpacing)
    }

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
    // Sp spacing goes into the span style only when the caller requires it.
    val hasLetterSpacing = requiresLetterSpacing &&
            TextUnitType.equalsImpl(
                TextUnit.getTypeFactor(letterSpacing),
                TextUnitType.Sp
            ) &&
            TextUnit.getRawValue(letterSpacing) != 0f

    // Transparent and unspecified backgrounds draw nothing, so they need no span.
    val hasBackground = background != Color.Transparent &&
            background != Color.Unspecified

    val hasBaselineShift = baselineShift != null &&
            !BaselineShift.floatEquals(baselineShift.multiplier, BaselineShift.None.multiplier)

    // Creates the style only when there is a property that requires it.
    return if (hasLetterSpacing || hasBackground || hasBaselineShift) {
        TextStyle3(
            letterSpacing = if (hasLetterSpacing) letterSpacing else TextUnit.Unspecified,
            background = if (hasBackground) background else Color.Transparent,
            baselineShift = if (hasBaselineShift) baselineShift else null
        )
    } else {
        null
    }
}

/**
 * fontSynthesis alone is not an override and leaves the typeface untouched.
 */
internal fun hasFontOverrides(style: TextStyle3): Boolean {
    return style.fontFamily != null || style.fontStyle != null || style.fontWeight != null
}

/**
 * Applies [TextMotion] information to the underlying [StyledTextPaint].
 */
internal fun StyledTextPaint.applyPaintFlags(textMotion: TextMotion?) {
    // A null motion counts as static, which clears subpixel positioning.
    val textMotion = textMotion ?: TextMotion.Static

    flags = if (textMotion.isAnimated) {
        flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    if (Linearity.isSameLinearity(textMotion.linearity, Linearity.Linear)) {
        flags = flags or Paint.LINEAR_TEXT_FLAG
        hinting = Paint.HINTING_OFF
    } else if (Linearity.isSameLinearity(textMotion.linearity, Linearity.Fraction)) {
        flags and Paint.LINEAR_TEXT_FLAG
        hinting = Paint.HINTING_ON
    } else if (Linearity.isSameLinearity(textMotion.linearity, Linearity.Stepwise)) {
        flags and Paint.LINEAR_TEXT_FLAG
        hinting = Paint.HINTING_OFF
    }
}

// Replaces a zero blur radius with the smallest positive float.
internal fun nonZeroBlur(blurRadius: Float): Float {
    // Float.MIN_VALUE is the smallest positive float, about 1.4e-45, so the radius stays nonzero
    // yet negligible.
    return if (blurRadius == 0.0f) Float.MIN_VALUE else blurRadius
}
