/*
 * Paints a rounded-rectangle focus highlight onto a canvas and can animate its margin. draw
 * derives two paints from the caller's paint, one for an optional margin ring and one for the
 * rectangle itself. Both use SRC mode, so they replace the pixels underneath instead of blending
 * with them. createMarginAnimator moves the margin from its current value to zero and back without
 * end. On each frame it hands the callback a copy whose margin holds the animated value, and the
 * margin of this instance never changes.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

data class RectangularFocus(
    val focusX: Float,
    val focusY: Float,
    val focusWidth: Float,
    val focusHeight: Float,
    val focusMargin: Float,
    val focusRadius: Float,
    private val focusAlpha: Float = 1f
) : CanvasPainter {

    override var alpha: Int = 0

    override val target: FocusView?
        get() = null

    override fun draw(canvas: Canvas, paint: Paint) {
        val paintAlpha = paint.alpha
        val clearPaint = Paint(paint).apply {
            // With focusAlpha 1 the rectangle's alpha is 0, so SRC clears the area. With
            // focusAlpha 0.25 and paint alpha 200, the alpha is 150.
            alpha = (paintAlpha.toFloat() * (1 - this@RectangularFocus.focusAlpha)).toInt()
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
        val marginPaint = Paint(paint).apply {
            // The margin alpha is the paint alpha minus half of paintAlpha times focusAlpha, so
            // paint alpha 200 and focusAlpha 1 give 100.
            alpha = (paintAlpha.toFloat() - (paintAlpha.toFloat() * this@RectangularFocus.focusAlpha) / 2).toInt()
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }

        // A zero margin skips the ring. The ring is drawn first so that the focus rectangle then
        // overwrites its centre.
        if (focusMargin != 0f) {
            val marginRect = RectF(
                focusX - focusMargin,
                focusY - focusMargin,
                focusX + focusWidth + focusMargin,
                focusY + focusHeight + focusMargin
            )
            canvas.drawRoundRect(marginRect, focusRadius, focusRadius, marginPaint)
        }

        val focusRect = RectF(
            focusX,
            focusY,
            focusX + focusWidth,
            focusY + focusHeight
        )
        canvas.drawRoundRect(focusRect, focusRadius, focusRadius, clearPaint)
    }

    /**
     * Create a reusable [ValueAnimator] that can animate the margin of a [RectangularFocus].
     * @param onUpdate a callback to receive the updated instances of [RectangularFocus] containing
     * the animation value in their margin
     */
    fun createMarginAnimator(
        onUpdate: (RectangularFocus) -> Unit,
    ): ValueAnimator {
        // The value starts at the current margin and reaches 0. REVERSE with INFINITE then runs it
        // back to the margin and repeats.
        return ValueAnimator.ofFloat(focusMargin, 0f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animator ->
                this@RectangularFocus.applyAnimatedMargin(onUpdate, this@RectangularFocus, animator)
            }
        }
    }

    private fun RectangularFocus.applyAnimatedMargin(
        onUpdate: (RectangularFocus) -> Unit,
        target: RectangularFocus,
        it: ValueAnimator
    ) {
        // The cast holds because the animator was built with ofFloat. The target is always the
        // instance that created the animator, so every copy keeps its other fields.
        val animatedValue = it.animatedValue
        onUpdate.invoke(target.copy(focusMargin = animatedValue as Float))
    }
}
