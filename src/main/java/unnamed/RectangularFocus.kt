package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

data class RectangularFocus(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val margin: Float,
    val radius: Float,
    private val alpha: Float = 1f
) : CanvasPainter {

    /**
     * Kept only for CanvasPainter callers; draw reads paint.alpha instead.
     */
    private var storedAlpha: Int = 0

    override fun setAlpha(alpha: Int) {
        storedAlpha = alpha
    }

    override fun getAlpha(): Int {
        return storedAlpha
    }

    override fun getTarget(): FocusView? {
        return null
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        val paintAlpha = paint.alpha
        val clearPaint = Paint(paint).apply {
            // Alpha 1 gives 0, fully clearing the rect; paint alpha 200 with alpha 0.5 gives 100.
            alpha = (paintAlpha.toFloat() * (1 - this@RectangularFocus.alpha)).toInt()
            // SRC replaces destination pixels, so the rect punches through what was drawn before.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
        val marginPaint = Paint(paint).apply {
            // Paint alpha 200 gives 100 at alpha 1 and 200 at alpha 0.
            alpha = (paintAlpha.toFloat() - (paintAlpha.toFloat() * this@RectangularFocus.alpha) / 2).toInt()
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }

        // Skipped at zero margin so no halo is drawn.
        if (margin != 0f) {
            val marginRect = RectF(
                x - margin,
                y - margin,
                x + width + margin,
                y + height + margin
            )
            canvas.drawRoundRect(marginRect, radius, radius, marginPaint)
        }

        val focusRect = RectF(
            x,
            y,
            x + width,
            y + height
        )
        // Drawn after the margin so the inner rect overwrites its centre.
        canvas.drawRoundRect(focusRect, radius, radius, clearPaint)
    }

    /**
     * Create a reusable [ValueAnimator] that can animate the margin of a [RectangularFocus].
     * @param onUpdate a callback to receive the updated instances of [RectangularFocus] containing
     * the animation value in their margin
     */
    fun createMarginAnimator(
        onUpdate: (RectangularFocus) -> Unit,
    ): ValueAnimator {
        // Runs from margin to 0 and back forever; the caller must start and cancel it.
        return ValueAnimator.ofFloat(margin, 0f).apply {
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
        val animatedValue = it.animatedValue
        // Each frame emits a new copy; this instance keeps its original margin.
        onUpdate.invoke(target.copy(margin = animatedValue as Float))
    }
}
