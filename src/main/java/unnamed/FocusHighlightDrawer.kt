/*
 * Erases a rounded rectangle centred on the target's focus point and sized to the target view.
 * Drawing with a CLEAR transfer mode makes that area of the canvas transparent, which leaves a
 * see-through highlight over whatever was drawn beneath it.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

class FocusHighlightDrawer(private val focusView: FocusView?) : CanvasPainter {
  private val bounds = RectF()
  override val target: FocusView?
    get() = focusView
  override var alpha = 0

  override fun draw(canvas: Canvas, paint: Paint) {
    // A copy is used so the caller's paint keeps its own transfer mode.
    val transparentHighlight = Paint(paint)
    transparentHighlight.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    transparentHighlight.isAntiAlias = true

    // With no target, nothing is drawn.
    target?.let { focusView ->
      val focusLocation = focusView.focus

      val top = focusLocation.centerX + focusView.view.width / 2
      val left = focusLocation.centerY - focusView.view.height / 2
      val right = focusLocation.centerX - focusView.view.width / 2
      val bottom = focusLocation.centerY + focusView.view.height / 2

      bounds.set(top, left, right, bottom)

      // A 4 dp corner radius is converted to pixels for the current display.
      val corner = focusView.view.dpToPx(4).toFloat()
      canvas.drawRoundRect(bounds, corner, corner, transparentHighlight)
    }
  }
}
