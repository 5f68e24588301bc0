package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Paints a band of [gradient]'s colours across its bounds, tilted by gradient.tilt degrees. The
 * band sweeps from left to right as [progress] goes from 0 to 1.
 */
class ShimmerDrawable(private val gradient: Gradient) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()

    var progress: Float = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun onBoundsChange(bounds: android.graphics.Rect) {
        super.onBoundsChange(bounds)
        paint.shader = LinearGradient(
            0f, 0f, bounds.width().toFloat(), 0f,
            gradient.colors, gradient.positions, Shader.TileMode.CLAMP
        )
    }

    override fun draw(canvas: Canvas) {
        val shader = paint.shader ?: return
        val width = bounds.width().toFloat()
        // The band starts one width to the left and leaves one width to the right.
        shaderMatrix.setRotate(gradient.tilt, width / 2f, bounds.height() / 2f)
        shaderMatrix.postTranslate(-width + 2 * width * progress, 0f)
        shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
