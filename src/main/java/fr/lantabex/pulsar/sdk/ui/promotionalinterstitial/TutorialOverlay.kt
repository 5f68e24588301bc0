/*
 * A ConstraintLayout that covers its whole area with translucent black and then lets a
 * CanvasPainter draw over that layer with the same paint. Assigning highlighter triggers a redraw.
 */
package fr.lantabex.pulsar.sdk.ui.promotionalinterstitial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.CanvasPainter

class TutorialOverlay
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint().apply {
        color = Color.BLACK
        alpha = HOLE_ALPHA
        isAntiAlias = true
    }
    var highlighter: CanvasPainter? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // ViewGroups skip onDraw by default, so without this line the dim layer and the painter
        // would never be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        highlighter?.draw(canvas, paint)
    }

    private companion object {
        /**
         * This is the paint's alpha on the 0 to 255 scale, applied to black.
         */
        const val HOLE_ALPHA = 184
    }
}
