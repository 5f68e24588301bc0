/*
 * Keeps a set of drawable graphics and paints them over the view, with access to the set locked on
 * the overlay itself. Producers call addGraphic or clearGraphics from any thread, and each call
 * schedules a redraw. On every draw, the scale factors are recomputed from the image size before
 * the graphics are drawn.
 */
package fr.lantabex.pulsar.sdk.ocrcamerautils.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import unnamed.ItemSource

class GraphicOverlay<T : GraphicOverlay.Graphic>(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    private var widthScaleFactor = 1.0f
    private var heightScaleFactor = 1.0f
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * Equal graphics are stored only once, and HashSet iteration order is not defined, so the
     * order in which overlapping graphics are drawn is not fixed.
     */
    private val graphics = HashSet<T>()

    abstract class Graphic {

        abstract fun draw(canvas: Canvas)

        companion object {
            fun create(
                overlay: GraphicOverlay<*>,
                detectionItem: ItemSource?
            ): Graphic? {

                return null
            }

            const val DEFAULT_SIZE = 8
        }
    }

    fun addGraphic(graphic: T) {
        // This is the same lock that onDraw holds, so the set is never changed while it is being
        // drawn. postInvalidate sits outside the lock and can be called from a non-UI thread.
        synchronized(this) {
            graphics.add(graphic)
        }
        postInvalidate()
    }

    fun clearGraphics() {
        synchronized(this) {
            graphics.clear()
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        synchronized(this) {
            // This guard skips the division while no image size is known. For example, a view 1080
            // wide over a 540-wide image gives a width factor of 2.0.
            if (imageWidth != 0 && imageHeight != 0) {
                widthScaleFactor = width.toFloat() / imageWidth.toFloat()
                heightScaleFactor = height.toFloat() / imageHeight.toFloat()
            }

            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }
}
