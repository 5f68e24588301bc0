/*
 * Converts between an Android Paint and the drawing-layer value types. Getters read native fields
 * such as alpha, cap, join and bitmap filtering into FilterQuality, StrokeCap and JoinStyle, and
 * setters write them back. Unrecognised values fall back to Butt caps and Miter joins. Factories
 * wrap a Paint in AndroidPaint or create one with anti-alias, bitmap-filter and dither flags.
 */
package unnamed

import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import kotlin.math.round

/**
 * Scales the 0..255 integer alpha to 0..1, e.g. 128 gives about 0.502.
 */
fun Paint.getNormalizedAlpha() = alpha / 255f

fun Paint.getColorLong() = color.toColorLong()

fun Paint.getFilterQuality(): FilterQuality {
    return if (isFilterBitmap) {
        FilterQuality.Low
    } else {
        FilterQuality.None
    }
}

fun Paint.getNativeStrokeCap() = when (strokeCap) {
    Paint.Cap.ROUND -> StrokeCap.Round
    Paint.Cap.SQUARE -> StrokeCap.Square
    else -> StrokeCap.Butt
}

fun Paint.getNativeStrokeJoin() = when (strokeJoin) {
    Paint.Join.BEVEL -> JoinStyle.Bevel
    Paint.Join.ROUND -> JoinStyle.Round
    else -> JoinStyle.Miter
}

fun Paint.getStrokeMiter() = strokeMiter

fun Paint.getStrokeWidth() = strokeWidth

/**
 * Inverse of getNormalizedAlpha with rounding: 0.5 × 255 = 127.5 becomes 128.
 */
fun Paint.setNormalizedAlpha(f: Float) {
    alpha = round(f * 255).toInt()
}

/**
 * From API 29 the mode goes through Api29Helper; earlier versions convert it to a PorterDuff
 * xfermode.
 */
fun Paint.setNativeBlendMode(mode: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Api29Helper.setBlendMode(this, mode)
    } else {
        xfermode = PorterDuffXfermode(
            BlendModeMapper.toPorterDuffMode(mode)
        )
    }
}

/**
 * Sets the color of native [Paint].
 *
 * @param value the given color.
 */
fun Paint.setNativeColor(value: Long) {
    color = ColorConverter.toArgb(value)
}

/**
 * A null filter clears the Paint's color filter.
 */
fun Paint.setColorFilter(filter: ColorFilterHolder?) {
    colorFilter = filter?.let { asColorFilter(it) }
}

/**
 * Any quality except None enables filtering, which getFilterQuality reads back as Low, so Medium
 * or High do not survive a round trip.
 */
fun Paint.setNativeFilterQuality(value: FilterQuality) {
    isFilterBitmap = value != FilterQuality.None
}

/**
 * A null effect clears the path effect; a non-null effect that is not a PathEffectHolder throws
 * ClassCastException.
 */
fun Paint.setPathEffect(effect: PathEffect2?) {
    pathEffect = (effect as PathEffectHolder?)?.pathEffect
}

fun Paint.setShader(shader: Shader?) {
    this.shader = shader
}

fun Paint.setNativeStrokeCap(value: StrokeCap) {
    strokeCap = when (value) {
        StrokeCap.Square -> Paint.Cap.SQUARE
        StrokeCap.Round -> Paint.Cap.ROUND
        StrokeCap.Butt -> Paint.Cap.BUTT
        else -> Paint.Cap.BUTT
    }
}

fun Paint.setNativeStrokeJoin(value: JoinStyle) {
    strokeJoin = when (value) {
        JoinStyle.Miter -> Paint.Join.MITER
        JoinStyle.Bevel -> Paint.Join.BEVEL
        JoinStyle.Round -> Paint.Join.ROUND
        else -> Paint.Join.MITER
    }
}

fun Paint.setStrokeMiter(f: Float) {
    strokeMiter = f
}

fun Paint.setStrokeWidth(f: Float) {
    strokeWidth = f
}

/**
 * Only Stroke selects STROKE; any other PaintingStyle becomes FILL.
 */
fun Paint.setNativeStyle(value: PaintingStyle) {
    style = if (value == PaintingStyle.Stroke) {
        Paint.Style.STROKE
    } else {
        Paint.Style.FILL
    }
}

fun Paint.toComposePaint(): PaintState = AndroidPaint(this)

/** Construct a new [PaintState] object. */
fun Paint(): PaintState = AndroidPaint()

/** Construct a new native [Paint] object. */
fun makeNativePaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or
        Paint.DITHER_FLAG)
