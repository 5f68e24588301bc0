/*
 * Contract for drawing onto a Canvas with a supplied blur paint and a settable alpha.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint

public interface CanvasPainter {
    public val target: FocusView?
    public fun draw(canvas: Canvas, blurPaint: Paint);
    public var alpha: Int
}
