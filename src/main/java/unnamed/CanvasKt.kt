/*
 * Wraps Android canvases: builds a DrawCanvas drawing into an image's native bitmap, unwraps it,
 * and exposes one shared Canvas.
 */
package unnamed

import android.graphics.Canvas

private val sharedCanvas = Canvas()

fun createCanvasFromImage(image: Sized): DrawCanvas {
    val canvas = CanvasWrapper()
    canvas.internalCanvas = Canvas(image.toNativeBitmap())
    return canvas
}

/**
 * The cast fails for any DrawCanvas that is not a CanvasWrapper.
 */
fun DrawCanvas.nativeCanvas(): Canvas = (this as CanvasWrapper).internalCanvas

fun getSharedCanvas(): Canvas = sharedCanvas
