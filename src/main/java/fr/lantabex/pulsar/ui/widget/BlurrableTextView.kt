package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.DimenIds

/**
 * TextView floutable.  À partir d'Android 12 (API 31) le floutage passe par [RenderEffect] ;
 * en dessous, un rectangle arrondi semi-transparent est dessiné à la place du texte.
 */

open class BlurrableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Effet de flou pour l'API >= 31. */
    private val blurEffect: RenderEffect? = if (needsFallbackBlur) null else
        RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.MIRROR)

    /** Pinceau pour le dessin sous API < 31 */
    private val overlayPaint = Paint().apply {
        isAntiAlias = true
    }

    /** Rayon de courbure pour l'API < 31 */
    private val cornerRadius = context.resources.getDimension(DimenIds.blurCornerRadius)

    /** Flou actif sous API < 31 */
    private var blurEnabled: Boolean = false

    fun enableBlur() {
        if (needsFallbackBlur) {
            blurEnabled = true
            invalidate()
        } else {
            // On API 31 and above, the blur is a render effect on the whole view, so no redraw is
            // requested here.
            setRenderEffect(blurEffect)
        }
    }

    fun disableBlur() {
        if (needsFallbackBlur) {
            blurEnabled = false
            invalidate()
        } else {
            setRenderEffect(null)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The fallback replaces the text entirely: super.onDraw is skipped, so the text is hidden
        // rather than blurred. A zero-sized view draws nothing.
        if (needsFallbackBlur && blurEnabled && width > 0 && height > 0) {
            overlayPaint.color = textColors.defaultColor
            // The alpha is set after the colour, so it overrides the text colour's own alpha:
            // 25/255 gives about 10 % opacity.
            overlayPaint.alpha = 25
            val left = paddingLeft.toFloat()
            val top = paddingTop.toFloat()
            // The rectangle stops at the padding, so it covers only the text area.
            val right = (width - paddingRight).toFloat()
            val bottom = (height - paddingBottom).toFloat()
            canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                cornerRadius,
                cornerRadius,
                overlayPaint
            )
        } else {
            super.onDraw(canvas)
        }
    }

    /** @return `true` si RenderEffect n'est pas supporté */
    private val needsFallbackBlur get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    companion object {
        private const val BLUR_RADIUS = 30f
    }
}
