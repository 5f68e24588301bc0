package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

/**
 * A [CanvasPainter] that clears a rounded rectangle around [focusView].
 */
internal class FocusHighlightDecoration(
    private val focusView: FocusView?
) : CanvasPainter {

    private val focusRect = RectF()

    /**
     * Widens the cleared area by a quarter of this value on each side and by ten times this
     * value above and below.
     */
    override var alpha: Int = 0

    override val target: FocusView? get() = focusView

    override fun draw(canvas: Canvas, paint: Paint) {
        // For alpha 40 the area is 10 wider on each side and 400 taller above and below.
        val horizontalExtra = alpha / 4
        val verticalExtra = alpha * 10
        // This copy gets the CLEAR mode, so the caller's paint is left unchanged.
        val maskPaint = Paint(paint).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }
        // Without a focus view nothing is cleared.
        target?.apply {
            val measure = findCoordinates()
            val inset = additionalContext.dpToPx(8).toFloat()
            // The rectangle is inset 8dp from each side and centred vertically on the view's
            // centerY.
            focusRect.set(
                inset - horizontalExtra,
                measure.centerY - this.additionalContext.height / 2 - verticalExtra.toFloat(),
                this.additionalContext.width - inset + horizontalExtra,
                measure.centerY + this.additionalContext.height / 2 + verticalExtra.toFloat()
            )
            val radius = additionalContext.dpToPx(4).toFloat()
            canvas.drawRoundRect(focusRect, radius, radius, maskPaint)
        }
    }
}
