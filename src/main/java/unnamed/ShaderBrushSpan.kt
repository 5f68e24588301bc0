/*
 * Text span that sets a brush's alpha on the paint and adds its shader once a size is known,
 * reusing the shader while the size is unchanged.
 */
package unnamed

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    /**
     * Stays Size2.Unspecified until updateSize runs; until then, updateDrawState applies only the
     * alpha.
     */
    private var size: Long = Size2.Unspecified

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setAlphaSafe(alpha)
        if (size == Size2.Unspecified) return
        val oldShader = cachedShader
        val shader =
            if (oldShader != null && Size2(
                    oldShader.first.packedValue
                ) == Size2(size)) {
                // The cached shader was created with the same parameters, reuse it
                oldShader.second
            } else {
                shaderBrush.createShader(size)
            }

        textPaint.shader = shader
        // The cache is rewritten on every draw, so the next call compares against the size used
        // here.
        cachedShader = Size2(size) to shader
    }

    private var cachedShader: Pair<Size2, Shader>? = null

    fun updateSize(size: Long) {
        this.size = size
    }
}
