/*
 * Draws a rectangular region of an ImageBitmap, given by a source offset and size, scaled to
 * whatever size the draw scope has. The region is checked once at construction, and its size
 * becomes the intrinsic size. Alpha and color filter arrive through the Painter callbacks, are
 * stored, and are passed to every drawImage call. Equality, hash and string form use the image,
 * the source region and the filter quality, but not alpha or color filter.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
) : Painter() {
    private var filterQuality: FilterQuality = FilterQuality.Low
    /**
     * Evaluated during construction. A negative offset or size, or a size wider or taller than the
     * image, makes the constructor throw IllegalArgumentException.
     */
    private val size: IntSize = validateSize(srcOffset, srcSize)
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * Size of the drawn source region of the image
     */
    override val intrinsicSize: Size
        get() = size.toSize()

    override fun DrawScope.onDraw() {
        // The destination size is the draw area rounded to whole pixels, so a 100.5 by 20.4 area
        // draws the region at 101 by 20.
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(
                this.size.width.roundToInt(),
                this.size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Returning true tells Painter that the alpha is applied here in onDraw, rather than through a
     * separate layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Same contract as applyAlpha: the filter is kept and used on the next draw.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Validate constraints on the source dimensions
     */
    private fun validateSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        require(
            srcOffset.x >= 0 &&
                srcOffset.y >= 0 &&
                srcSize.width >= 0 &&
                srcSize.height >= 0 &&
                srcSize.width <= image.width &&
                srcSize.height <= image.height
        )
        return srcSize
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31*result + srcOffset.hashCode()
        result = 31*result + srcSize.hashCode()
        result = 31*result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=$srcOffset, " +
                "srcSize=$srcSize, " +
                "filterQuality=$filterQuality)"
    }
}
