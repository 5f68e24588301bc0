/*
 * Adapts a ContentMeasure to the CanvasHolder interface by forwarding each call to the canvas
 * object in contentMeasure.densityInfo, which is read anew on every call. Scale and rotate about a
 * pivot are each built from a translation, the operation, and the reverse translation. Inset both
 * shrinks the size stored on contentMeasure and moves the origin. A shared Density built from (1,
 * 1) is kept for callers.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.geometry.Offset

object CanvasScaleHelper {
    /**
     * Built once when the object initializes; getUnitSize hands out this same instance every time.
     */
    private val UnitSize: Density = createDensity(1.0f, 1.0f)

    fun wrapCanvas(contentMeasure: ContentMeasure): CanvasHolder {
        return createCanvasWrapper(contentMeasure)
    }

    fun getUnitSize(): Density {
        return UnitSize
    }

    private fun createCanvasWrapper(contentMeasure: ContentMeasure): CanvasHolder {
        return object : CanvasHolder {
            override fun clipPath(path: Path2, clipOp: Int) {
                contentMeasure.densityInfo.clipPath(path, clipOp)
            }

            override fun concat(matrix: FloatArray) {
                contentMeasure.densityInfo.concat(matrix)
            }

            /**
             * Translates by two values taken from pivot, scales, then translates back by their
             * negatives. With value a and scale 2, coordinate a stays at a and a + 5 maps to a +
             * 10, so the pivot-derived point is the fixed point. Swapping the first and last
             * translations would move that point.
             */
            override fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
                val canvas = contentMeasure.densityInfo
                canvas.translate(Offset.o(pivot), Offset.p(pivot))
                canvas.scale(scaleX, scaleY)
                canvas.translate(-Offset.o(pivot), -Offset.p(pivot))
            }

            /**
             * Uses the same translate, transform, translate-back pattern as scale, so the rotation
             * turns about the pivot-derived point rather than the current origin.
             */
            override fun rotate(degrees: Float, pivot: Long) {
                val canvas = contentMeasure.densityInfo
                canvas.translate(Offset.o(pivot), Offset.p(pivot))
                canvas.rotate(degrees)
                canvas.translate(-Offset.o(pivot), -Offset.p(pivot))
            }

            /**
             * The size is read before setSize, so each axis loses both of its insets. For example,
             * 100 by 50 with left 10, top 5, right 20 and bottom 5 gives 70 by 40 and shifts the
             * origin by (10, 5). Nothing here restores the earlier size afterwards.
             */
            override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
                val canvas = contentMeasure.densityInfo
                val measure = contentMeasure
                val packed = DimensionUtils.packSize(
                    Size2.getWidth(size()) - (right + left),
                    Size2.getHeight(size()) - (bottom + top)
                )
                val w = Size2.getWidth(packed)
                val h = Size2.getHeight(packed)
                // A negative result, such as insets wider than the size, throws before setSize or
                // translate run, so neither change is applied.
                if (!(w >= 0.0f && h >= 0.0f)) {
                    throw IllegalArgumentException("Width and height must be greater than or equal to zero".toString())
                }
                measure.setSize(packed)
                canvas.translate(left, top)
            }

            override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
                contentMeasure.densityInfo.clipRect(left, top, right, bottom, clipOp)
            }

            override fun translate(x: Float, y: Float) {
                contentMeasure.densityInfo.translate(x, y)
            }

            /**
             * Reads contentMeasure's size fresh on every call, so inset sees any size set by an
             * earlier inset.
             */
            fun size(): Long = contentMeasure.getSize()
        }
    }
}
