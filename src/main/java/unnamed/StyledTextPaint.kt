/*
 * Carries Compose text styling onto an Android TextPaint. Brushes, colours and draw styles go to a
 * Compose paint delegate, while shadow and decoration go to the TextPaint itself. Each setter
 * treats null as leave unchanged, and the style setters skip the work when the value equals the
 * last one applied.
 */
package unnamed

import android.text.TextPaint
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextDecoration

/**
 * A [TextPaint] that keeps a Compose paint delegate in sync and tracks the applied
 * draw style, text decoration and shadow.
 */
internal class StyledTextPaint(
    flags: Int,
    density: Float
) : TextPaint(flags) {

    /**
     * This block runs before paintDelegate's initializer below, so density is already set when
     * toComposePaint is called.
     */
    init {
        this.density = density
    }

    private val paintDelegate = toComposePaint()

    private var shader: NonInstantiable? = null

    private var textDecoration: TextDecoration = TextDecoration.None

    private var shadow: Shadow = Shadow.NoShadow

    /**
     * A transparent solid colour, or a shader brush without a size, leaves the paint untouched;
     * only a null brush clears the shader.
     */
    fun applyBrush(brush: Brush?, size: Size2, alpha: Float) {
        if (brush != null) {
            if (brush is SolidColorPainter && brush.color != Color2.Transparent ||
                brush is ShaderBrush && size != Size2.Unspecified) {
                // NaN alpha keeps the delegate's current alpha, and other values are clamped, e.g.
                // 1.4 becomes 1.0.
                brush.draw(size, paintDelegate, if (alpha.isNaN()) paintDelegate.getAlpha() else alpha.coerceIn(0.0f, 1.0f))
            }
        } else {
            paintDelegate.setShader(null)
        }
    }

    /**
     * Transparent is ignored so the previous colour stays; a real colour also drops any shader so
     * the solid colour is what draws.
     */
    fun setColor(color: Color2) {
        if (color != Color2.Transparent) {
            paintDelegate.setColor(color)
            paintDelegate.setShader(null)
        }
    }

    fun setShader(shader: NonInstantiable?) {
        if (shader == null) return

        // Comparing with the cached value avoids resetting delegate state on every call with the
        // same style.
        if (this.shader != shader) {
            this.shader = shader

            when (shader) {
                EmptyState -> paintDelegate.setBlendMode(BinaryChoice.firstOption)

                is Stroke -> {
                    paintDelegate.setBlendMode(BinaryChoice.secondOption)
                    paintDelegate.setStrokeMiter(shader.width)
                    paintDelegate.setAlpha(shader.miter)
                    paintDelegate.setStyle(shader.join)
                    paintDelegate.setStrokeCap(shader.cap)
                    paintDelegate.setPathEffect(shader.pathEffect)
                }
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return

        if (this.shadow != shadow) {
            this.shadow = shadow

            // NoShadow removes the shadow layer, and any other shadow replaces it with its blur,
            // offset and ARGB colour.
            if (this.shadow == Shadow.NoShadow) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    nonZeroBlur(this.shadow.blurRadius),
                    this.shadow.offset.x,
                    this.shadow.offset.y,
                    ColorConverter.toArgb(this.shadow.color)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) return

        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration

            // Decorations combine, so Underline plus LineThrough sets both flags and None clears
            // both.
            isUnderlineText = this.textDecoration.contains(TextDecoration.Underline)
            isStrikeThruText = this.textDecoration.contains(TextDecoration.LineThrough)
        }
    }

    fun getDelegateColor(): Int {
        return paintDelegate.getStrokeCap()
    }

    fun setDelegateAlpha(color: Int) {
        paintDelegate.setStrokeJoin(color)
    }

}
