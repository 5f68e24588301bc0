/*
 * Turns Z-ordering on or off for a Canvas, depending on a flag.
 */
package unnamed

import android.graphics.Canvas

internal object CanvasZOrderHelper {

    fun setZEnabled(canvas: Canvas, enable: Boolean) {
        if (enable) {
            canvas.enableZ()
        } else {
            canvas.disableZ()
        }
    }
}
