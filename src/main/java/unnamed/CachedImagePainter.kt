package unnamed
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color

/**
 * Caches drawing operations into an [ImageBitmap] that is reused for future frames.
 * The [ImageBitmap] is reallocated when a larger size is requested.
 */
internal class CachedImagePainter {

    /**
     * Density of the ImageBitmap currently being drawn
     */
    private var cacheDensity: Density? = null
    /**
     * ImageBitmap that is cached to render into
     */
    private var cachedImage: ImageBitmap? = null
    /**
     * Canvas drawing into the cached ImageBitmap
     */
    private var imageCanvas: Canvas? = null
    /**
     * Layout direction of the ImageBitmap currently being drawn
     */
    private var cacheLayoutDirection: TextDirection = TextDirection.Ltr
    /**
     * Size of the drawing area of the ImageBitmap currently being drawn.
     * When we read from the cachedImage we only want to read the portion that is
     * specified by the call to drawCachedImage. The ImageBitmap obtained via
     * cachedImage may have a size larger than what is actually drawn into, so
     * we keep this size to only read from the drawn into bounds
     */
    private var cacheSize: Long = PackedSize.UNSPECIFIED
    /**
     * cacheDrawScope is used to record drawing operations into
     * the cache ImageBitmap.
     */
    private val cacheDrawScope = CanvasDrawScope()

    /**
     * Records block into the cached bitmap; this must run before drawCachedImage.
     */
    fun drawInto(size: Long, density: Density, layoutDirection: TextDirection, block: DrawScope.() -> Unit) {
        cacheDensity = density
        cacheLayoutDirection = layoutDirection

        // If there is no image yet or the size being drawn is larger than the
        // currently allocated image, reallocate the image,
        // otherwise reuse the same Bitmap
        var targetImage = cachedImage
        var targetCanvas = imageCanvas
        // The bitmap is reused whenever it is large enough in both dimensions. For example, with a
        // cached 200x100 bitmap, a 150x120 request reallocates to exactly 150x120.
        if (targetImage == null ||
            targetCanvas == null ||
            PackedSize.getWidth(size) > targetImage.width ||
            PackedSize.getHeight(size) > targetImage.height
        ) {
            targetImage = ImageBitmap(PackedSize.getWidth(size), PackedSize.getHeight(size))
            targetCanvas = Canvas(targetImage)
            cachedImage = targetImage
            imageCanvas = targetCanvas
        }

        // Keep track of the size of what is drawn inside the ImageBitmap
        cacheSize = size

        // Update the state of the cached Canvas
        val intSize = size.toIntSize()
        // The draw scope is reused across calls, so its params are saved here and restored after
        // drawing.
        val drawParams = cacheDrawScope.drawParams
        val previousDensity = drawParams.density
        val previousLayoutDirection = drawParams.layoutDirection
        val previousCanvas = drawParams.canvas
        val previousSize = drawParams.size

        drawParams.let {
            it.density = density
            it.layoutDirection = layoutDirection
            it.canvas = targetCanvas
            it.size = intSize
        }

        // Clear the current cache content
        targetCanvas.begin()
        // Clears with BlendMode.Clear so pixels from an earlier, larger drawing don't show
        // through.
        drawBackground(cacheDrawScope)
        cacheDrawScope.block()
        targetCanvas.end()

        drawParams.let {
            it.density = previousDensity
            it.layoutDirection = previousLayoutDirection
            it.canvas = previousCanvas
            it.size = previousSize
        }

        // Runs only after the canvas is closed, so the bitmap holds the finished frame.
        targetImage.prepareToDraw()
    }

    /**
     * Throws IllegalStateException if drawInto never ran. Only the cacheSize region of the bitmap
     * is read.
     */
    fun drawCachedImage(target: DrawScope, alpha: Float, colorFilter: ColorFilterHolder?) {
        val cachedImage = cachedImage
        checkNotNull(cachedImage) {
            "drawCachedImage must be invoked first before attempting " +
                "to draw the result into another destination"
        }

        target.drawImage(cachedImage, srcSize = cacheSize, alpha = alpha, colorFilter = colorFilter)
    }

    private fun drawBackground(drawScope: DrawScope) {
        drawScope.drawRect(Color.Black, blendMode = BlendMode.Clear)
    }
}
