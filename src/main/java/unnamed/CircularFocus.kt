/*
 * Describes a circle erased from a canvas, with value equality over its centre and radius.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class CircularFocus(val x: Float, val y: Float,
                    private val radius: Float) : CanvasPainter {
    override var alpha: Int = 0
    override val target: FocusView? = null

    override fun draw(canvas: Canvas, paint: Paint) {
        // Copies the caller's paint so the CLEAR mode and anti-aliasing stay local to this draw;
        // CLEAR makes the circle's pixels transparent.
        val paint = Paint(paint).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }
        canvas.drawCircle(x, y, radius, paint)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CircularFocus) {
            return false
        }
        // compareTo treats NaN as equal to itself and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        if (x.compareTo(other.x) != 0) {
            return false
        }
        if (y.compareTo(other.y) != 0) {
            return false
        }
        return radius.compareTo(other.radius) == 0
    }

    override fun hashCode(): Int =
        (x.hashCode() * 31 + y.hashCode()) * 31 + radius.hashCode()

    override fun toString(): String =
        "CircularFocus(x=$x, y=$y, radius=$radius)"
}
